/*
 * Draws a round attitude indicator from a pitch and roll value given in degrees. setAttitude
 * stores the two angles and asks for a redraw, and onSizeChanged derives every radius, scale and
 * the shadow shader from the view width, so a size change must happen before drawing. onDraw opens
 * an offscreen layer, then rotates the canvas by roll. In the rotated frame it draws the
 * sky/ground split and pitch ladder, erases everything outside the inner circle, and paints the
 * outer ring with its roll ticks. The fixed aircraft symbol is drawn last, unrotated. All draw
 * helpers share the paints and the reusable path.
 */
package com.norvino.smartsky.ui.custom.avionics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.norvino.smartsky.R;
import com.norvino.smartsky.dagger.utils.DisplayUtils;

public class AttitudeIndicator extends View {
    private static final boolean LOG_FPS = false;

    /**
     * Degrees shown on each side of the current pitch; the inner radius spans this many degrees,
     * so the visible ladder covers about ±20 around the horizon.
     */
    private static final int PITCH_RANGE = 20; // from + to
    /**
     * Roll tick angles in degrees; in drawRollScale multiples of 30 get long, thicker ticks and
     * the rest short ones, and 0 has no tick because the roll marker sits there.
     */
    private static final int[] ROLL_SCALE = {-90, -60, -45, -30, -20, -10, 10, 20, 30, 45, 60, 90};

    /**
     * Shadow alphas paired by index with SHADOW_STOPS: fully transparent out to 70% of the inner
     * radius, then darkening to alpha 75 at the rim.
     */
    private static final int[] SHADOW_COLORS = new int[]{0, Color.argb(20, 0, 0, 0),
            Color.argb(55, 0, 0, 0), Color.argb(75, 0, 0, 0)};
    private static final float[] SHADOW_STOPS = new float[]{0.7f, 0.8f, 0.9f, 1f};

    /**
     * Pixels per pitch degree, set in onSizeChanged and used both to place the horizon and to
     * space the ladder ticks.
     */
    private float pitchStepScale;
    private int pitchTickWidth;

    private float pitchValue;
    private float rollValue;
    private final Path path = new Path();


    /**
     * Thickness of the band between the inner and outer circles that carries the sky/ground ring
     * and the roll ticks.
     */
    private int outerRingWidth =  DisplayUtils.convertDpToPx(18);
    private int width;
    private int height;
    private int centerX;
    private int centerY;
    private int outerCircleRadius;
    private int innerCircleRadius;

    private RectF outerRingOval;
    private RectF innerBounds;
    private int cursorSize;

    private final Paint clearPaint = new Paint();

    private final Paint shadowPaint;

    private final Paint skyPaint;
    private final Paint groundPaint;

    private final Paint tickPaintSecondary;
    private final Paint tickPaintPrimary;
    private final Paint textPaint;

    private final Paint markerPaint;
    private final Paint planePaint;

    public AttitudeIndicator(Context context) {
        this(context, null);
    }

    public AttitudeIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources r = getResources();

        // CLEAR erases whatever it touches; crop relies on it, and it only cuts a hole in the
        // layer opened by onDraw rather than in the window behind.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        skyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        skyPaint.setColor(r.getColor(R.color.attitude_indicator_sky_color));

        groundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        groundPaint.setColor(r.getColor(R.color.attitude_indicator_ground_color));
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        tickPaintPrimary = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaintPrimary.setColor(r.getColor(R.color.attitude_indicator_secondary_scale_color));
        tickPaintPrimary.setStrokeWidth(DisplayUtils.convertDpToPx(2));
        tickPaintPrimary.setStyle(Paint.Style.STROKE);

        tickPaintSecondary = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaintSecondary.setColor(r.getColor(R.color.attitude_indicator_secondary_scale_color));
        tickPaintSecondary.setStyle(Paint.Style.STROKE);
        tickPaintSecondary.setStrokeWidth(DisplayUtils.convertDpToPx(2));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(r.getDimension(R.dimen.text_size_medium));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        planePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        planePaint.setColor(r.getColor(R.color.attitude_indicator_secondary_plane_color));
        planePaint.setStrokeWidth(DisplayUtils.convertDpToPx(3));
        planePaint.setStrokeJoin(Paint.Join.ROUND);
        planePaint.setStyle(Paint.Style.STROKE);

        markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        markerPaint.setStrokeJoin(Paint.Join.ROUND);
        markerPaint.setStrokeWidth(DisplayUtils.convertDpToPx(2));
        markerPaint.setColor(Color.WHITE);
    }

    public float getPitch() {
        return pitchValue;
    }

    public float getRoll() {
        return rollValue;
    }

    /**
     * Set the pitch and roll values that drive the attitude indicator.
     *
     * @param pitchValueDegrees pitch in degrees.
     * @param rollValueDegrees  roll in degrees.
     */
    public void setAttitude(float pitchValueDegrees, float rollValueDegrees) {
        // Stored without any range limit; drawHorizon clamps the horizon to the inner circle, and
        // drawPitchScale skips marks beyond ±90.
        pitchValue = pitchValueDegrees;
        rollValue = rollValueDegrees;

        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;
        centerX = width / 2;
        centerY = height / 2;

        // Radius comes from width only. innerBounds and outerRingOval are centred on
        // (centerX, centerY), so they line up with the circles.
        outerCircleRadius = w / 2;
        // The inner (instrument face) circle ends where the ring begins, e.g. width 600 px with an
        // 18 dp ring of 54 px gives radii 300 and 246.
        innerCircleRadius = outerCircleRadius - outerRingWidth;

        pitchTickWidth = w / 6;
        // Both operands are ints, so the quotient is truncated before becoming a float: radius 246
        // / 20 gives 12 px per degree rather than 12.3.
        pitchStepScale = innerCircleRadius / PITCH_RANGE;

        innerBounds = new RectF(centerX - innerCircleRadius, centerY - innerCircleRadius,
                centerX + innerCircleRadius, centerY + innerCircleRadius);

        int outerRingOffset = outerRingWidth / 2;
        // The ring arc is stroked along the middle of the band, so the oval uses the radius
        // halfway between the two circles.
        int ringRadius = outerCircleRadius - outerRingOffset;
        outerRingOval = new RectF(centerX - ringRadius, centerY - ringRadius,
                centerX + ringRadius, centerY + ringRadius);

        // Triangle size for the roll marker and fixed pointer, four fifths of the ring width, e.g.
        // 54 px gives 43 px.
        cursorSize = (outerRingWidth * 4) / 5;

        // Gradient radius equals the inner radius, so the stops in SHADOW_STOPS map onto the face
        // drawn by drawInnerShadow.
        Shader sweep = new RadialGradient(centerX, centerY, innerCircleRadius, SHADOW_COLORS, SHADOW_STOPS, Shader.TileMode.MIRROR);
        shadowPaint.setShader(sweep);
    }

    private void drawAHRS(Canvas canvas) {
        canvas.save();

        // Positive roll turns the horizon, ladder, ring and roll ticks clockwise together about
        // the centre.
        canvas.rotate(rollValue, centerX, centerY);
        drawInnerCircle(canvas);
        drawOuterCircle(canvas);

        canvas.restore();

        // Drawn after restore so the aircraft symbol and its pointer stay fixed while everything
        // behind them rotates.
        drawPlane(canvas);
    }

    private void drawInnerCircle(final Canvas canvas) {
        drawHorizon(canvas);
        drawPitchScale(canvas);
        // Must come after the horizon and ladder, which overflow the circle, and before
        // drawOuterCircle, whose ring and ticks would otherwise be erased.
        crop(canvas);//No crop, just mask your canvas using shapes like circle
    }

    private void crop(Canvas canvas) {
        // clear the area of the outer ring
        clearPaint.setStyle(Paint.Style.STROKE);
        clearPaint.setStrokeWidth(outerRingWidth);
        // A stroke of ring width centred halfway through the band erases exactly the annulus
        // between the inner and outer radii.
        canvas.drawCircle(centerX, centerY, outerCircleRadius - outerRingWidth / 2, clearPaint);

        // clear everything outside the inner circle
        clearPaint.setStyle(Paint.Style.FILL);
        // The inverse-filled mask erases everything outside the inner circle, trimming the
        // rectangular sky, ground and ladder to a disc.
        canvas.drawPath(getCircleMask(innerCircleRadius), clearPaint);
    }

    private void drawOuterCircle(Canvas canvas) {
        skyPaint.setStyle(Paint.Style.STROKE);
        skyPaint.setStrokeWidth(outerRingWidth);
        groundPaint.setStyle(Paint.Style.STROKE);
        groundPaint.setStrokeWidth(outerRingWidth);
        // top semi-circle
        canvas.drawArc(outerRingOval, 0, -180, false, skyPaint);
        // bottom semi-circle
        canvas.drawArc(outerRingOval, 180, -180, false, groundPaint);

        drawRollScale(canvas);
        // Painted after crop, so the darkened rim stays inside the face.
        drawInnerShadow(canvas);
    }

    private void drawInnerShadow(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, innerCircleRadius, shadowPaint);
    }

    private void drawHorizon(final Canvas canvas) {
        // Positive pitch moves the horizon down and shows more sky, e.g. pitch 5 at 12 px per
        // degree puts it 60 px below centre; the clamp keeps both rectangles inside the face.
        float y = centerY + pitchValue * pitchStepScale;
        if (y < innerBounds.top) {
            y = innerBounds.top;
        } else if (y > innerBounds.bottom) {
            y = innerBounds.bottom;
        }

        skyPaint.setStyle(Paint.Style.FILL);
        groundPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(innerBounds.left, innerBounds.top, innerBounds.right, y, skyPaint);
        canvas.drawRect(innerBounds.left, y, innerBounds.right, innerBounds.bottom, groundPaint);

        // draw horizon line
        tickPaintSecondary.setColor(getResources().getColor(R.color.attitude_indicator_secondary_scale_color));
        canvas.drawLine(innerBounds.left, y, innerBounds.right, y, tickPaintSecondary);
    }

    private void drawPitchScale(final Canvas canvas) {
        // Marks are drawn only within ±20 of the current pitch, e.g. pitch 7.4 gives the range -13
        // to 27.
        int start = Math.round(pitchValue - PITCH_RANGE);
        int end = Math.round(pitchValue + PITCH_RANGE);

        int scale = start;

        canvas.save();
        // The shift matches drawHorizon's offset, so mark 0 lands on the horizon and each mark n
        // sits n steps above it.
        canvas.translate(0, pitchValue * pitchStepScale);

        // burn in values up to the first tick
        while (scale % 5 != 0) scale++;

        for (; scale <= end; scale += 5) {
            // Beyond ±90 pitch has no meaning, so those marks are skipped while the loop keeps
            // counting.
            if (scale < -90 || scale > 90) {
                continue;
            }

            float offset = centerY - scale * pitchStepScale;
            if (scale < 0) {
                tickPaintSecondary.setColor(getResources().getColor(R.color.ait1));
            } else if (scale > 0) {
                tickPaintSecondary.setColor(getResources().getColor(R.color.ait2));
            } else {
                tickPaintSecondary.setColor(Color.WHITE);

            }

            // the 0 mark is special
            if (scale == 0) {
                // The horizon line already serves as the zero tick, so only labels are drawn, set
                // farther out (1.5 tick widths) than the other marks.
                float startX = centerX - pitchTickWidth * 1.5f;
                float endX = centerX + pitchTickWidth * 1.5f;

                String zeroStr = "" + scale;
                Rect zeroBounds = new Rect();
                textPaint.getTextBounds(zeroStr, 0, zeroStr.length(), zeroBounds);
                // With centred text, half the label width plus this 16 px gap keeps the label
                // clear of the tick end; half the height drops its baseline so it centres on the
                // tick.
                int margin = 16;
                int offsetX = zeroBounds.width() / 2 + margin;
                int offsetY = zeroBounds.height() / 2;

                canvas.drawText(zeroStr, startX - offsetX, offset + offsetY, textPaint);
                canvas.drawText(zeroStr, endX + offsetX, offset + offsetY, textPaint);

                // multiples of 10
            } else if (scale % 10 == 0) {
                float startX = centerX - pitchTickWidth;
                float endX = centerX + pitchTickWidth;
                canvas.drawLine(startX, offset, endX, offset, tickPaintSecondary);

                String multOf10Str = "" + scale;
                Rect multOf10Bounds = new Rect();
                textPaint.getTextBounds(multOf10Str, 0, multOf10Str.length(), multOf10Bounds);
                int margin = 16;
                int offsetX = multOf10Bounds.width() / 2 + margin;
                int offsetY = multOf10Bounds.height() / 2;

                canvas.drawText(multOf10Str, startX - offsetX, offset + offsetY, textPaint);
                canvas.drawText(multOf10Str, endX + offsetX, offset + offsetY, textPaint);

                // multiples of 5
            } else if (scale % 5 == 0) {
                // Five-degree ticks are half as long as ten-degree ticks, which span
                // pitchTickWidth on each side of centre.
                float startX = centerX - pitchTickWidth / 2;
                float endX = centerX + pitchTickWidth / 2;
                canvas.drawLine(startX, offset, endX, offset, tickPaintSecondary);

                String multOf5Str = "" + scale;
                Rect multOf5Bounds = new Rect();
                textPaint.getTextBounds(multOf5Str, 0, multOf5Str.length(), multOf5Bounds);
                int margin = 16;
                int offsetX = multOf5Bounds.width() / 2 + margin;
                int offsetY = multOf5Bounds.height() / 2;

                canvas.drawText(multOf5Str, startX - offsetX, offset + offsetY, textPaint);
                canvas.drawText(multOf5Str, endX + offsetX, offset + offsetY, textPaint);
            }
        }

        canvas.restore();
    }

    private void drawRollScale(final Canvas canvas) {
        // Top edge of the inner circle; ticks rise from here into the ring and the marker tip
        // rests here.
        float y = centerY - innerCircleRadius;

        // top arrow
        drawCursor(canvas, markerPaint, (int) y, true);

        int smallLineLength = (2 * outerRingWidth) / 3;
        int largeLineLength = outerRingWidth;

        for (int degrees : ROLL_SCALE) {
            canvas.save();
            // Rotating by -degrees puts positive scale values counterclockwise of the top, e.g. 30
            // lands left of 12 o'clock.
            canvas.rotate(-degrees, centerX, centerY);
            if (Math.abs(degrees) % 30 == 0) {
                // The stroke width on the shared paint is reset every iteration, so long and short
                // ticks cannot inherit each other's width.
                tickPaintPrimary.setStrokeWidth(DisplayUtils.convertDpToPx(3));
                canvas.drawLine(centerX, y, centerX, y - largeLineLength, tickPaintPrimary);
            } else {
                tickPaintPrimary.setStrokeWidth(DisplayUtils.convertDpToPx(2));
                canvas.drawLine(centerX, y, centerX, y - smallLineLength, tickPaintPrimary);
            }
            canvas.restore();
        }
    }

    private void drawCursor(Canvas canvas, Paint paint, int y, boolean direction) {
        // true points the tip down, with its base above y in the ring; false points it up, with
        // its base below y inside the face; at zero roll the two tips meet at y.
        int directionFactor = direction ? -1 : 1;

        path.reset();
        path.moveTo(centerX, y);
        path.rLineTo(-(cursorSize / 2), cursorSize * directionFactor);
        path.rLineTo(cursorSize, 0);
        path.close();

        canvas.drawPath(path, paint);
    }

    private void drawPlane(Canvas canvas) {
        int y = centerY - innerCircleRadius;

        // fixed roll pointer
        drawCursor(canvas, planePaint, y, false);

        // plane
        float planeSegmentWidth = innerCircleRadius / 8;
        float planeWingWidth = 2 * planeSegmentWidth;

        RectF rect = new RectF(centerX - planeSegmentWidth, centerY - planeSegmentWidth,
                centerX + planeSegmentWidth, centerY + planeSegmentWidth);
        path.reset();
        path.moveTo(centerX - planeSegmentWidth - planeWingWidth, centerY); // moveto
        path.rLineTo(planeWingWidth, 0); // draw left wing
        // Each arc starts where the path already stands, so arcTo adds no joining line; the arcs
        // trace the centre circle in quarters around the fin and wings.
        path.arcTo(rect, -180, 90); // draw arc
        path.rLineTo(0, -2 * planeWingWidth / 3); // draw body taper
        path.rMoveTo(0, 2 * planeWingWidth / 3); // moveto
        path.arcTo(rect, -90, 90); // draw arc
        path.rLineTo(planeWingWidth, 0); // draw right wing
        path.rMoveTo(-planeWingWidth, 0); // moveto
        path.arcTo(rect, 0, 180); // draw arc

        canvas.drawPath(path, planePaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing into an offscreen layer confines crop's CLEAR strokes to this view's own pixels;
        // restoreToCount composites the layer back.
        int saveCount = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

        drawAHRS(canvas);

        canvas.restoreToCount(saveCount);

        super.onDraw(canvas);
    }

    public Path getCircleMask(int radius) {
        Path mask = new Path();
        mask.addCircle(centerX, centerY, radius, Path.Direction.CW);
        // Inverse winding fills everything except the circle, which is what crop erases.
        mask.setFillType(Path.FillType.INVERSE_WINDING);

        return mask;
    }


    // debug stuff
    private long frameCountStartedAt = 0L;
    private long frameCount = 0L;

    /**
     * Counts frames and, once at least 1000 ms have passed since the current window began, logs
     * the count and starts a new window.
     */
    private void countFps() {
        frameCount++;
        if (frameCountStartedAt == 0L) {
            frameCountStartedAt = System.currentTimeMillis();
        }
        if ((System.currentTimeMillis() - frameCountStartedAt) >= 1000L) {
            Log.i("AltitudeIndicator", "FPS: " + frameCount);
            frameCount = 0L;
            frameCountStartedAt = System.currentTimeMillis();
        }
    }
}
