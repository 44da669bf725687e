/*
 * Draws a compass-style horizontal situation indicator as stacked image views. When the size
 * changes it paints a scale face, a track arrow with deviation dots, a bearing marker and a
 * deviation bar into bitmaps. It then rotates and shifts those views to show heading, track,
 * bearing and cross-track error. setParams runs the new values through an animator whose update
 * callback writes the four value fields and calls setupState, which turns them into view rotations
 * and translations. The animation length comes from the time between successive setParams calls,
 * so those calls are expected at a steady update rate.
 */
package com.norvino.smartsky.ui.custom.avionics;

import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.smartsky.R;
import com.norvino.smartsky.dagger.utils.DisplayUtils;
import com.norvino.smartsky.ui.animation.DiscreteAnimator;

import java.util.Locale;

public class HorizontalSituationIndicator extends FrameLayout {

    /**
     * Equal to Integer.MIN_VALUE.
     */
    public static final int UNDEFINED_VALUE = -2147483648;
    public static final String DEGREE_SIGN = "\u00B0";
    /**
     * Measured in the constructor; the resulting textHeight sizes the label band between the outer
     * and inner rings.
     */
    public static final String MAX_COURSE_VALUE_LABEL = "359" + DEGREE_SIGN + "M";
    public static final int CDI_SCALE_STEP = 1;
    /**
     * Cross-track error is clamped to plus or minus this value, and the inner radius is split into
     * this many steps, so an error of 5 moves the bar to the inner ring.
     */
    public static final int CDI_MAX_VALUE = 5;

    @BindView(R.id.bearingView)
    View bearingView;
    @BindView(R.id.bearingIcon)
    ImageView bearingIcon;
    @BindView(R.id.cdiView)
    ImageView cdiView;
    @BindView(R.id.scaleView)
    ImageView scaleView;
    @BindView(R.id.trackView)
    ImageView trackView;

    /**
     * Elapsed-realtime stamp of the previous setParams call, or 0 before the first, which makes
     * the first animation instant.
     */
    private long locationUpdateTimestamp;
    private Resources resources;
    /**
     * Shared by the track arrow and bearing marker drawing; each resets it before use.
     */
    private Path path;

    private int width2dp;
    private int width1dp;
    private final int planeSize;

    private int primaryTickLength;
    private int secondaryTickLength;
    private int shortTickLength;

    private Paint tickPaintPrimary;
    private Paint tickPaintSecondary;
    private Paint trackPaint;
    private Paint trackOutlinePaint;
    private Paint shadowPaint;
    private Paint backPaint;
    private Paint textPaint;
    private int textPadding;

    /**
     * Reused for every bar drawn; callers set the sides they need before each draw.
     */
    private final RectF trackStroke = new RectF();
    private int cdiTickWidth;

    private final int trackArrowWidth;
    private final int trackArrowHeight;

    private final int wptArrowWidth;
    private final int wptArrowHeight;

    private int faceRadius;
    private int innerRadius;

    private int textWidth;
    private int textHeight;

    private int width;
    private int height;
    private int centerX;
    private int centerY;

    /**
     * The running animation; each setParams cancels and replaces it.
     */
    private DiscreteAnimator animator;

    private static final String PROPERTY_HEADING = "hearing";
    private static final String PROPERTY_TRACK = "track";
    private static final String PROPERTY_BEARING = "bearing";
    private static final String PROPERTY_CROSS_TRACK_ERROR = "crossTrackError";

    /**
     * Currently displayed values, written by the animator. After a wrap-around turn they can lie
     * outside 0-360, for example 370 while going from 350 to 10.
     */
    private float heading = 0;
    private float track = 0;
    private float bearing = 0;
    private float crossTrackError = 0;


    public HorizontalSituationIndicator(Context context) {
        this(context, null);
    }

    public HorizontalSituationIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
        path = new Path();

        width2dp = DisplayUtils.convertDpToPx(2);
        width1dp = DisplayUtils.convertDpToPx(1);

        planeSize = DisplayUtils.convertDpToPx(40);

        tickPaintPrimary = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaintPrimary.setColor(Color.WHITE);
        tickPaintPrimary.setStyle(Paint.Style.STROKE);

        tickPaintSecondary = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaintSecondary.setColor(resources.getColor(R.color.hsi_secondary_color));
        tickPaintSecondary.setStyle(Paint.Style.STROKE);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(resources.getColor(R.color.active_segment_color));
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setStrokeWidth(DisplayUtils.convertDpToPx(4));

        trackOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackOutlinePaint.setColor(resources.getColor(R.color.windowBackground));
        trackOutlinePaint.setStyle(Paint.Style.STROKE);
        trackOutlinePaint.setStrokeWidth(DisplayUtils.convertDpToPx(2));

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setColor(resources.getColor(R.color.hsi_background_color));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(resources.getDimension(R.dimen.text_size_large));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPadding = DisplayUtils.convertDpToPx(8);

        primaryTickLength = DisplayUtils.convertDpToPx(15);
        secondaryTickLength = DisplayUtils.convertDpToPx(10);
        shortTickLength = DisplayUtils.convertDpToPx(7);

        cdiTickWidth = DisplayUtils.convertDpToPx(6);

        trackArrowWidth = DisplayUtils.convertDpToPx(16);
        trackArrowHeight = DisplayUtils.convertDpToPx(18);

        wptArrowWidth = DisplayUtils.convertDpToPx(15);
        wptArrowHeight = DisplayUtils.convertDpToPx(7);

        // Measures the widest label once so the ring layout in onSizeChanged has a fixed text
        // height.
        Rect textBounds = new Rect();
        textPaint.getTextBounds(MAX_COURSE_VALUE_LABEL, 0, MAX_COURSE_VALUE_LABEL.length(), textBounds);
        textWidth = textBounds.width();
        textHeight = textBounds.height();

        textPaint.getTextBounds(DEGREE_SIGN, 0, DEGREE_SIGN.length(), textBounds);

        // The layout must be inflated before binding, because the bound views are children of this
        // layout and setupState needs them.
        LayoutInflater.from(context).inflate(R.layout.layout_hsi, this);
        ButterKnife.bind(this);
    }

    /**
     * Animates from the displayed values to the new ones. Angles take the short way round the
     * dial, and cross-track error is interpolated directly.
     */
    public void setParams(float heading, float track, float bearing, float crossTrackError) {
        // Start from the values currently shown, which may be mid-animation, so a new update
        // continues from where the cancelled one stopped. They are brought back within 0-360 so
        // that turns made over several updates do not add up.
        float headingNow = (this.heading % 360 + 360) % 360;
        float trackNow = (this.track % 360 + 360) % 360;
        float bearingNow = (this.bearing % 360 + 360) % 360;
        float crossTrackErrorNow = this.crossTrackError;

        // Removing listeners as well stops the old animation from writing fields after the new one
        // starts.
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }

        // Example: shown 350, new 10; the difference is -340, so the goal becomes 370 and the dial
        // turns 20 degrees rather than 340 back.
        heading = shortestRotation(heading, headingNow);
        track = shortestRotation(track, trackNow);
        bearing = shortestRotation(bearing, bearingNow);

        PropertyValuesHolder vhHeading = PropertyValuesHolder.ofFloat(PROPERTY_HEADING, headingNow, heading);
        PropertyValuesHolder vhTrack = PropertyValuesHolder.ofFloat(PROPERTY_TRACK, trackNow, track);
        PropertyValuesHolder vhBearing = PropertyValuesHolder.ofFloat(PROPERTY_BEARING, bearingNow, bearing);
        PropertyValuesHolder vhCrossTrackError = PropertyValuesHolder.ofFloat(
                PROPERTY_CROSS_TRACK_ERROR, crossTrackErrorNow, crossTrackError);

        animator = new DiscreteAnimator(24);
        animator.setValues(vhBearing, vhHeading, vhTrack, vhCrossTrackError);
        animator.setInterpolator(new LinearInterpolator());
        // getAnimationDuration also updates the stored timestamp, so it must be called exactly
        // once per setParams.
        animator.setDuration(getAnimationDuration());
        animator.setUpdateListener(animation -> {
            Log.d("Animator","update called");
            this.heading = (float) animation.getAnimatedValue(PROPERTY_HEADING);
            this.track = (float) animation.getAnimatedValue(PROPERTY_TRACK);
            this.bearing = (float) animation.getAnimatedValue(PROPERTY_BEARING);
            this.crossTrackError = (float) animation.getAnimatedValue(PROPERTY_CROSS_TRACK_ERROR);

            setupState();
        });
        animator.start();
    }


    /**
     * Maps the four values to view transforms. Example: heading 90 and bearing 120 give (360 -
     * (-30)) % 360 = 30, so the bearing pointer sits 30 degrees right of the top.
     */
    private void setupState() {
        float angle = (360 - (heading - bearing)) % 360;
        bearingView.setRotation(angle);
        // Turning the card opposite to the heading keeps the current heading at the top.
        scaleView.setRotation(360 - heading);

        float xError = crossTrackError;
        if (xError > CDI_MAX_VALUE) {
            xError = CDI_MAX_VALUE;
        } else if (xError < -CDI_MAX_VALUE) {
            xError = -CDI_MAX_VALUE;
        }
        xError *= CDI_SCALE_STEP;
        // Pixels per unit of error, the same spacing drawCdiScale uses while the step is 1.
        // Example: innerRadius 200 and tick width 18 give round(191 / 5) = 38 px, so an error of 5
        // moves the bar 190 px.
        int scaleValue = Math.round((innerRadius - cdiTickWidth / 2.f) / CDI_MAX_VALUE);
        scaleValue = Math.round(scaleValue);

        double translationX = xError * scaleValue;
        angle = (360 - (heading - track)) % 360;

        cdiView.setRotation(angle);
        // The offset is split into x and y with cos and sin of the view's rotation, so the bar
        // moves at right angles to the course line. At 90 degrees, all of the offset goes into y.
        cdiView.setTranslationX((float) (translationX * Math.cos(Math.toRadians(angle))));
        cdiView.setTranslationY((float) (translationX * Math.sin(Math.toRadians(angle))));
        // The track arrow and the deviation bar share one rotation, so the bar stays parallel to
        // the arrow.
        trackView.setRotation(angle);
    }

    /**
     * Returns 1.1 times the interval since the previous call, capped at 2000 ms. With updates 1000
     * ms apart this gives 1100 ms, so a new update arrives just before the old animation ends and
     * continues from where it was.
     */
    private long getAnimationDuration() {
        long val = locationUpdateTimestamp;
        locationUpdateTimestamp = SystemClock.elapsedRealtime();
        return Math.min(val != 0 ? (long)(1.1f * (locationUpdateTimestamp - val)) : 0, 2000);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dimension = Math.max(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(dimension, dimension);
    }


    /**
     * Recomputes geometry from the new size and rebuilds every bitmap. faceRadius uses only the
     * height, so the drawing assumes a square view.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        centerX = w / 2;
        centerY = h / 2;

        faceRadius = h / 2;
        // Leaves room for the longest tick and two text bands. Example: faceRadius 300, tick 45,
        // padding 24 and text 40 give 300 - (45 + 128) = 127.
        innerRadius = faceRadius - (primaryTickLength + (textPadding + textHeight) * 2);

        final int[] colors = new int[] {
                0x00000000, Color.argb(20, 0, 0, 0), Color.argb(35, 0, 0, 0), Color.argb(50, 0, 0, 0)
        };
        // Transparent inside 70 percent of the radius, then darkening toward the rim.
        shadowPaint.setShader(new RadialGradient(centerX, centerY, faceRadius,
                colors,
                new float[] {0.7f, 0.8f, 0.9f, 1f},
                Shader.TileMode.MIRROR));

        // drawCdiScale leaves this paint set to FILL, so it is reset to stroke before the scale
        // ticks are drawn again.
        tickPaintPrimary.setStyle(Paint.Style.STROKE);

        // Bitmaps depend on the fields computed above, so they must be built after those fields
        // are set.
        scaleView.setImageBitmap(getBackgroundBitmap());
        trackView.setImageBitmap(getTrackBitmap());
        bearingIcon.setImageBitmap(getBearingMarkerBitmap());
        Bitmap cdiBitmap = getCrossTrackErrorIndicatorBitmap();
        cdiView.setImageBitmap(cdiBitmap);

        setupState();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reapplies the transforms from the current fields on every draw.
        setupState();
        Log.d("OnDraw","called");
    }


    /**
     * Paints the fill, then the shadow, then the scale, each over the one before.
     */
    private Bitmap getBackgroundBitmap() {
        Bitmap rotatingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas rotatingCanvas = new Canvas(rotatingBitmap);

        rotatingCanvas.drawCircle(centerX, centerY,
                faceRadius, backPaint);

        rotatingCanvas.drawCircle(centerX, centerY,
                faceRadius, shadowPaint);

        drawScale(rotatingCanvas);

        return rotatingBitmap;
    }

    /**
     * Each of the 72 steps draws one tick at the top and then turns the canvas 5 degrees about the
     * centre (faceRadius equals centerY here). After the loop the canvas has turned a full circle.
     * Labelled long ticks fall every 30 degrees and medium ticks every 10.
     */
    private void drawScale(Canvas rotatingCanvas) {
        /*Draw HSI scale */
        tickPaintPrimary.setStrokeWidth(width2dp);
        tickPaintSecondary.setStrokeWidth(width1dp);

        for (int a = 0; a < 360; a += 5) {
            if (a % 30 == 0) {
                rotatingCanvas.drawLine(centerX, 0, centerX, primaryTickLength, tickPaintPrimary);
                rotatingCanvas.drawText(getScaleTickLabel(a), centerX,
                        primaryTickLength + textPadding + textHeight, textPaint);
            } else if (a % 10 == 0) {
                rotatingCanvas.drawLine(centerX, 0, centerX, secondaryTickLength, tickPaintSecondary);
            } else {
                rotatingCanvas.drawLine(centerX, 0, centerX, shortTickLength, tickPaintSecondary);
            }
            rotatingCanvas.rotate(5, centerX, faceRadius);
        }

        /*Draw main ring*/
        rotatingCanvas.drawCircle(centerX, centerY, faceRadius, tickPaintSecondary);

        // Redraws the inner circle with the same 1dp stroke.
        tickPaintSecondary.setStrokeWidth(width1dp);
        rotatingCanvas.drawCircle(centerX, centerY, innerRadius, tickPaintSecondary);
    }

    /**
     * Paints an arrowhead below the top ticks and a shaft from under the arrow to the inner ring.
     * A tail runs from the inner ring's bottom edge to the bottom ticks. The centre stays empty
     * for the deviation bar.
     */
    private Bitmap getTrackBitmap() {
        Bitmap rotatingBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas rotatingCanvas = new Canvas(rotatingBitmap);

        tickPaintPrimary.setStrokeWidth(width2dp);

        /*Draw track arrow*/
        trackStroke.left = centerX - width2dp;
        trackStroke.top = primaryTickLength +
                trackArrowHeight / 2 - width2dp;
        trackStroke.right = centerX + width2dp;
        trackStroke.bottom = faceRadius - innerRadius - width2dp;

        path.reset();
        path.moveTo(centerX, primaryTickLength);
        path.rLineTo(-trackArrowWidth / 2, trackArrowHeight);
        path.rLineTo(trackArrowWidth, 0);
        path.close();
        // The outline is drawn first and the fill drawn over it, leaving the outer half of the
        // outline stroke as a border.
        rotatingCanvas.drawPath(path, trackOutlinePaint);
        rotatingCanvas.drawRect(trackStroke, trackOutlinePaint);
        rotatingCanvas.drawPath(path, trackPaint);
        rotatingCanvas.drawRect(trackStroke, trackPaint);

        // The tail keeps the shaft's left and right edges and only moves its top and bottom.
        trackStroke.top = faceRadius + innerRadius + width2dp;
        trackStroke.bottom = faceRadius * 2 - primaryTickLength;
        rotatingCanvas.drawRect(trackStroke, trackOutlinePaint);
        rotatingCanvas.drawRect(trackStroke, trackPaint);

        drawCdiScale(rotatingCanvas);
        return rotatingBitmap;
    }

    /**
     * Only i = -4, -2, 2 and 4 pass the test, giving two dots on each side of centre along the
     * horizontal diameter.
     */
    private void drawCdiScale(Canvas rotatingCanvas) {
        tickPaintPrimary.setStyle(Paint.Style.FILL);
        int scaleValue = Math.round((innerRadius - cdiTickWidth / 2.f) * CDI_SCALE_STEP / CDI_MAX_VALUE);

        for (int i = -CDI_MAX_VALUE; i <= CDI_MAX_VALUE; i++) {
            if (i % 2 == 0 && i != 0) {
                rotatingCanvas.drawCircle(centerX + i * scaleValue, faceRadius,
                        cdiTickWidth / 2.f, tickPaintPrimary);
            }
        }

    }

    /**
     * The bitmap is 8dp wide, and the 2dp shift centres the 4dp bar in it. The bar spans the inner
     * circle, less 2dp at each end.
     */
    private Bitmap getCrossTrackErrorIndicatorBitmap() {
        Bitmap rotatingBitmap = Bitmap.createBitmap(width2dp * 4, height, Bitmap.Config.ARGB_4444);
        Canvas rotatingCanvas = new Canvas(rotatingBitmap);
        rotatingCanvas.translate(width2dp, 0);

        trackStroke.left = 0;
        trackStroke.top = faceRadius - innerRadius + width2dp;
        trackStroke.right = width2dp * 2;
        trackStroke.bottom = faceRadius + innerRadius - width2dp;
        rotatingCanvas.drawRect(trackStroke, trackOutlinePaint);
        rotatingCanvas.drawRect(trackStroke, trackPaint);
        return rotatingBitmap;
    }


    /**
     * The bitmap is enlarged by the outline stroke width, and the triangle is inset by half of it,
     * so the stroke is not clipped.
     */
    private Bitmap getBearingMarkerBitmap() {
        Bitmap rotatingBitmap = Bitmap.createBitmap((int)(trackArrowWidth + trackOutlinePaint.getStrokeWidth()),
                (int)(trackArrowHeight + trackOutlinePaint.getStrokeWidth()), Bitmap.Config.ARGB_4444);
        Canvas rotatingCanvas = new Canvas(rotatingBitmap);

        float indicatorHalfStrokeWidth = trackOutlinePaint.getStrokeWidth() / 2;
        path.reset();
        path.moveTo(rotatingBitmap.getWidth() / 2f, indicatorHalfStrokeWidth);
        path.rLineTo(rotatingBitmap.getWidth() / 2f - indicatorHalfStrokeWidth,
                rotatingBitmap.getHeight() - indicatorHalfStrokeWidth * 2);
        path.rLineTo(-rotatingBitmap.getWidth() + indicatorHalfStrokeWidth * 2, 0);
        path.close();

        rotatingCanvas.drawPath(path, trackOutlinePaint);
        rotatingCanvas.drawPath(path, trackPaint);

        return rotatingBitmap;
    }

    /**
     * Return scale label value according to HSI scale rules
     */
    private String getScaleTickLabel(final int value) {
        switch (value) {
            case 0:
                return "N";
            case 90:
                return "E";
            case 180:
                return "S";
            case 270:
                return "W";
            default:
                return String.format(Locale.US, "%02d", value / 10);
        }
    }

    /**
     * Shifts goal by a single plus or minus 360 so it lies within 180 degrees of next. Goals more
     * than one turn away are not fully brought into that range.
     */
    public float shortestRotation(float goal, float next) {
        float diff = goal - next;
        if (diff > 180f) {
            goal += -360f;
        } else if (diff < -180f) {
            goal += 360f;
        }
        return goal;
    }

}
