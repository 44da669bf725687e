/*
 * Builds the details panel for a designated point from the DesignatedPointInfo it is given, with
 * no repository lookup. The title is the point's designator and the description is a fixed string
 * resource. On first view attach, the base class runs first, then one "information" section is
 * pushed to the view with reporting type, magnetic variation and coordinates.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.displayable.DesignatedPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.ReportingType
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.PropertyValueItem
import com.norvino.smartsky.utils.GeoUtils

import javax.inject.Inject

@InjectViewState
class DesignatedPointDetailsPresenter(
        private val designatedPointInfo: DesignatedPointInfo
) : PointFeatureDetailsPresenter(designatedPointInfo) {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resources: Resources

    /**
     * Context and Resources are filled here, so they are ready before any title, description or
     * details call reads them.
     */
    init {
        SmartSkyApp.getMapComponent().inject(this)
    }

    override fun getTitle(): CharSequence =
        designatedPointInfo.designator

    override fun getDescription(): CharSequence =
        resources.getString(R.string.designated_point)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        designatedPointInfo.run {
            val details = mutableListOf<ListItem>()
            details.add(Section(R.string.information))
            // The when has no else branch, so adding a ReportingType value stops compilation until
            // it is mapped to a string.
            details.add(PropertyValueItem(propertyRes = R.string.reporting_type, value = resources.getString(
                    when (reportingType) {
                        ReportingType.COMPULSORY -> R.string.compulsory
                        ReportingType.ON_REQUEST -> R.string.on_request
                    }
            )))
            // Magnetic variation is computed from the point's coordinates through GeoUtils rather
            // than read from the point data.
            details.add(PropertyValueItem(propertyRes = R.string.magnetic_variation, value = GeoUtils.getMagneticDeclinationFormatted(coordinates)))
            details.add(PropertyValueItem(propertyRes = R.string.coordinates, value = coordinates.toString()))
            viewState.setDetails(details)
        }
    }
}
