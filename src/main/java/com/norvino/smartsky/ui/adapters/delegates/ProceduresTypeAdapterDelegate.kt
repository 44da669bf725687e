/*
 * Adapter delegate for ProceduresTypeItem rows that reuses the item_navigation layout of the
 * navigation row. It fills the title and description from the item's procedure kind and hides the
 * icon. The holder reads item.procedures.type on each bind and hands the whole procedures value to
 * the click callback.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.ProceduresTypeItem
import com.norvino.smartsky.ui.fragments.map.procedures.Procedures

/**
 * Row of a procedure kind (SID, STAR, approach) with its full name; a click reports the
 * procedures of that kind.
 */
class ProceduresTypeAdapterDelegate(private val onClick: (Procedures) -> Unit) :
    BaseAdapterDelegate<ProceduresTypeItem>() {

    override fun isForViewType(item: Any): Boolean = item is ProceduresTypeItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<ProceduresTypeItem> =
        Holder(parent, R.layout.item_navigation)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<ProceduresTypeItem>(parent, layout) {

        @BindView(R.id.icon_item_menu) lateinit var icon: ImageView
        @BindView(R.id.title) lateinit var title: TextView
        @BindView(R.id.description) lateinit var description: TextView

        override fun bind(item: ProceduresTypeItem) {
            val type = item.procedures.type
            // The layout's icon slot is not used here, so it is hidden on every bind; GONE also
            // removes the space it would take.
            icon.visibility = View.GONE
            title.text = type.name
            description.text = type.fullName
            itemView.setOnClickListener { onClick(item.procedures) }
        }
    }
}
