/*
 * Renders AircraftProfile items as swipeable rows that show the tail number and type symbol. The
 * adapter framework calls isForViewType to route an item here, and onCreateViewHolder inflates the
 * item_aircraft row. bind then wires both callbacks for each item. Tapping the row hands the whole
 * profile to onAircraftSelected, while the delete button passes only its uuid to onDeleteAircraft.
 */
package com.norvino.smartsky.ui.adapters.delegates.aircraft

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder
import com.norvino.smartsky.ui.adapters.base.SwipeableViewHolder
import com.norvino.smartsky.ui.adapters.items.ListItem

class AircraftAdapterDelegate(
        private val onAircraftSelected: (AircraftProfile) -> Unit,
        private val onDeleteAircraft: (String) -> Unit) :
        BaseAdapterDelegate<AircraftProfile>() {

    override fun isForViewType(item: Any): Boolean {
        return item is AircraftProfile
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<AircraftProfile> {
        return ViewHolder(parent, R.layout.item_aircraft)
    }

    inner class ViewHolder(container: ViewGroup, layout: Int) : SwipeableViewHolder<AircraftProfile>(container, layout) {

        @BindView(R.id.swipe_layout)
        override lateinit var swipeLayout: ru.rambler.libs.swipe_layout.SwipeLayout

        @BindView(R.id.item)
        lateinit var item: View
        @BindView(R.id.tailNumber)
        lateinit var tailNumber: TextView
        @BindView(R.id.type)
        lateinit var type: TextView
        @BindView(R.id.deleteButton)
        lateinit var deleteButton: Button

        override var listItem: ListItem? = null

        /**
         * Listeners are replaced on every bind, so a recycled holder reports the profile it shows
         * now, not an earlier one. The parameter shadows the item view field, which is why the
         * view is reached through this.item.
         */
        override fun bind(item: AircraftProfile) {
            this.item.setOnClickListener {
                onAircraftSelected(item)
            }
            deleteButton.setOnClickListener { onDeleteAircraft(item.uuid) }
            this.tailNumber.text = item.tailNumber
            this.type.text = item.type.symbol
        }

    }
}
