/*
 * Selects a bottom navigation item by its position in the menu rather than by its ID.
 */
package com.norvino.smartsky.extensions.view

import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setCurrentItemPosition(itemPosition: Int) {
    val item = menu.getItem(itemPosition)

    selectedItemId = item.itemId
}
