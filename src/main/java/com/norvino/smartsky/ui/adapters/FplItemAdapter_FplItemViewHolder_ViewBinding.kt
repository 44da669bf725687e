/*
 * Finds the elementName TextView in the source view and assigns it to the holder's name field when
 * constructed. unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.norvino.smartsky.ui.adapters

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.norvino.smartsky.R

class `FplItemAdapter$FplItemViewHolder_ViewBinding`(target: FplItemAdapter.FplItemViewHolder, source: View) : Unbinder {
    private var target: FplItemAdapter.FplItemViewHolder? = null

    init {
        this.target = target
        target.name = Utils.findRequiredViewAsType(source, R.id.elementName, "field 'name'", TextView::class.java)
    }

    override fun unbind() {
        val target: FplItemAdapter.FplItemViewHolder = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.name = null
    }
}
