/*
 * Wraps one display string, which also serves as the item id.
 */
package com.norvino.smartsky.ui.adapters.items

class SunriseSunsetItem(val sunriseSunset: String) : ListItem {
    override fun getItemId(): Any = sunriseSunset
}
