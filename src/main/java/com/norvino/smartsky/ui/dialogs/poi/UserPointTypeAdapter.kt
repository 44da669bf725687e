/*
 * Supplies the rows of the waypoint-type popup: each entry of the given list becomes a white 14sp
 * text row showing that type's uppercased label from resources.
 */
package com.norvino.smartsky.ui.dialogs.poi

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.norvino.smartsky.R
import com.norvino.smartsky.extensions.android.dp
import com.norvino.smartsky.extensions.android.getFontCompat
import com.norvino.smartsky.extensions.android.font
import com.norvino.smartsky.models.userwaypoint.UserWaypoint

internal class UserPointTypeAdapter(val items: List<UserWaypoint.Type>): BaseAdapter() {

    override fun getCount(): Int = items.size
    override fun getItem(position: Int): UserWaypoint.Type = items[position]
    override fun getItemId(position: Int): Long = 0
    override fun hasStableIds(): Boolean = false

    /**
     * Builds a new TextView on each call, with 16 by 10 padding converted through dp and the label
     * taken from getNameFor for the type at this position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = TextView(parent.context).apply {
            font = parent.context.getFontCompat(R.font.roboto_regular)
            text = resources.getNameFor(getItem(position))
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPaddingRelative(16.dp, 10.dp, 16.dp, 10.dp)
        }
        return view
    }

}
