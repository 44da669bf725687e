/*
 * Shows AdvancedSettings rows with a name, a leading icon and a state column. bind reads the
 * item's state as a DisplayableState: when it gives a string resource, that text is shown, and
 * otherwise an empty text with a forward arrow is shown instead. A click on a row hands the item
 * to the listener given at construction.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.models.DisplayableState
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.AdvancedSettings
import com.norvino.smartsky.ui.adapters.items.SettingsItem

/**
 * The listener takes any SettingsItem, and each AdvancedSettings row is passed to it as one.
 */
class ExpandedSettingsAdapterDelegate(
        val onClickListener: (SettingsItem<*>) -> Unit
) : BaseAdapterDelegate<AdvancedSettings<*>>() {

    override fun isForViewType(item: Any) = item is AdvancedSettings<*>

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<AdvancedSettings<*>> = Holder(parent, R.layout.item_expanded_settings)

    inner class Holder(parent: ViewGroup, layoutRes: Int) : BaseViewHolder<AdvancedSettings<*>>(parent, layoutRes) {

        @BindView(R.id.settingsName)
        lateinit var settingsName: TextView
        @BindView(R.id.settingsState)
        lateinit var settingsState: TextView

        override fun bind(item: AdvancedSettings<*>) {
            itemView.setOnClickListener { onClickListener(item) }
            settingsName.setText(item.name)
            // item.drawable is used as a start drawable resource id, and the zeros leave the top,
            // end and bottom sides empty.
            settingsName.setCompoundDrawablesRelativeWithIntrinsicBounds(item.drawable, 0, 0, 0)
            // A state that is not null and not a DisplayableState makes this cast throw; a null
            // state is allowed and leads to the arrow branch.
            val state = item.state as DisplayableState?
            with(state) {
                // A state whose displayStringRes is 0 is shown like a null state, as an empty text
                // with the arrow. Each branch sets both text and drawable, so a reused holder
                // keeps nothing from the other branch.
                if (state != null && state.displayStringRes != 0) {
                    settingsState.setText(state.displayStringRes)
                    settingsState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    settingsState.text = ""
                    settingsState.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_arrow_forward_24dp, 0, 0, 0)
                }
            }
        }
    }
}
