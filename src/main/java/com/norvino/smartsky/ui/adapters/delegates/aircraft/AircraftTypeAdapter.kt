/*
 * Backs a filterable dropdown of aircraft types that shows each type's symbol. allItems keeps the
 * full list given at construction, and the base adapter's data holds the rows currently shown.
 * Each filter pass builds its subset from allItems, and publishResults swaps the result into data
 * and refreshes the view. Because filtering never starts from the already-filtered data, widening
 * the query brings hidden types back.
 */
package com.norvino.smartsky.ui.adapters.delegates.aircraft

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import butterknife.BindView
import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.AircraftType
import com.norvino.smartsky.ui.adapters.base.BaseListViewAdapter

class AircraftTypeAdapter(items: List<AircraftType>) : BaseListViewAdapter<AircraftType>(items), Filterable {
    /**
     * This reference is captured once, so later reassignments of data in publishResults leave it
     * pointing at the original full list.
     */
    private val allItems = data

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(parent, R.layout.simple_spinner_item)

    inner class ViewHolder(parent: ViewGroup,
                           layoutRes: Int) : BaseViewHolder(parent, layoutRes) {

        @BindView(R.id.text_simple)
        lateinit var textView: TextView

        override fun bind(data: AircraftType) {
            textView.text = data.symbol
        }
    }

    override fun getFilter(): Filter {
        return object: Filter() {
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {
                var seq: String? = charSequence?.toString()?.toUpperCase()
                val results = FilterResults()
                var data: List<AircraftType>? = null
                // Matching ignores case and checks both symbol and model. For example, "ce"
                // becomes "CE" and keeps any type whose upper-cased symbol or model contains CE. A
                // null or empty query restores every item.
                if (seq != null && seq.isNotEmpty()) {
                    data = arrayListOf()
                    for (item in allItems) {
                        if (item.symbol.toUpperCase().contains(seq) || item.model.toUpperCase().contains(seq)) {
                            data.add(item)
                        }
                    }
                } else {
                    data = allItems
                }
                results.values = data
                return results
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                data = filterResults.values as List<AircraftType>
                notifyDataSetChanged()
            }
        }
    }
}
