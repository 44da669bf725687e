/*
 * A ViewPager whose two touch entry points fall back to false when the base call throws
 * IllegalArgumentException. The event is then treated as unhandled and not intercepted.
 */
package com.norvino.smartsky.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class FixedViewPager constructor(context:Context,attrs:AttributeSet?=null)  : ViewPager(context,attrs){
    // IllegalArgumentException thrown by ViewPager while handling touches is swallowed
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        var retValue = false
        try { retValue = super.onTouchEvent(ev)}catch (e: IllegalArgumentException){}
        return retValue
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var retValue = false
        // Returning false here leaves the event to child views rather than letting the pager claim
        // it.
        try { retValue = super.onInterceptTouchEvent(ev)}catch (e: IllegalArgumentException){}
        return retValue
    }
}
