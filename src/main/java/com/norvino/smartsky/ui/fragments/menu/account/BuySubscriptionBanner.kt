/*
 * Marks a list row that always reports item id 0.
 */
package com.norvino.smartsky.ui.fragments.menu.account

import com.norvino.smartsky.ui.adapters.items.ListItem

class BuySubscriptionBanner : ListItem {

    override fun getItemId(): Any = 0
}
