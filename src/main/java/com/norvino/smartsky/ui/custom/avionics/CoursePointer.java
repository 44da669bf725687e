/*
 * Shows a course as whole degrees with an M suffix inside a rounded box that has a
 * downward-pointing tip. The view measures itself from the widest label, and on each size change
 * it builds the box outline and renders it once into a bitmap background. onDraw then only writes
 * the text. setCourse animates the displayed value from its current angle to the new one along the
 * shorter way round the circle, timing the animation from the gap between successive calls.
 */
package com.norvino.smartsky.ui.custom.avionics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.norvino.smartsky.R;
import com.norvino.smartsky.dagger.utils.DisplayUtils;
import com.norvino.smartsky.ui.animation.DiscreteAnimator;

public class CoursePointer extends View {
    public static final String DEGREE_SIGN = "\u00B0";
    /**
     * Used only to measure the widest label, so the fixed view size fits every course from 0 to
     * 359.
     */
    public static final String MAX_COURSE_VALUE_LABEL = 359 + DEGREE_SIGN + "M";
    private Path cursorPath;
    private Paint paintCursorOutline;
    private Paint paintCursorFill;
    private Paint textPaint;
    private int degreeSignWidth;
    private int textWidth;
    private int textHeight;
    private int cursorWidth = DisplayUtils.convertDpToPx(10);
    private int cursorHeight = DisplayUtils.convertDpToPx(8);
    private int textPaddingHorizontal;
    private int textPaddingVertical;
    private int outlineWidth;

    private float course;
    private DiscreteAnimator animator;
    private long locationUpdateTimestamp;

    public CoursePointer(Context context) {
        super(context);

        init();
    }

    public CoursePointer(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CoursePointer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        paintCursorOutline = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCursorOutline.setColor(getResources().getColor(R.color.attitude_indicator_secondary_plane_color));
        outlineWidth = DisplayUtils.convertDpToPx(2);
        paintCursorOutline.setStyle(Paint.Style.STROKE);
        paintCursorOutline.setStrokeWidth(outlineWidth);

        paintCursorFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCursorFill.setColor(getResources().getColor(R.color.hsi_background_color));


        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getResources().getDimension(R.dimen.text_size_large));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        Rect bounds = new Rect();
        textPaint.getTextBounds(DEGREE_SIGN, 0, 1, bounds);
        degreeSignWidth = bounds.width();
        textPaint.getTextBounds(MAX_COURSE_VALUE_LABEL, 0, MAX_COURSE_VALUE_LABEL.length(), bounds);
        textWidth = bounds.width();
        textHeight = bounds.height();

        textPaddingHorizontal = DisplayUtils.convertDpToPx(6);
        textPaddingVertical = DisplayUtils.convertDpToPx(8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the size is always the padded text box plus outline, with the
        // tip height added below.
        int width = textWidth + 2 * textPaddingHorizontal + 2 * outlineWidth;
        int height = textHeight + 2 * textPaddingVertical + 2 * outlineWidth + cursorHeight;

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        cursorPath = buildCursorPath();
        setBackground(new BitmapDrawable(getResources(), getPointerBitmap()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The value is rounded, then wrapped into 0..359, so 359.6 shows as 0°M; the baseline sits
        // one padding plus outline below the box top.
        canvas.drawText((int) normalize(Math.round(course)) + DEGREE_SIGN + "M",
                (getWidth() + degreeSignWidth) / 2, textHeight + textPaddingVertical + outlineWidth, textPaint);
    }

    public void setCourse(float course) {
        // Starts from the angle currently shown, which may be mid-animation, so a new course
        // continues smoothly from there.
        float courseStart = normalize(this.course);
        if (animator != null) {
            // Removing the listeners keeps the cancelled animator from writing course again after
            // the new one starts.
            animator.cancel();
            animator.removeAllUpdateListeners();
        }

        // Brings the new course within 180 of the start: start 350 with new 10 gives 370, start 10
        // with new 350 gives -10; normalize then maps values on the way into 0..359.
        float courseEnd = shortestRotation(course, courseStart);

        animator = new DiscreteAnimator(24);
        animator.setFloatValues(courseStart, courseEnd);

        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(getAnimationDuration());

        animator.setUpdateListener(animation -> {
            CoursePointer.this.course = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private long getAnimationDuration() {
        long previousTimestamp = locationUpdateTimestamp;
        locationUpdateTimestamp = SystemClock.elapsedRealtime();
        // The duration is 1.1 times the gap since the previous call, e.g. 1000 ms gives 1100 ms,
        // capped at 2000; the first call gets 0, so the view jumps. Each call updates the stored
        // time.
        long duration = previousTimestamp != 0 ? (long) ((locationUpdateTimestamp - previousTimestamp) * 1.1f) : 0L;
        return Math.min(duration, 2000);
    }

    private Bitmap getPointerBitmap() {
        // The bitmap matches the view size, so it must be built after the size is known; fill goes
        // first so the outline stays on top.
        Bitmap pointerBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(pointerBitmap);
        canvas.drawPath(cursorPath, paintCursorFill);
        canvas.drawPath(cursorPath, paintCursorOutline);
        return pointerBitmap;
    }

    private Path buildCursorPath() {
        int textBoxWidth = textWidth + 2 * textPaddingHorizontal;
        int textBoxHeight = textHeight + 2 * textPaddingVertical;

        int radius = DisplayUtils.convertDpToPx(6);
        int offset = DisplayUtils.convertDpToPx(6);
        int cursorWidthHalf = cursorWidth / 2;

        Path path = new Path();
        // Starts at the tip, one outline width above the bottom so the stroke fits, then traces
        // the box counterclockwise on screen; the box top lands one outline width below the view
        // top.
        path.moveTo(getWidth() / 2, getHeight() - outlineWidth);
        path.rLineTo(-cursorWidthHalf, -cursorHeight);
        path.rLineTo(-(textBoxWidth / 2) + cursorWidthHalf + radius, 0);
        // Corners step radius horizontally and offset vertically; the side lengths assume the two
        // are equal, as both are 6 dp here.
        path.rQuadTo(-radius, 0, -radius, -offset);
        path.rLineTo(0, -textBoxHeight + 2 * offset);
        path.rQuadTo(0, -offset, radius, -offset);
        path.rLineTo(textBoxWidth - 2 * radius, 0);
        path.rQuadTo(radius, 0, radius, offset);
        path.rLineTo(0, textBoxHeight - 2 * radius);
        path.rQuadTo(0, offset, -radius, offset);
        path.rLineTo(-(textBoxWidth / 2) + cursorWidthHalf + radius, 0);
        path.close();

        return path;
    }

    public float normalize(float angle) {
        // Values from -360 up wrap into 0..359, e.g. -10 becomes 350 and 370 becomes 10; anything
        // below -360 stays negative.
        if (angle < 0 || angle >= 360) {
            return (angle + 360) % 360;
        }
        return angle;
    }

    public float shortestRotation(float current, float target) {
        float adjustment = 0;
        float delta = target - current;

        // Adds or subtracts 360 from current when target lies more than half a turn away, leaving
        // the two angles at most 180 apart.
        if (delta > 180) {
            adjustment = 360;
        } else if (delta < -180) {
            adjustment = -360;
        }

        return current + adjustment;
    }
}
