package com.norvino.smartsky.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.norvino.smartsky.dagger.utils.DisplayUtils

/**
 * FrameLayout that clips its background and children to a rectangle with rounded corners and can
 * draw a stroke along that outline.
 */
class RoundedCornersLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val cornerRadius = DisplayUtils.convertDpToPx(CORNER_RADIUS_DP).toFloat()
    private val clipPath = Path()
    private val bounds = RectF()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var stroke: ColorStateList? = null

    init {
        setWillNotDraw(false)
    }

    fun setStrokeWidth(px: Int) {
        strokePaint.strokeWidth = px.toFloat()
        invalidate()
    }

    /**
     * A null colour list removes the stroke. The colour follows the view's drawable state.
     */
    fun setStroke(colorStateList: ColorStateList?) {
        stroke = colorStateList
        invalidate()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (stroke?.isStateful == true) invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) {
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(count)
        drawStroke(canvas)
    }

    private fun drawStroke(canvas: Canvas) {
        val colors = stroke ?: return
        val width = strokePaint.strokeWidth
        if (width <= 0f) return
        strokePaint.color = colors.getColorForState(drawableState, colors.defaultColor)
        // The stroke is drawn inside the bounds, so it is not cut off by the clip.
        val half = width / 2
        canvas.drawRoundRect(
            bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half,
            cornerRadius, cornerRadius, strokePaint
        )
    }

    companion object {
        private const val CORNER_RADIUS_DP = 8f
    }
}
