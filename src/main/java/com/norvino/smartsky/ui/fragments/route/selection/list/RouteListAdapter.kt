/*
 * Shows saved flight-plan routes as swipeable rows in a list built from adapter delegates.
 * isForViewType claims only DisplayableFplRoute items, and onCreateViewHolder inflates item_route
 * for them. bind writes the route's name and second line, then sets three click listeners that
 * pass the route's uuid to the constructor's callbacks. The @BindView fields use the same ids that
 * RouteListAdapter$ViewHolder_ViewBinding looks up.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import butterknife.BindView

import com.norvino.smartsky.R
import com.norvino.smartsky.models.fpl.DisplayableFplRoute
import com.norvino.smartsky.ui.adapters.base.SwipeableItemAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.SwipeableViewHolder
import com.norvino.smartsky.ui.adapters.items.ListItem

import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Saved route row with swipe-to-delete. Every callback gets the route's uuid: a row click selects
 * the route, the info button opens its details and the revealed button deletes it.
 */
class RouteListAdapter(
    private val onSelect: (String) -> Unit,
    private val onInfoClick: (String) -> Unit,
    private val onDelete: (String) -> Unit
) : SwipeableItemAdapterDelegate<DisplayableFplRoute>() {

    /**
     * Returns true only for DisplayableFplRoute items and false for anything else.
     */
    override fun isForViewType(item: Any): Boolean = item is DisplayableFplRoute

    override fun onCreateViewHolder(parent: ViewGroup): SwipeableViewHolder<DisplayableFplRoute> =
        ViewHolder(parent, R.layout.item_route)

    /**
     * The class is inner so that its click listeners can reach the adapter's onSelect, onInfoClick
     * and onDelete.
     */
    inner class ViewHolder(parent: ViewGroup, layout: Int) : SwipeableViewHolder<DisplayableFplRoute>(parent, layout) {

        @BindView(R.id.swipe_layout) override lateinit var swipeLayout: SwipeLayout
        @BindView(R.id.item) lateinit var item: View
        @BindView(R.id.name) lateinit var name: TextView
        @BindView(R.id.routeElements) lateinit var routeElements: TextView
        @BindView(R.id.actionButton) lateinit var infoButton: ImageButton
        @BindView(R.id.deleteButton) lateinit var deleteButton: Button

        // Set to the route on every bind.
        override var listItem: ListItem? = null

        override fun bind(item: DisplayableFplRoute) {
            listItem = item
            // For example, a description of "  " is blank, so waypoints [A, B] are shown as "A B".
            // A null description falls back the same way.
            name.text = item.routeName
            // The description, when there is one, is shown instead of the waypoint list.
            routeElements.text = item.description?.takeIf { it.isNotBlank() } ?: item.wayPoints.joinToString(" ")
            // Every bind replaces the listeners left by the route the recycled row showed before.
            // Each lambda captures the current item, so a click reports the uuid that is shown
            // now.
            this.item.setOnClickListener { onSelect(item.uuid) }
            infoButton.setOnClickListener { onInfoClick(item.uuid) }
            deleteButton.setOnClickListener { onDelete(item.uuid) }
        }
    }
}
