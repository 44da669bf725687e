/*
 * Shows ChartItem rows in a delegating list adapter: isForViewType claims only ChartItem entries,
 * onCreateViewHolder inflates item_chart into a Holder, and bind fills each row. The two listener
 * lambdas passed in at construction are shared by every holder and receive the row's item when the
 * row or its star is clicked.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.graphics.Color
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.ChartItem

class ChartsAdapterDelegate(
        val selectListener: (ChartItem) -> Unit,
        val starListener: (ChartItem) -> Unit
) : BaseAdapterDelegate<ChartItem>() {

    override fun isForViewType(item: Any) = item is ChartItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<ChartItem> = Holder(parent, R.layout.item_chart)

    inner class Holder(
            parent: ViewGroup,
            layout: Int
    ) : BaseViewHolder<ChartItem>(parent, layout) {

        @BindView(R.id.scheme_name)
        lateinit var name: TextView

        @BindView(R.id.stared)
        lateinit var star: CheckBox

        override fun bind(item: ChartItem) {
            this.name.text = item.name
            this.star.isChecked = item.isChecked
            // Both branches set the background, so a reused holder that last showed an active row
            // does not keep the accent colour on an inactive one.
            if (item.isActive) {
                this.itemView.setBackgroundColor(itemView.resources.getColor(R.color.colorSelectionAccent))
            } else {
                this.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
            // Listeners are set again on every bind so that a click reports the item currently
            // shown; clicking a row that is already active reports nothing.
            this.itemView.setOnClickListener {
                if (!item.isActive)
                    selectListener.invoke(item)
            }
            // The star's shown state is reset only from item.isChecked on the next bind.
            this.star.setOnClickListener {
                starListener.invoke(item)
            }
        }
    }
}
