/*
 * Feature row keyed by its name integer; enabled starts false and can change.
 */
package com.norvino.smartsky.ui.adapters.items

data class SubscriptionFeatureItem(
    val name: Int,
    val icon: Int,
    var enabled: Boolean = false
) : ListItem {
    override fun getItemId(): Any = name
}
