/*
 * Fills the row view fields of a PerformanceAdapterDelegate ViewHolder by looking up ids inside
 * the given item view. Each required lookup throws, naming the field, when an id is missing or the
 * view has the wrong type. The binding is created once per holder and can be unbound only once.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile

import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.norvino.smartsky.R

import ru.rambler.libs.swipe_layout.SwipeLayout

class `PerformanceListFragment$PerformanceAdapterDelegate$ViewHolder_ViewBinding`(target: PerformanceListFragment.PerformanceAdapterDelegate.ViewHolder, source: View) : Unbinder {
    private var target: PerformanceListFragment.PerformanceAdapterDelegate.ViewHolder? = target

    init {
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout::class.java)
        target.item = Utils.findRequiredView(source, R.id.item, "field 'item'")
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView::class.java)
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", Button::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
