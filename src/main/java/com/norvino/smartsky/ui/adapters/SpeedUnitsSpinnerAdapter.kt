/*
 * Feeds every SpeedUnits constant to a spinner, one row per constant in declaration order, each
 * showing the constant's display string resource. A row is inflated only when no view is offered
 * for reuse. Its ViewHolder binds the TextView through ButterKnife and is kept in the view's tag,
 * so recycled rows skip inflation and lookup and only have their text reset.
 */
package com.norvino.smartsky.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.norvino.smartsky.R
import com.norvino.smartsky.models.units.SpeedUnits

class SpeedUnitsSpinnerAdapter : BaseAdapter() {

    /**
     * Every row shares id 0, so ids cannot tell rows apart, which matches hasStableIds returning
     * false.
     */
    override fun getItemId(position: Int): Long = 0

    override fun hasStableIds() = false

    override fun getCount() = SpeedUnits.values().size

    override fun getItem(position: Int) = SpeedUnits.values()[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: SpeedUnitsSpinnerAdapter.ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.simple_spinner_item, parent, false)
            holder = ViewHolder(view)
            holder.text.setText(getItem(position).displayRes)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as SpeedUnitsSpinnerAdapter.ViewHolder
            holder.text.setText(getItem(position).displayRes)
        }

        return view
    }

    inner class ViewHolder(itemView: View) {
        @BindView(R.id.text_simple)
        lateinit var text: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
