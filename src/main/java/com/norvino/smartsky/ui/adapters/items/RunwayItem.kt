/*
 * A runway row with designator, info, composition and bearing, identified by its uuid.
 */
package com.norvino.smartsky.ui.adapters.items

data class RunwayItem(
    val uuid: String,
    val designator: String,
    val runwayInfo: String,
    val composition: String,
    val bearing: Float
) : ListItem {
    override fun getItemId(): Any = uuid
}
