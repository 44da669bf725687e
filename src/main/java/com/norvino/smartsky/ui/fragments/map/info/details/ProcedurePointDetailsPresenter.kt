/*
 * Details presenter for a procedure point. It titles the panel with the point's display name and
 * leaves the description and actions empty. It lists the point's magnetic variation and
 * coordinates under an information section.
 */
package com.norvino.smartsky.ui.fragments.map.info.details

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.displayable.ProcedurePointInfo
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.PropertyValueItem
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.PointFeatureDetailsPresenter
import com.norvino.smartsky.utils.GeoUtils

@InjectViewState
class ProcedurePointDetailsPresenter(
        private val procedurePointInfo: ProcedurePointInfo) : PointFeatureDetailsPresenter(procedurePointInfo) {

    init {
        // Injects this presenter's dependencies from the map component before any view attaches.
        SmartSkyApp.getMapComponent().inject(this)
    }

    override fun getTitle(): CharSequence {
        return procedurePointInfo.displayName
    }

    override fun getDescription(): CharSequence {
        return ""
    }

    override fun getActions(): List<ActionItem> {
        return emptyList()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Row order here is display order: section header, then magnetic variation, then
        // coordinates.
        val items = ArrayList<ListItem>()
        items.add(Section(R.string.information))
        val magneticVariationStr = GeoUtils.getMagneticDeclinationFormatted(procedurePointInfo.coordinates)
        items.add(PropertyValueItem(null, R.string.magnetic_variation, magneticVariationStr))
        val coordStr = procedurePointInfo.coordinates.toString()
        items.add(PropertyValueItem(null, R.string.coordinates, coordStr))
        // Sent through the view state, so the rows are queued and replayed when the panel's view
        // is recreated.
        viewState.setDetails(items)
    }
}
