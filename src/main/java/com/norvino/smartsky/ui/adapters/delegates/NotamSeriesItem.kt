/*
 * List entry heading a NOTAM series, identified by its series string, expanded by default.
 */
package com.norvino.smartsky.ui.adapters.delegates

import com.norvino.smartsky.ui.adapters.items.ListItem

class NotamSeriesItem(val series: String, val childCount: Int, var isExpanded: Boolean = true) : ListItem {
    override fun getItemId(): Any {
        return series
    }
}
