/*
 * Turns radios into detail-list rows: radios without a frequency are dropped, the rest are sorted
 * by type, and a radio section header goes first only when at least one row remains, so empty
 * input gives an empty list.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import com.norvino.smartsky.R
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.properties.Radio
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.RadioItem

class RadioUiModelProvider {

    fun get(radioList: List<Radio>) : List<ListItem> {
        return mutableListOf<ListItem>().apply {
            val radioItems = radioList
                .asSequence()
                .filter { it.frequency != null }
                .sortedBy { it.type }
                .withIndex()
                .map { (index, radio) ->
                    RadioItem(
                        id = "radio_$index",
                        frequency = radio.frequency!!,
                        type = radio.type,
                        callSign = radio.callSign
                    )
                }
                .toList()
                .takeUnless { it.isEmpty() }

            if (radioItems != null) {
                add(Section(R.string.radio))
                addAll(radioItems)
            }
        }
    }
}
