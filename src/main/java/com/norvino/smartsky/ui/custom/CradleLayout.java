/*
 * Draws its children, then erases a circle that is centered horizontally and overlaps the top or
 * bottom edge, and strokes a half-circle outline along the part of the hole inside the view. The
 * notch size, depth, side and outline color come from styled attributes read once in init. Draw
 * rebuilds both paths on every frame from the current width and height, so the notch follows size
 * changes. Drawing goes through an offscreen layer so the clearing paint removes only this view's
 * own pixels.
 */
package com.norvino.smartsky.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.norvino.smartsky.R;
import com.norvino.smartsky.dagger.utils.DisplayUtils;

/**
 * Layout that cuts a circular notch out of its top or bottom edge and outlines it.
 */
public class CradleLayout extends FrameLayout {

    public static final int TOP_GRAVITY = 0;
    public static final int BOTTOM_GRAVITY = 1;

    private Paint paint;
    private Paint outlinePaint;

    /**
     * 0 puts the notch on the top edge; any other value puts it on the bottom, matching
     * TOP_GRAVITY and BOTTOM_GRAVITY.
     */
    private int cutoutGravity;
    /**
     * Half of the styled dimension, which is therefore the notch diameter.
     */
    private float cutoutRadius;
    /**
     * How far the circle reaches into the view from its edge.
     */
    private float cutoutDepth;

    private Path cutoutPath;
    private Path cradlePath;
    private RectF cradleOval;

    public CradleLayout(Context context) {
        super(context);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cutoutPath = new Path();
        cradlePath = new Path();
        cradleOval = new RectF();
        init(context, null, 0, 0);
    }

    public CradleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cutoutPath = new Path();
        cradlePath = new Path();
        cradleOval = new RectF();
        init(context, attrs, 0, 0);
    }

    public CradleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cutoutPath = new Path();
        cradlePath = new Path();
        cradleOval = new RectF();
        init(context, attrs, defStyleAttr, 0);
    }

    public CradleLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cutoutPath = new Path();
        cradlePath = new Path();
        cradleOval = new RectF();
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CradleLayout, defStyleAttr, defStyleRes);

        if (typedArray == null) {
            return;
        }
        int outline_color = 0;

        // Attribute indices within R.styleable.CradleLayout
        try {
            // Indices are positions in the styleable array: 2 gravity, 1 diameter, 0 depth, 3
            // outline color; absent attributes default to 0.
            cutoutGravity = typedArray.getInt(2, 0);
            cutoutRadius = typedArray.getDimension(1, 0) / 2;
            cutoutDepth = typedArray.getDimension(0, 0);
            outline_color = typedArray.getColor(3, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            typedArray.recycle();
        }

        // CLEAR makes pixels under the path transparent instead of painting a color.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(DisplayUtils.convertDpToPx(1));
        outlinePaint.setColor(outline_color);
    }

    @Override
    public void draw(Canvas canvas) {
        // The clear acts only on this layer, which is composited back at restoreToCount, rather
        // than directly on the target canvas.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        super.draw(canvas);
        // Order matters: children are drawn first, then the hole is cleared over them, then the
        // outline goes on top so it is not erased.
        buildCradlePath();
        canvas.drawPath(cutoutPath, paint);
        canvas.drawPath(cradlePath, outlinePaint);

        canvas.restoreToCount(saved);
    }

    private void buildCradlePath() {
        cutoutPath.reset();

        float vertical = (cutoutGravity == 0) ? 0 : getHeight();
        float dir = (cutoutGravity == 0) ? -1 : 1;
        float horizontal = getWidth() / 2f;
        // Example: diameter 80 (radius 40), depth 30, bottom gravity, height 200 gives a center at
        // 200 + (40 - 30) = 210, so the circle spans 170 to 250 and cuts 30 px into the view.
        float verticalOffset = vertical + dir * (cutoutRadius - cutoutDepth);

        cutoutPath.addCircle(horizontal, verticalOffset, cutoutRadius, Path.Direction.CW);

        cradlePath.reset();

        cradleOval.left = horizontal - cutoutRadius;
        cradleOval.top = verticalOffset - cutoutRadius;
        cradleOval.right = horizontal + cutoutRadius;
        cradleOval.bottom = verticalOffset + cutoutRadius;

        // Starting at 0° and sweeping -180° for the bottom (or +180° for the top) traces the half
        // of the circle that lies inside the view.
        cradlePath.addArc(cradleOval, 0, dir * -180);
    }
}
