/*
 * Shows CheckableItem rows in one of several button styles. The Type given at construction picks
 * in onCreateViewHolder which layout is inflated, while every layout is bound by the same Holder,
 * so each must hold a CompoundButton with id checkBox. A click on a row passes its item to the
 * listener given at construction.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.CompoundButton
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.CheckableItem

/**
 * The type defaults to SIMPLE_CHECK, so callers may pass just the listener, for example as a
 * trailing lambda.
 */
class CheckableItemAdapterDelegate(
        private val checkBoxType: Type = Type.SIMPLE_CHECK,
        private val onClickListener: (CheckableItem) -> Unit
) : BaseAdapterDelegate<CheckableItem>() {

    override fun isForViewType(item: Any) = item is CheckableItem

    /**
     * The when covers every Type constant without an else branch, so a new constant needs its own
     * layout branch here or the code does not compile.
     */
    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<CheckableItem> = when(checkBoxType) {
        Type.SIMPLE_CHECK -> Holder(parent, R.layout.item_checkable_simple)
        Type.MATERIAL_CHECK -> Holder(parent, R.layout.item_checkable_material)
        Type.CIRCLE_CHECK -> Holder(parent, R.layout.item_checkable_circle)
        Type.SWITCH -> Holder(parent, R.layout.item_checkable_switch)
        Type.MATERIAL_NO_ANIMATION -> Holder(parent, R.layout.item_checkable_material_no_animation)
    }

    inner class Holder(parent: ViewGroup, layout: Int) :
                BaseViewHolder<CheckableItem>(parent, layout) {

        @BindView(R.id.checkBox)
        lateinit var compoundButton: CompoundButton

        override fun bind(item: CheckableItem) {
            // a zero resource id means the item carries a plain string name instead
            if (item.name != 0) {
                compoundButton.setText(item.name)
            } else {
                compoundButton.text = item.nameString
            }
            // Set on every bind, so a reused holder never shows the checked state of the item it
            // showed before.
            compoundButton.isChecked = item.isChecked
            // The click only hands the item to the listener; this code does not change
            // item.isChecked, so the row shows a new state only after it is bound again.
            itemView.setOnClickListener { onClickListener(item) }
        }
    }

    enum class Type {
        SIMPLE_CHECK,
        MATERIAL_CHECK,
        CIRCLE_CHECK,
        SWITCH,
        MATERIAL_NO_ANIMATION
    }
}
