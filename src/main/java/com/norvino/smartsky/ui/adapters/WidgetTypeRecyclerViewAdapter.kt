/*
 * Shows a flat list as two kinds of rows: a position's view type depends only on whether its item
 * is a WidgetType. Group rows show the item's toString, and widget rows show a checkbox with the
 * type's display text. setCurrentSelected stores the chosen type and redraws every row, so the old
 * check mark clears and the new one appears. A click only reports the type to the listener; the
 * adapter does not change the selection itself.
 */
package com.norvino.smartsky.ui.adapters

import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

/**
 * Widget types under group headers: String items are headers, WidgetType items are choices. The
 * current type is checked; a click on a type reports it.
 */
class WidgetTypeRecyclerViewAdapter(private val items: List<Any>) : RecyclerView.Adapter<BaseViewHolder<Any>>() {

    private var currentSelected: WidgetType? = null
    private var listener: ((WidgetType) -> Unit)? = null

    fun setCurrentSelected(type: WidgetType?) {
        currentSelected = type
        // The whole list is redrawn because the position of the previously checked row is not
        // tracked.
        notifyDataSetChanged()
    }

    fun setListener(listener: (WidgetType) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not a WidgetType becomes a group row; for example, a header string followed
     * by a WidgetType gives view types 0 and 1.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is WidgetType) TYPE_WIDGET else TYPE_GROUP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> =
        if (viewType == TYPE_WIDGET) WidgetViewHolder(parent, R.layout.item_checkable_circle)
        else GroupViewHolder(parent, R.layout.item_section_default)

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        holder.bind(items[position])
    }

    inner class GroupViewHolder(parent: ViewGroup, layout: Int) : BaseViewHolder<Any>(parent, layout) {

        // The root view of item_section_default is the TextView itself.
        val groupName: TextView = itemView as TextView

        override fun bind(itemModel: Any) {
            groupName.text = itemModel.toString()
        }
    }

    inner class WidgetViewHolder(parent: ViewGroup, layout: Int) : BaseViewHolder<Any>(parent, layout) {

        @BindView(R.id.checkBox) lateinit var compoundButton: CompoundButton

        override fun bind(itemModel: Any) {
            // The cast holds because only TYPE_WIDGET positions get a WidgetViewHolder.
            val type = itemModel as WidgetType
            compoundButton.setText(type.displayRes)
            // With no current selection, no row is checked.
            compoundButton.isChecked = type == currentSelected
            // The listener is read at click time, so one set after binding still receives clicks;
            // with none set, a click does nothing.
            itemView.setOnClickListener { listener?.invoke(type) }
        }
    }

    companion object {
        private const val TYPE_GROUP = 0
        private const val TYPE_WIDGET = 1
    }
}
