package com.norvino.smartsky.utils.keyboard

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.norvino.smartsky.dagger.utils.DisplayUtils

/**
 * Watches an activity's content for the soft keyboard. The keyboard counts as open when the
 * window's visible area is shorter than the root view by more than KEYBOARD_MIN_HEIGHT_DP; the
 * listener hears each change of that state, with the hidden height (0 once closed).
 */
object KeyboardVisibilityEvent {

    private const val KEYBOARD_MIN_HEIGHT_DP = 100f

    /**
     * The keyboard is taken as closed at registration, so the first call comes when it opens. The
     * returned Unregister stops the listener.
     */
    @JvmStatic
    fun registerEventListener(activity: Activity?, listener: KeyboardVisibilityEventListener): Unregister {
        requireNotNull(activity) { "activity must not be null" }
        val rootView = activity.window.decorView.rootView

        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private val visibleFrame = Rect()
            private val threshold = DisplayUtils.convertDpToPx(KEYBOARD_MIN_HEIGHT_DP)
            private var wasOpened = false

            override fun onGlobalLayout() {
                rootView.getWindowVisibleDisplayFrame(visibleFrame)
                val heightDiff = rootView.height - visibleFrame.height()
                val isOpen = heightDiff > threshold
                if (isOpen == wasOpened) return
                wasOpened = isOpen
                listener.onVisibilityChanged(isOpen, if (isOpen) heightDiff else 0)
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        return Unregister(rootView, layoutListener)
    }

    /**
     * Removes the layout listener; calling unregister again does nothing.
     */
    class Unregister internal constructor(
        private var view: View?,
        private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener?
    ) {
        fun unregister() {
            val view = view ?: return
            view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            this.view = null
            this.layoutListener = null
        }
    }
}
