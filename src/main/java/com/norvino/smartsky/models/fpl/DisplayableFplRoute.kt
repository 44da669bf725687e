/*
 * Row model for a saved route in a list; when the route has no name, the first and last waypoint
 * designators stand in for it.
 */
package com.norvino.smartsky.models.fpl

import com.norvino.smartsky.ui.adapters.items.ListItem

class DisplayableFplRoute(
    val uuid: String,
    private val name: String?,
    val description: String?,
    val wayPoints: List<String>,
    val isCompany: Boolean
) : ListItem {
    /**
     * A null or empty name falls back to defaultName. For example, wayPoints A, B, C gives "A -
     * C"; with fewer than two waypoints the result is null.
     */
    val routeName: String?
        get() = name?.ifEmpty {
            defaultName
        } ?: defaultName

    private val defaultName: String?
        get() = if (wayPoints.size > 1) "${wayPoints.first()} - ${wayPoints.last()}" else null

    override fun getItemId(): String = uuid
}
