/*
 * Builds the list of detail rows for one airspace in the map's feature details panel. On first
 * view attach the presenter runs fetchData through wrapInAsyncTask and passes the finished list to
 * the view state; title and description come from AirspaceUIModelProvider. fetchData adds the
 * related NOTAM rows first, then loads the full airspace by uuid from the repository. It then
 * appends FIR NOTAM links, GAMET or SIGMET navigation, schedule, radio and contact rows in that
 * order. The injected fields are set in init, and the lazy providers read context, so they only
 * work after that injection.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources
import android.util.Log

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository
import com.norvino.smartsky.extensions.rx.wrapInAsyncTask
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.meteo.MeteoSummaryMode
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceActivationStatus
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import com.norvino.smartsky.models.notam.NotamDesignatorType
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.NavigationItem
import com.norvino.smartsky.ui.adapters.items.ViewRelatedNotamsItem
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter

import io.reactivex.Single

import javax.inject.Inject

@InjectViewState
class AirspaceDetailsPresenter(private val airspaceInfo: AirspaceInfo) : FeatureDetailsPresenter(airspaceInfo) {

    @Inject
    lateinit var airspaceRepository: AirspaceRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resources: Resources

    /**
     * Airspaces of these types that have a designator get a link to the NOTAMs filed under that
     * designator as an FIR.
     */
    private val firSubTypes by lazy {
        listOf(AirspaceType.FIR, AirspaceType.UIR, AirspaceType.MDP, AirspaceType.VMDP, AirspaceType.KDP)
    }

    /**
     * Lazy, like the providers below, so that context is read only after init has injected it.
     */
    private val notamUiModelProvider by lazy {
        AirspaceNotamUiModelProvider(context)
    }

    private val radioUiModelProvider by lazy {
        RadioUiModelProvider()
    }

    private val timeScheduleUiModelProvider by lazy {
        TimeScheduleUiModelProvider(context)
    }

    private val contactsUiModelProvider by lazy {
        ContactsUiModelProvider(context)
    }

    private val airspaceUIModelProvider by lazy {
        AirspaceUIModelProvider(context)
    }

    init {
        // Fills the lateinit fields. Any provider touched before this line would fail on the
        // uninitialised context.
        SmartSkyApp.getMapComponent().inject(this)
    }

    override fun getTitle(): CharSequence = airspaceUIModelProvider.getTitle(airspaceInfo)

    override fun getDescription(): CharSequence = airspaceUIModelProvider.getDescription(airspaceInfo)

    override fun getActions() = emptyList<ActionItem>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // fetchData runs when the view first attaches. The error handler only logs, so any
        // exception thrown while building the list leaves the view with no details set.
        val disposable = Single.fromCallable { fetchData() }
                .wrapInAsyncTask()
                .subscribe({ details ->
                    viewState.setDetails(details)
                }, { error ->
                    Log.e("AirspaceDetailsPresenter", "Failed to build airspace details", error)
                })
        disposeOnDestroy(disposable)
    }

    private fun fetchData(): List<ListItem> {
        val result: MutableList<ListItem> = mutableListOf()

        airspaceInfo.relatedNotam?.let {
            result.addAll(notamUiModelProvider.get(it))
        }

        // If uuid is null or the repository finds nothing, the list holds only the NOTAM rows, or
        // nothing at all.
        airspaceInfo.uuid?.let { uuid ->
            airspaceRepository.getDetails(uuid)?.let { airspace ->
                if (airspace.type in firSubTypes && airspace.designator != null) {
                    val firTitle = airspace.designator
                    result.add(ViewRelatedNotamsItem(firTitle) {
                        mapRouter.showNotamsFragment(airspace.designator, NotamDesignatorType.FIR)
                    })
                }

                if (airspace.type == AirspaceType.MET) {
                    // the first four characters of the MET area name are used as the GAMET designator
                    val zone = airspace.name?.substring(0, 4)
                    // A Section separates the GAMET row from the rows before it. For example, the
                    // name "ABCD North" gives the zone "ABCD".
                    zone?.let {
                        result.add(Section())
                        result.add(NavigationItem(it, R.string.gamet, itemClickListener = {
                            mapRouter.showMeteoFragment(it, MeteoSummaryMode.GAMET)
                        }))
                    }
                }

                // Only a plain FIR gets a SIGMET row. UIR and the other FIR-family types get just
                // the NOTAM link above.
                if (airspace.type == AirspaceType.FIR && airspace.designator != null) {
                    result.add(NavigationItem(airspace.designator, R.string.sigmet, itemClickListener = {
                        mapRouter.showMeteoFragment(airspace.designator, MeteoSummaryMode.SIGMET)
                    }))
                }

                // Airspaces not available for activation show their stored timesheet. Those
                // available for activation show the "announced by NOTAM" note only when no related
                // NOTAM was listed, because the NOTAM rows already carry a schedule.
                if (airspace.status != AirspaceActivationStatus.AVBL_FOR_ACTIVATION) {
                    result.add(timeScheduleUiModelProvider.timeScheduleSectionHeader)
                    result.addAll(timeScheduleUiModelProvider.get(airspace.timesheet))
                } else if (airspaceInfo.relatedNotam == null) {
                    result.add(timeScheduleUiModelProvider.timeScheduleSectionHeader)
                    result.add(SimpleTextItem(resources.getString(R.string.timesheet_announced_by_notam)))
                }
                // Radio and contact rows are appended whatever the activation status is.
                result.addAll(radioUiModelProvider.get(airspace.radio))
                result.addAll(contactsUiModelProvider.get(airspace.organisations))
            }
        }

        return result
    }
}
