/*
 * An aircraft type that can appear as a list item, with nullable category, engine and wake
 * category.
 */
package com.norvino.smartsky.models.profile

import com.norvino.smartsky.ui.adapters.items.ListItem

class AircraftType (
    val uuid: String,
    val manufacturer: String,
    val model: String,
    val symbol: String,
    val category: Category?,
    val engine: Engine?,
    val wakeCategory: WakeCategory?
): ListItem {
    /**
     * Returns only the symbol, so anything that renders the object through toString shows the
     * symbol rather than the manufacturer and model.
     */
    override fun toString(): String {
        return symbol
    }

    /**
     * The uuid is reported as the item id, whatever the other fields hold.
     */
    override fun getItemId(): Any = uuid
}
