/*
 * Shows a list of section and label rows in a RecyclerView. getItemViewType passes each item's
 * type through, onCreateViewHolder turns TYPE_SECTION into a section holder and every other type
 * into a label holder, and onBindViewHolder hands the item at that position to the holder's bind.
 */
package com.norvino.smartsky.ui.fragments.map.info.calendar

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.listitems.BaseListItem
import com.norvino.smartsky.models.listitems.LabelObject
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

/**
 * Sunrise and sunset times of a day: section rows carry a title, item rows a LabelObject (name
 * and time). setData only stores; callers notify the adapter.
 */
class SunriseInfoAdapter : RecyclerView.Adapter<BaseViewHolder<BaseListItem<*>>>() {

    /**
     * Starts empty, so the adapter reports zero rows until setData is called.
     */
    private var data: List<BaseListItem<*>> = emptyList()

    /**
     * Keeps the given list itself, so later changes to it show up on the next bind.
     */
    fun setData(data: List<BaseListItem<*>>) {
        this.data = data
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].type

    /**
     * Any type other than TYPE_SECTION gets a label row, whose bind casts data to LabelObject and
     * throws ClassCastException for anything else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListItem<*>> =
        if (viewType == BaseListItem.TYPE_SECTION) SectionViewHolder(parent, R.layout.item_section_default)
        else LabelViewHolder(parent, R.layout.item_property_value_one_line)

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListItem<*>>, position: Int) {
        holder.bind(data[position])
    }

    inner class SectionViewHolder(parent: ViewGroup, layout: Int) : BaseViewHolder<BaseListItem<*>>(parent, layout) {

        // The root view of item_section_default is the TextView itself.
        val title: TextView = itemView as TextView

        override fun bind(itemModel: BaseListItem<*>) {
            // A null data gives null text, which the TextView shows as empty.
            title.text = itemModel.data?.toString()
        }
    }

    inner class LabelViewHolder(parent: ViewGroup, layout: Int) : BaseViewHolder<BaseListItem<*>>(parent, layout) {

        @BindView(R.id.propertyName) lateinit var name: TextView
        @BindView(R.id.propertyValue) lateinit var value: TextView

        override fun bind(itemModel: BaseListItem<*>) {
            val label = itemModel.data as LabelObject
            name.text = label.name
            value.text = label.value
        }
    }
}
