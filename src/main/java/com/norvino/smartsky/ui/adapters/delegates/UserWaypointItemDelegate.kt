/*
 * Supplies the list-adapter delegate that claims UserWaypoint items and draws them as swipeable
 * rows. onCreateViewHolder inflates the row layout into a ViewHolder whose widget fields are
 * filled by the generated binding. bind then fills the title, notes and icon. It also sends taps
 * on the row, the edit icon and the delete button to the three callbacks given to the constructor.
 */
package com.norvino.smartsky.ui.adapters.delegates

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.ui.adapters.base.SwipeableItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.SwipeableViewHolder
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.utils.GeoUtils

import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Each callback receives the waypoint bound at the time of the tap.
 */
class UserWaypointItemDelegate(val selectionListener: (item: UserWaypoint) -> Unit,
                               val deleteListener: (item: UserWaypoint) -> Unit,
                               val editButtonClickListener: (item: UserWaypoint) -> Unit) : SwipeableItemAdapterDelegate<UserWaypoint>() {

    override fun isForViewType(item: Any) = item is UserWaypoint

    override fun onCreateViewHolder(parent: ViewGroup): SwipeableViewHolder<UserWaypoint> = ViewHolder(parent, R.layout.item_user_waypoint)

    inner class ViewHolder(parent: ViewGroup, layout: Int) : SwipeableViewHolder<UserWaypoint>(parent, layout) {
        @BindView(R.id.item) lateinit var item: View
        @BindView(R.id.swipe_layout) override lateinit var swipeLayout: SwipeLayout
        @BindView(R.id.poi_image) lateinit var icon: ImageView
        @BindView(R.id.poi_name) lateinit var name: TextView
        @BindView(R.id.poi_notes) lateinit var notes: TextView
        @BindView(R.id.btn_edit) lateinit var editButton: ImageView
        @BindView(R.id.deleteButton) lateinit var deleteButton: Button

        override var listItem: ListItem? = null

        private val colorFilterGrey: ColorMatrixColorFilter
        init {
            // Greyscale matrix using luminance weights for R, G and B
            val matrix = ColorMatrix(floatArrayOf(0.3f, 0.59f, 0.11f, 0f, 0f,
                    0.3f, 0.59f, 0.11f, 0f, 0f,
                    0.3f, 0.59f, 0.11f, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f))
            colorFilterGrey = ColorMatrixColorFilter(matrix)
        }

        // Records the bound item in listItem, then derives the displayed text from its fields.
        override fun bind(item: UserWaypoint) {
            listItem = item
            val coordinates: String = GeoUtils.formatCoordinates(item.coordinates)
            // TextUtils.isEmpty is true for null or "", so an unnamed waypoint is titled with its
            // formatted coordinates.
            val title = if (!TextUtils.isEmpty(item.name)) item.name else coordinates
            // A missing description falls back to the "without notes" string resource.
            val description = if (!TextUtils.isEmpty(item.description)) item.description
            else itemView.resources.getString(R.string.without_notes)
            name.text = title
            // Coordinates always lead the notes. An unnamed waypoint with no description therefore
            // shows its coordinates twice: as the title and above the placeholder.
            notes.text = "$coordinates\n$description"

            // Listeners are set again on every bind, so a recycled holder reports its newly bound
            // waypoint rather than the previous one.
            this.item.setOnClickListener { selectionListener(item) }
            editButton.setOnClickListener{ editButtonClickListener(item) }
            deleteButton.setOnClickListener { deleteListener(item) }

            // Each of the three waypoint types gets its own drawable.
            icon.setImageResource(when (item.type) {
                UserWaypoint.Type.WAYPOINT -> R.drawable.user_waypoint
                UserWaypoint.Type.AIRPORT -> R.drawable.user_airport
                UserWaypoint.Type.HELIPORT -> R.drawable.user_heliport
            })
        }
    }
}
