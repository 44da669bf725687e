package com.norvino.smartsky.ui.adapters.delegates

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.engine.mapbox.location.LocationMarkerType
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.items.MarkerSwitchItem
import com.norvino.smartsky.ui.custom.toggleswitch.ItemToggle
import com.norvino.smartsky.ui.custom.toggleswitch.ToggleSwitch

/**
 * Setting row for the location marker: a toggle between the airplane and the helicopter marker.
 * The toggle position is the marker type, and a change reports the item with the new position.
 */
class MarkerSwitchDelegate(private val onChanged: (MarkerSwitchItem, Int) -> Unit) :
    BaseAdapterDelegate<MarkerSwitchItem>() {

    override fun isForViewType(item: Any): Boolean = item is MarkerSwitchItem

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<MarkerSwitchItem> =
        Holder(parent, R.layout.item_marker_switch)

    inner class Holder(parent: ViewGroup, layout: Int) : BaseViewHolder<MarkerSwitchItem>(parent, layout) {

        @BindView(R.id.title) lateinit var title: TextView
        @BindView(R.id.markerSwitch) lateinit var markerSwitch: ToggleSwitch

        init {
            // Positions follow the marker type codes: AIRPLANE is 0, HELICOPTER is 1.
            markerSwitch.setItems(listOf(
                ItemToggle("", ContextCompat.getDrawable(context, R.drawable.ic_location_marker_airplane)),
                ItemToggle("", ContextCompat.getDrawable(context, R.drawable.ic_location_marker_helicopter))
            ))
        }

        override fun bind(item: MarkerSwitchItem) {
            title.setText(item.title)
            markerSwitch.setOnToggleSwitchChangeListener(null)
            val position = if (item.markerType == LocationMarkerType.HELICOPTER) 1 else 0
            markerSwitch.setCheckedTogglePosition(position, false)
            markerSwitch.setOnToggleSwitchChangeListener { newPosition, _ -> onChanged(item, newPosition) }
        }
    }
}
