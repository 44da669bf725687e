/*
 * Pairs an icon drawable with the callback to run when that icon is clicked.
 */
package com.norvino.smartsky.ui.adapters.items

import android.graphics.drawable.Drawable

class SecondaryAction(val icon: Drawable, val clickListener: () -> Unit)
