package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.CompoundButton

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.ChoiceItem

/**
 * Row of a choice list: a check box when several items may be chosen, a radio button otherwise.
 * A click in a multi-choice list toggles the item; in a single-choice list it checks the item. In
 * both cases onSelected then gets the item.
 */
class ChoiceAdapterDelegate(
    private val isMultiChoice: Boolean,
    private val onSelected: (ChoiceItem) -> Unit
) : BaseAdapterDelegate<ChoiceItem>() {

    override fun isForViewType(item: Any): Boolean = item is ChoiceItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<ChoiceItem> =
        Holder(parent, if (isMultiChoice) R.layout.item_checkable_material else R.layout.item_checkable_circle)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<ChoiceItem>(parent, layout) {

        @BindView(R.id.checkBox) lateinit var compoundButton: CompoundButton

        override fun bind(item: ChoiceItem) {
            val name = resources.getString(item.name)
            // The description, when there is one, goes on a line of its own under the name.
            compoundButton.text = item.description?.let { "$name\n$it" } ?: name
            compoundButton.isChecked = item.isChecked
            itemView.setOnClickListener {
                item.isChecked = if (isMultiChoice) !item.isChecked else true
                compoundButton.isChecked = item.isChecked
                onSelected(item)
            }
        }
    }
}
