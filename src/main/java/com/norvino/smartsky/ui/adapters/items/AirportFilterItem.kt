/*
 * Checkable row over a SimpleFilter; its name and checked state read and write straight through to
 * it.
 */
package com.norvino.smartsky.ui.adapters.items

import com.norvino.smartsky.models.airfields.schemes.SimpleFilter

data class AirportFilterItem(val filter: SimpleFilter) : CheckableItem {

    override val nameString: String get() = filter.filterName
    override var isChecked: Boolean
        get() = filter.isChecked
        set(value) {
            filter.isChecked = value
        }

}
