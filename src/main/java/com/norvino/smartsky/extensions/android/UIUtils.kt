/*
 * View helpers for visibility, finding the first nested-scrolling view, toggling scroll
 * indicators, sizing a view against the soft keyboard, and showing or hiding that keyboard.
 */
package com.norvino.smartsky.extensions.android

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.NestedScrollingChild

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun findScrollingChild(view: View): View? {
    if (view is NestedScrollingChild) {
        return view
    }

    if (view !is ViewGroup) {
        return null
    }

    // Searches depth-first in child order, so the first descendant that is a NestedScrollingChild
    // wins, and a null result moves on to the next child.
    repeat(view.childCount) { i ->
        return findScrollingChild(view.getChildAt(i)) ?: return@repeat
    }

    return null
}

fun manageScrollIndicators(v: View, upIndicator: View?, downIndicator: View?) {
    upIndicator?.apply {
        // -1 asks about scrolling up and 1 about scrolling down, so each indicator shows only
        // while content remains in that direction.
        visibility = if (v.canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
    downIndicator?.apply {
        visibility = if (v.canScrollVertically(1)) View.VISIBLE else View.GONE
    }
}

fun View.pushAboveKeyboard(keyboardHeight: Int) {
    val xy = IntArray(2)
    getLocationOnScreen(xy)

    (layoutParams as ViewGroup.LayoutParams).apply {
        // The height runs from the view's top on screen to keyboardHeight: with keyboardHeight
        // 1500 and a top at 300 it becomes 1200. Zero restores MATCH_PARENT.
        height = if (keyboardHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else keyboardHeight - xy[1]
    }
    layoutParams = layoutParams
    requestLayout()
}

fun View.showKeyboard(showFlags: Int = InputMethodManager.SHOW_IMPLICIT) {
    requestFocus()

    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        showSoftInput(this@showKeyboard, showFlags)
    }
}

fun View.hideKeyboard(hideFlag: Int = InputMethodManager.HIDE_IMPLICIT_ONLY) {
    clearFocus()

    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
        hideSoftInputFromWindow(windowToken, hideFlag)
    }
}
