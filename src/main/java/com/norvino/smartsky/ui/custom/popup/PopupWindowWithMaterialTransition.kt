package com.norvino.smartsky.ui.custom.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow

/**
 * PopupWindow that grows out of a point, as material menus do, and dims the screen behind it.
 * Subclasses tell the point through calculateTransitionEpicenter.
 */
open class PopupWindowWithMaterialTransition(protected val context: Context) : PopupWindow(context) {

    /**
     * Whether the window behind the popup is dimmed while it shows.
     */
    var dimEnabled = true

    init {
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Shows the popup with its top left corner at location, in screen coordinates.
     */
    fun showAtLocation(anchor: View, gravity: Int, location: Point) {
        showAtLocation(anchor, gravity, location.x, location.y)
        val content = contentView ?: return
        val decorView = content.rootView as? ViewGroup ?: return
        if (dimEnabled) {
            dimBehind(decorView)
        }
        // The epicenter needs the popup's position, known only once it is laid out.
        decorView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                decorView.viewTreeObserver.removeOnPreDrawListener(this)
                val epicenter = calculateTransitionEpicenter(anchor, decorView, location)
                animateEnter(content, decorView, epicenter)
                return true
            }
        })
    }

    /**
     * The point the popup grows from, relative to the popup's decor view. By default it is the
     * anchor's centre.
     */
    protected open fun calculateTransitionEpicenter(anchor: View, popupDecorView: ViewGroup, showLocation: Point): Rect {
        val anchorLocation = IntArray(2)
        val popupLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        popupDecorView.getLocationOnScreen(popupLocation)
        val x = anchorLocation[0] - popupLocation[0] + anchor.width / 2
        val y = anchorLocation[1] - popupLocation[1] + anchor.height / 2
        return Rect(x, y, x, y)
    }

    private fun animateEnter(content: View, decorView: ViewGroup, epicenter: Rect) {
        // The epicenter is in decor view coordinates; the content may sit inside it with an offset.
        val contentLocation = IntArray(2)
        val decorLocation = IntArray(2)
        content.getLocationOnScreen(contentLocation)
        decorView.getLocationOnScreen(decorLocation)
        content.pivotX = (epicenter.centerX() - (contentLocation[0] - decorLocation[0])).toFloat()
        content.pivotY = (epicenter.centerY() - (contentLocation[1] - decorLocation[1])).toFloat()
        content.scaleX = START_SCALE
        content.scaleY = START_SCALE
        content.alpha = 0f
        content.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(ENTER_DURATION)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun dimBehind(decorView: View) {
        val params = decorView.layoutParams as? WindowManager.LayoutParams ?: return
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = DIM_AMOUNT
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.updateViewLayout(decorView, params)
    }

    companion object {
        private const val START_SCALE = 0.6f
        private const val ENTER_DURATION = 200L
        private const val DIM_AMOUNT = 0.3f
    }
}
