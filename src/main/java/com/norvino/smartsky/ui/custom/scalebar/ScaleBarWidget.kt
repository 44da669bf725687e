/*
 * Draws a map scale bar whose length stands for a round number of nautical miles. update converts
 * latitude and zoom to meters per pixel, picks the distance, and stores the bar width and label;
 * onDraw later reads only those two fields. A zero width means nothing is drawn. onMeasure always
 * reserves room for the widest possible bar plus one line of text, so the view's size does not
 * change as the bar does. The color setters change the shared paints and redraw.
 */
package com.norvino.smartsky.ui.custom.scalebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

/**
 * Map scale bar: a bar whose length stands for a round distance in nautical miles, with the
 * distance written above it. update() takes the map's latitude and zoom (256 px tiles).
 */
class ScaleBarWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Sizes are given in dp and multiplied by density, so everything below is in physical pixels.
     */
    private val density = resources.displayMetrics.density
    private val barHeight = 4 * density
    private val borderWidth = 1 * density
    private val textMargin = 2 * density
    private val maxBarWidth = 100 * density

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    /**
     * The copy keeps textPaint's text size, so the white stroke traces the same glyphs and
     * outlines the label.
     */
    private val textOutlinePaint = Paint(textPaint).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
    }

    /**
     * Written by update and read by onDraw; 0 with an empty label means there is no valid scale.
     */
    private var barWidth = 0f
    private var label = ""

    /**
     * Picks the largest round distance (1, 2 or 5 times a power of ten) whose bar fits the
     * maximum width.
     */
    fun update(latitude: Double, zoom: Double) {
        // At latitude 0, zoom 10 and density 2 this gives 156543.03392 / 1024 / 2 ≈ 76.44 m per
        // pixel.
        val metersPerPixel = EQUATOR_METERS_PER_PIXEL * cos(latitude * PI / 180) / 2.0.pow(zoom) / density
        // Latitudes at or past the poles or a NaN zoom give zero, negative or non-finite values;
        // the bar is then hidden.
        if (metersPerPixel <= 0 || metersPerPixel.isNaN() || metersPerPixel.isInfinite()) {
            barWidth = 0f
            label = ""
        } else {
            // In the example, the 200 px maximum covers 200 × 76.44 / 1852 ≈ 8.25 NM.
            val maxMiles = maxBarWidth * metersPerPixel / METERS_PER_NAUTICAL_MILE
            val miles = roundDistance(maxMiles)
            // 5 NM then needs 5 × 1852 / 76.44 ≈ 121 px, which is never wider than the maximum
            // because the rounded distance is never larger.
            barWidth = (miles * METERS_PER_NAUTICAL_MILE / metersPerPixel).toFloat()
            label = formatMiles(miles)
        }
        invalidate()
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        // The bar takes the text color so the two always match.
        barPaint.color = color
        invalidate()
    }

    fun setTextOutlineColor(color: Int) {
        textOutlinePaint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val textHeight = textPaint.fontMetrics.run { descent - ascent }
        // resolveSize lets the parent's constraints override this preferred size.
        val width = (maxBarWidth + 2 * borderWidth).toInt() + paddingLeft + paddingRight
        val height = (textHeight + textMargin + barHeight + 2 * borderWidth).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (barWidth <= 0f) return
        val left = paddingLeft + borderWidth
        // ascent is negative, so the top of the text sits on the top padding.
        val textBaseline = paddingTop - textPaint.fontMetrics.ascent
        // The outline is drawn first so the filled text covers its inner half.
        canvas.drawText(label, left, textBaseline, textOutlinePaint)
        canvas.drawText(label, left, textBaseline, textPaint)

        // The bar starts below the text's descent plus the margin, matching the height reserved in
        // onMeasure.
        val top = textBaseline + textPaint.fontMetrics.descent + textMargin
        canvas.drawRect(left, top, left + barWidth, top + barHeight, barPaint)
        // The border is stroked over the filled bar so the bar stays visible on dark maps.
        canvas.drawRect(left, top, left + barWidth, top + barHeight, borderPaint)
    }

    private fun roundDistance(max: Double): Double {
        // For 8.25, floor(log10) is 0 and magnitude 1; for 0.03 it is −2 and magnitude 0.01,
        // giving first 3, step 2, so 0.02.
        val magnitude = 10.0.pow(floor(log10(max)))
        val first = max / magnitude
        val step = when {
            // The result lies between 0.4 and 1 times max, so the bar spans 40 to 100 percent of
            // the maximum width.
            first >= 5 -> 5
            first >= 2 -> 2
            else -> 1
        }
        return step * magnitude
    }

    private fun formatMiles(miles: Double): String {
        // Whole miles are written without decimals; smaller distances keep their significant
        // digits, e.g. 0.05 NM.
        val text = if (miles >= 1) String.format(Locale.US, "%.0f", miles)
        else miles.toBigDecimal().stripTrailingZeros().toPlainString()
        return "$text NM"
    }

    companion object {
        /** Meters per pixel at the equator at zoom 0 for 256 px tiles. */
        private const val EQUATOR_METERS_PER_PIXEL = 156543.03392
        /**
         * The international nautical mile in meters.
         */
        private const val METERS_PER_NAUTICAL_MILE = 1852.0
    }
}
