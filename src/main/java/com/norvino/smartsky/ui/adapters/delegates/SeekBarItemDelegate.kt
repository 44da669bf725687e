/*
 * Adapter delegate for SeekBarItem rows. bind sets the bar's range to the indices of
 * NavigationSettings.THRESHOLD_VALUES, shows the item's position and installs a listener. That
 * listener updates the meter label while dragging and calls onChanged once on release. showValue
 * serves both paths and maps an index to its threshold value.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.SeekBarItem

/**
 * Setting picked on a seek bar over the waypoint pass thresholds; the position is an index into
 * NavigationSettings.THRESHOLD_VALUES, and the value in meters is shown beside the title. The new
 * position is reported when the user lets go of the bar.
 */
class SeekBarItemDelegate(private val onChanged: (SeekBarItem, Int) -> Unit) : BaseAdapterDelegate<SeekBarItem>() {

    override fun isForViewType(item: Any): Boolean = item is SeekBarItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<SeekBarItem> =
        Holder(parent, R.layout.item_seek_bar)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<SeekBarItem>(parent, layout) {

        @BindView(R.id.title) lateinit var title: TextView
        @BindView(R.id.state) lateinit var value: TextView
        @BindView(R.id.progress) lateinit var seekBar: SeekBar

        override fun bind(item: SeekBarItem) {
            title.setText(item.title)
            // Clearing the listener first keeps the previous item's listener from reacting while
            // max and progress are changed below.
            seekBar.setOnSeekBarChangeListener(null)
            // With, say, five thresholds max becomes 4, so positions run from 0 to 4, one per
            // entry.
            seekBar.max = NavigationSettings.THRESHOLD_VALUES.size - 1
            seekBar.progress = item.position
            showValue(item.position)
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    showValue(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    onChanged(item, seekBar.progress)
                }
            })
        }

        private fun showValue(position: Int) {
            // A position outside the list, such as a stored index past the last entry, leaves the
            // label unchanged instead of throwing.
            val meters = NavigationSettings.THRESHOLD_VALUES.getOrNull(position) ?: return
            value.text = "$meters ${resources.getString(R.string.m)}"
        }
    }
}
