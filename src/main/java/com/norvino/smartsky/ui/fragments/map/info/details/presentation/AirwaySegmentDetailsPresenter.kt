/*
 * Presents the details of one airway segment: title, vertical limits and an information list built
 * from repository data. Dependencies are injected from the map component during construction,
 * before any override can run. getTitle and getDescription use only the AirwaySegmentInfo passed
 * in. onFirstViewAttach loads the fuller details by uuid and pushes a list of sections and
 * property rows to the view state. Segments offer no actions.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository
import com.norvino.smartsky.extensions.navdata.format
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.PropertyValueItem
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsView

import java.util.Locale

import javax.inject.Inject

@InjectViewState
class AirwaySegmentDetailsPresenter(
    private val segmentInfo: AirwaySegmentInfo
) : FeatureDetailsPresenter(segmentInfo) {

    /**
     * Injection runs at construction, so the lateinit fields are set before onFirstViewAttach or
     * any getter reads them.
     */
    init {
        SmartSkyApp.getMapComponent().inject(this)
    }

    @Inject
    lateinit var airwaySegmentRepo: AirwaySegmentRepository
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var resources: Resources

    override fun getTitle(): CharSequence = getTitle(segmentInfo)

    override fun getDescription(): CharSequence = segmentInfo.airspaceVolume.format(resources)

    override fun getActions(): List<ActionItem> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // When the repository has no details for this uuid, the presenter sends no details list to
        // the view.
        val details = airwaySegmentRepo.getDetails(segmentInfo.uuid) ?: return

        val detailsItems = mutableListOf<ListItem>()

        detailsItems.add(Section(R.string.information))
        if (details.isTwoWay) {
            detailsItems.add(PropertyValueItem(propertyRes = R.string.direction, value = resources.getString(R.string.two_way)))
        } else {
            detailsItems.add(PropertyValueItem(propertyRes = R.string.direction, value = resources.getString(R.string.one_way)))
        }
        // Magnetic track is preferred and the true track is shown only when it is null, both as
        // whole degrees, e.g. 87.4 gives "87°M".
        details.magneticTrack?.let { mTrack ->
            detailsItems.add(PropertyValueItem(propertyRes = R.string.magneticCourse, value = mTrack.let { "%.0f°M".format(Locale.US, it) }))
        } ?: details.trueTrack?.let { tTrack ->
            detailsItems.add(PropertyValueItem(propertyRes = R.string.trueCourse, value = tTrack.let { "%.0f°".format(Locale.US, it) }))
        }
        // Reverse tracks follow the same preference but keep one decimal, e.g. 267.36 gives
        // "267.4°M".
        details.reverseMagneticTrack?.let { rmTrack ->
            detailsItems.add(PropertyValueItem(propertyRes = R.string.reverseMagneticCourse, value = rmTrack.let { "%.1f°M".format(Locale.US, it) }))
        } ?: details.reverseTrueTrack?.let { rtTrack ->
            detailsItems.add(PropertyValueItem(propertyRes = R.string.reverseTrueCourse, value = rtTrack.let { "%.1f°".format(Locale.US, it) }))
        }
        // Length and widths are shown with toString, without a unit or any rounding.
        details.length?.let { length ->
            detailsItems.add(PropertyValueItem(propertyRes = R.string.length, value = length.toString()))
        }
        details.widthLeft?.let { widthLeft ->
            detailsItems.add(PropertyValueItem(propertyRes = R.string.width_left, value = widthLeft.toString()))
        }
        details.widthRight?.let { widthRight ->
            detailsItems.add(PropertyValueItem(propertyRes = R.string.width_right, value = widthRight.toString()))
        }

        (viewState as FeatureDetailsView).setDetails(detailsItems)
    }

    /**
     * Builds "designator (start → end)" from the linkToDb of each endpoint, using ↔ when the
     * segment is two-way; this reads isTwoWay from the info, while the direction row reads it from
     * the loaded details.
     */
    fun getTitle(info: AirwaySegmentInfo): String = "${info.designator} (${info.start.linkToDb} ${if(info.isTwoWay) "↔" else "→"} ${info.end.linkToDb})"
}
