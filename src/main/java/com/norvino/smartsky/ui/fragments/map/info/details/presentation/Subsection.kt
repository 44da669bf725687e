/*
 * A list row holding a string resource id, which is also its item id.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.norvino.smartsky.ui.adapters.items.ListItem

class Subsection(val phone: Int) : ListItem {

    override fun getItemId(): Any =
        phone
}
