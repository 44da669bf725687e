/*
 * Every touch is fed to a gesture detector before normal dispatch. On a single tap with no child
 * view under the touch point, the listener given to setOnNoChildClickListener is called.
 */
package com.norvino.smartsky.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that reports taps on its empty space, where no item lies under the finger.
 */
class TouchyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var onNoChildClickListener: (() -> Unit)? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (findChildViewUnder(e.x, e.y) == null) {
                onNoChildClickListener?.invoke()
                return true
            }
            return false
        }
    })

    fun setOnNoChildClickListener(listener: (() -> Unit)?) {
        onNoChildClickListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees each event first but its result is ignored, so scrolling and item
        // clicks go on as usual.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
