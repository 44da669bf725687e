/*
 * Shows a subsection header row whose root view is itself the text view, filled from the item's
 * phone field.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.Subsection

class SubsectionAdapterDelegate : BaseAdapterDelegate<Subsection>() {
    override fun isForViewType(item: Any): Boolean {
        return item is Subsection
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<Subsection> {
        return ViewHolder(parent, R.layout.item_subsection_header)
    }

    inner class ViewHolder(parent: ViewGroup, layoutRes: Int) :
        BaseViewHolder<Subsection>(parent, layoutRes) {
        /**
         * The cast needs the root of item_subsection_header to be a TextView; any other root
         * throws ClassCastException on bind.
         */
        override fun bind(item: Subsection) = with(itemView as TextView) {
            setText(item.phone)
        }
    }


}
