// Stand-in for Anko commons (org.jetbrains.anko): Menu.itemsSequence(), the one commons helper the app calls.
package org.jetbrains.anko

import android.view.Menu
import android.view.MenuItem

/**
 * The menu's items in menu order, read lazily by index.
 */
fun Menu.itemsSequence(): Sequence<MenuItem> {
    val menu = this
    return generateSequence(0) { it + 1 }
            .takeWhile { it < menu.size() }
            .map { menu.getItem(it) }
}
