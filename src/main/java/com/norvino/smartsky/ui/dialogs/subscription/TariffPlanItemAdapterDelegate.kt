package com.norvino.smartsky.ui.dialogs.subscription

import android.view.ViewGroup
import android.widget.CompoundButton

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

/**
 * Tariff plan row of the plan popup: the plan with a radio button checked for the current plan. A
 * click reports the plan.
 */
class TariffPlanItemAdapterDelegate(private val onSelected: (TariffPlanItem) -> Unit) :
    BaseAdapterDelegate<TariffPlanItem>() {

    override fun isForViewType(item: Any): Boolean = item is TariffPlanItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<TariffPlanItem> =
        Holder(parent, R.layout.item_checkable_circle)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<TariffPlanItem>(parent, layout) {

        @BindView(R.id.checkBox) lateinit var compoundButton: CompoundButton

        override fun bind(item: TariffPlanItem) {
            compoundButton.text = item.plan
            compoundButton.isChecked = item.selected
            itemView.setOnClickListener { onSelected(item) }
        }
    }
}
