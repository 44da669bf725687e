/*
 * Draws a map ruler as a custom View: a four-cornered outline, filled, with a rounded label box at
 * its center holding rotated text, plus tick marks at the two top corners. The angle, label and
 * corner geometry come in through the constructor and later through redraw or setDisplay. Each of
 * those calls invalidates the view, so onDraw repaints from the stored fields. Nothing is drawn
 * while rectangle is null.
 */
package com.norvino.smartsky.ui.custom.mapruler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.norvino.smartsky.R;
import com.norvino.smartsky.dagger.utils.DisplayUtils;

public class MapRuler extends View {
  private String display;
  private float angle;
  private MapRulerController.Rectangle rectangle;
  private int color;
  private int backColor;

  DashPathEffect dashedPattern = new DashPathEffect(new float[]{15, 10}, 0);
  PorterDuffXfermode clear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
  private final Paint paint;
  private final Paint clearPaint;
  private final Paint textPaint;
  /**
   * Reused on every draw to hold the measured label size rather than allocating a new Rect per
   * frame.
   */
  Rect textBounds = new Rect();
  private final RectF textBox;

  private Path path;

  public MapRuler(Context context, float angle, String display, MapRulerController.Rectangle rectangle) {
    super(context);

    generateViewId();
    this.angle = angle;
    this.display = display;
    this.rectangle = rectangle;

    Resources r = context.getResources();
    color = r.getColor(R.color.blue_grey_900);
    backColor = r.getColor(R.color.textBoxFill);

    path = new Path();

    paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    clearPaint.setStyle(Paint.Style.FILL);
    clearPaint.setXfermode(clear);

    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setTextSize(DisplayUtils.convertDpToPx(18));
    textPaint.setColor(Color.WHITE);

    textBox = new RectF();
  }

  /**
   * Replaces all three inputs together before invalidating, so the next frame never mixes a new
   * angle with old corners.
   */
  public void redraw(float angle, String display, MapRulerController.Rectangle rectangle) {
    this.angle = angle;
    this.display = display;
    this.rectangle = rectangle;
    invalidate();
  }

  /**
   * Changes only the label text and keeps the current geometry and angle.
   */
  public void setDisplay(String display) {
    this.display = display;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (rectangle != null) {
      // The path object is reused, so without reset the new outline would be appended to the
      // previous frame's shape.
      path.reset();
      path.moveTo(rectangle.topLeft.x, rectangle.topLeft.y);
      path.lineTo(rectangle.topRight.x, rectangle.topRight.y);
      path.lineTo(rectangle.bottomRight.x, rectangle.bottomRight.y);
      path.lineTo(rectangle.bottomLeft.x, rectangle.bottomLeft.y);
      path.close();

      paint.setColor(color);
      paint.setStrokeWidth(DisplayUtils.convertDpToPx(2));
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(path, paint);

      // The fill is drawn after the stroke on the same path, so it covers the inner half of the 2
      // dp outline.
      paint.setColor(backColor);
      paint.setStyle(Paint.Style.FILL);
      canvas.drawPath(path, paint);

      // The label must be non-null whenever a rectangle is set, since its length is read here.
      textPaint.getTextBounds(display, 0, display.length(), textBounds);
      int w = textBounds.width();
      int h = textBounds.height();
      PointF centerPoint = rectangle.getCenter();
      float x = centerPoint.x;
      float y = centerPoint.y;

      // Flip the label by 180 degrees so it never reads upside down
      float textAngle = this.angle > 90 || this.angle < -90 ? this.angle + 180 : this.angle;

      // The rotation pivots on the rectangle center; for example, an angle of 120 becomes 300 (the
      // same as -60), so the text stays upright, while 45 is used unchanged.
      canvas.save();
      canvas.rotate(textAngle, x, y);

      paint.setStrokeWidth(DisplayUtils.convertDpToPx(1));
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(backColor);
      // The box pads the measured text by 8 dp on every side; w / 2 is integer division, so a
      // width of 101 gives 50.
      textBox.left = x - w / 2 - DisplayUtils.convertDpToPx(8);
      textBox.top = y - h / 2 - DisplayUtils.convertDpToPx(8);
      textBox.right = x + w / 2 + DisplayUtils.convertDpToPx(8);
      textBox.bottom = y + h / 2 + DisplayUtils.convertDpToPx(8);
      canvas.drawRoundRect(textBox, DisplayUtils.convertDpToPx(4), DisplayUtils.convertDpToPx(4), paint);

      // Same box again as a 1 dp outline over the fill.
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(color);
      canvas.drawRoundRect(textBox, DisplayUtils.convertDpToPx(4), DisplayUtils.convertDpToPx(4), paint);

      // The text is placed from the bounds size, so it sits roughly centered in the box.
      canvas.drawText(display, x - w / 2, y + h / 2, textPaint);

      // Undoes the label rotation so the corner ticks below start from the unrotated canvas.
      canvas.restore();

      paint.setColor(color);
      paint.setStrokeWidth(DisplayUtils.convertDpToPx(2));
      paint.setStyle(Paint.Style.STROKE);
      int angleSpread = DisplayUtils.convertDpToPx(32);

      // Corner markers at the top-left and top-right of the ruler
      canvas.save();
      // Moves the origin to the corner, then rotates by the raw angle (not the flipped one) so the
      // ticks follow the ruler's orientation; here one 32 dp line points up and one points left.
      canvas.translate(rectangle.topLeft.x, rectangle.topLeft.y);
      canvas.rotate(angle);
      canvas.drawLine(0, 0, 0, -angleSpread, paint);
      canvas.drawLine(0, 0, -angleSpread, 0, paint);
      canvas.restore();

      canvas.save();
      // Mirrors the top-left marker: the second line points right instead of left.
      canvas.translate(rectangle.topRight.x, rectangle.topRight.y);
      canvas.rotate(angle);
      canvas.drawLine(0, 0, 0, -angleSpread, paint);
      canvas.drawLine(0, 0, angleSpread, 0, paint);
      canvas.restore();
    }
  }

  /**
   * Pairs a pointer id with a position; the constructor replaces the invalid-id default.
   */
  public static class TouchPoint {
    public int pointerId = MotionEvent.INVALID_POINTER_ID;
    public float x;
    public float y;

    public TouchPoint(int pointerId) {
      this.pointerId = pointerId;
    }
  }
}
