/*
 * A clickable list row with icon, title and caption; its string id serves as the row identity.
 */
package com.norvino.smartsky.ui.adapters.items

import android.graphics.drawable.Drawable

data class AeronauticalObjectItem(
    val id: String,
    val icon: Drawable?,
    val title: CharSequence,
    val caption: CharSequence,
    val onClickListener: () -> Unit,
    val secondaryAction: SecondaryAction?
) : ListItem {

    override fun getItemId(): Any = id

}
