/*
 * Wraps NavData as a list item whose identity is the data's uuid.
 */
package com.norvino.smartsky.ui.adapters.delegates

import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.ui.adapters.items.ListItem

class NavDataDownloadableItem(val navData: NavData) : ListItem {
    override fun getItemId(): Any = navData.uuid
}
