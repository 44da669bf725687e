/*
 * List item holding a phone number and an optional title. Its id is the number's text, so two
 * items with the same number share an id.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.norvino.smartsky.ui.adapters.items.ListItem

class PhoneItem(val phoneNumber: CharSequence, val title: String? = null) : ListItem {
    override fun getItemId(): Any = phoneNumber.toString()
}
