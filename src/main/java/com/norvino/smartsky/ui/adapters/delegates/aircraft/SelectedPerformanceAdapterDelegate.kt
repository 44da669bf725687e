/*
 * Renders PerformanceProfile items as single-choice rows with a radio button and the profile name.
 * isForViewType routes profiles here, and onCreateViewHolder inflates item_selected_performance.
 * The selected uuid is fixed at construction, and this delegate never changes it. A tap only
 * reports the profile through onAircraftSelected and does not move the check itself.
 */
package com.norvino.smartsky.ui.adapters.delegates.aircraft

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.norvino.smartsky.R
import com.norvino.smartsky.models.profile.performance.PerformanceProfile
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder

class SelectedPerformanceAdapterDelegate(
        private val selectedPerformanceUuid: String?,
        private val onAircraftSelected: (PerformanceProfile) -> Unit) :
        BaseAdapterDelegate<PerformanceProfile>() {

    override fun isForViewType(item: Any): Boolean {
        return item is PerformanceProfile
    }

    override fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder<PerformanceProfile> {
        return ViewHolder(parent, R.layout.item_selected_performance)
    }

    inner class ViewHolder(container: ViewGroup, layout: Int) : BaseViewHolder<PerformanceProfile>(container, layout) {

        @BindView(R.id.radioButton)
        lateinit var radioButton: MaterialRadioButton

        @BindView(R.id.abbreviation)
        lateinit var abbreviation: TextView

        override fun bind(item: PerformanceProfile) {
            itemView.setOnClickListener { onAircraftSelected(item) }
            // The checked state is set on every bind, either on or off, so a recycled row never
            // keeps an earlier row's check.
            radioButton.isChecked = item.uuid == selectedPerformanceUuid
            abbreviation.text = item.name
        }

    }
}
