/*
 * Adapter delegate for the aircraft choice list. It claims AircraftProfile items and shows each
 * one as a radio button beside its tail number. Which row is checked depends only on the uuid
 * stored at construction, so after a click the check stays where it was until the rows are bound
 * by a delegate holding another uuid.
 */
package com.norvino.smartsky.ui.adapters.delegates.aircraft

import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.google.android.material.radiobutton.MaterialRadioButton
import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.AircraftProfile
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

/**
 * The checked row is fixed by the uuid given at construction. A click only reports the aircraft and
 * does not move the check itself.
 */
class SelectedAircraftAdapterDelegate(
    private val selectedAircraftUuid: String?,
    private val onAircraftSelected: (AircraftProfile) -> Unit
) : BaseAdapterDelegate<AircraftProfile>() {

    override fun isForViewType(item: Any): Boolean = item is AircraftProfile

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<AircraftProfile> =
        ViewHolder(parent, R.layout.item_selected_performance)

    inner class ViewHolder(container: ViewGroup, layout: Int) : BaseViewHolder<AircraftProfile>(container, layout) {

        @BindView(R.id.radioButton)
        lateinit var radioButton: MaterialRadioButton

        @BindView(R.id.abbreviation)
        lateinit var abbreviation: TextView

        override fun bind(item: AircraftProfile) {
            // The listener captures this item, so it is reset on each bind for the profile the row
            // now shows.
            itemView.setOnClickListener { onAircraftSelected(item) }
            // Set on every bind, so a recycled row never keeps the check of the row it showed
            // before. With a null selection, no profile that has a uuid is checked.
            radioButton.isChecked = item.uuid == selectedAircraftUuid
            abbreviation.text = item.tailNumber
        }
    }
}
