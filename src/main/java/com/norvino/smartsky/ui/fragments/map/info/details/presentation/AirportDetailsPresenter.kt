/*
 * Presents an airport or heliport in the map's feature details panel. The title and description
 * come from the passed AirportHeliportInfo, and getActions places chart actions among the base
 * class's actions. On first view attach it loads the full AirportHeliport record, turns it into
 * list items and pushes them to the view state. Dependencies are injected in init. getActions also
 * refreshes linkedAirport and georeferencedCharts as a side effect.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation

import android.content.Context
import android.content.res.Resources
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.meteo.MeteoSummaryMode
import com.norvino.smartsky.models.navdata.aeronautical.AirportHeliport
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirportHeliportInfo
import com.norvino.smartsky.models.notam.NotamDesignatorType
import com.norvino.smartsky.repository.ChartsRepository
import com.norvino.smartsky.ui.activity.main.routing.MainRouter
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.NavigationItem
import com.norvino.smartsky.ui.adapters.items.PropertyValueItem
import com.norvino.smartsky.ui.adapters.items.ViewRelatedNotamsItem
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.utils.GeoUtils
import io.reactivex.Single
import javax.inject.Inject

@InjectViewState
class AirportDetailsPresenter(private val airportInfo: AirportHeliportInfo) :
    PointFeatureDetailsPresenter(airportInfo) {

    init {
        // Fills the lateinit fields below. Reading any of them before this runs throws
        // UninitializedPropertyAccessException.
        SmartSkyApp.getMapComponent().inject(this)
    }

    override fun getTitle(): CharSequence {
        return airportInfo.displayName
    }

    override fun getDescription(): CharSequence {
        // An empty description is shown when no string resource matches the type and control type.
        return getAirportHeliportTypeString(airportInfo, resources) ?: ""
    }

    override fun getActions(): List<ActionItem> {
        val actionItems = ArrayList<ActionItem>()

        // The base class must include the show location action. If it does not, indexOfFirst
        // returns -1 and the addAll below throws IndexOutOfBoundsException.
        val showLocationItemIndex =
            super.getActions().indexOfFirst { it.name == R.string.action_show_location }

        // Looked up again on each call. A null result means neither chart action is added.
        linkedAirport = localDataSource.getAirport(airportInfo.designator, airportInfo.name)
        georeferencedCharts = linkedAirport?.uuid?.let { chartsRepository.getGeoreferencedCharts(it) }

        linkedAirport?.let {
            // A locally stored airport gets the open charts action. Otherwise it gets the download
            // charts action.
            val (name, icon) = if (it.isExist()) {
                R.string.action_open_charts to R.drawable.ic_open_folder_outlined_24dp
            } else {
                R.string.action_download_charts to R.drawable.ic_file_download_black_24dp
            }

            actionItems.add(
                ActionItem(
                    name = name,
                    icon = icon,
                    clickListener = {
                        mainRouter.navigateToChartsLibrary(it)
                        mapRouter.closeInfoView()
                    }
                )
            )
        }

        georeferencedCharts?.let { charts ->
            actionItems.add(
                ActionItem(
                    name = R.string.action_show_charts,
                    icon = R.drawable.ic_filter_white_24dp,
                    clickListener = {
                        mapPresenter.addChartPlateOnMap(charts)
                    }
                )
            )
        }

        // For example, a base list [A, ShowLocation, B] with both chart actions becomes [A, open,
        // show charts, ShowLocation, B].
        val actions = super.getActions().toMutableList()

        // Chart actions are placed right before the "show location" action
        actions.addAll(showLocationItemIndex, actionItems)

        return actions
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A missing record becomes an error, and the empty error handler drops it, so the view
        // keeps no details. No scheduler is set, so the lookup runs on the thread that subscribes.
        val observable = Single.fromCallable { airportHeliportRepository.getDetails(airportInfo.uuid) ?: throw IllegalStateException() }
            .map { createUiModel(it) }
            .subscribe(
                { model -> viewState.setDetails(model) },
                {}
            )

        // Disposes the subscription when the presenter is destroyed, so a late result is not
        // delivered.
        disposeOnDestroy(observable)
    }

    /**
     * Builds the list in this order: the NOTAM and TAF/METAR rows (only with an ICAO code), runway
     * sections, the Information header, coordinates, the optional magnetic variation and
     * elevation, and then radio items.
     */
    private fun createUiModel(airport: AirportHeliport): List<ListItem> {
        val items = ArrayList<ListItem>()

        val icaoCode = airport.icaoCode
        if (icaoCode != null) {
            items.add(
                ViewRelatedNotamsItem(
                    icaoCode
                ) {
                    // The code is captured from the local val, so the click uses the value that
                    // was checked for null.
                    mapRouter.showNotamsFragment(icaoCode, NotamDesignatorType.ARP)
                }
            )
            items.add(
                NavigationItem(
                    id = icaoCode,
                    title = R.string.taf_metar,
                    itemClickListener = { mapRouter.showMeteoFragment(icaoCode, MeteoSummaryMode.METAR) }
                )
            )
        }

        items += runwayUiModelsProvider.getRunwaySectionUiModels(airport.runways)

        items.add(Section(R.string.information))

        val coordinates = airport.coordinates.toString()
        items.add(PropertyValueItem(propertyRes = R.string.coordinates, value = coordinates))

        airport.magneticVariation?.let { magneticVariation ->
            val declinationString = GeoUtils.formatMagneticDeclination(magneticVariation)
            items.add(
                PropertyValueItem(
                    propertyRes = R.string.magnetic_variation,
                    value = declinationString
                )
            )
        }

        airport.elevation?.let {
            items.add(
                PropertyValueItem(
                    propertyRes = R.string.elevation,
                    value = it.toString()
                )
            )
        }

        items += radioUiModelProvider.get(airport.radio)

        return items
    }

    /**
     * Builds a resource name from the lowercased type name plus "_" and the lowercased control
     * type name. A type X with control Y gives "x_y", and a type with no control type gives just
     * "x".
     */
    private fun getAirportHeliportTypeString(
        airportHeliportInfo: AirportHeliportInfo,
        resources: Resources
    ): String? {
        val typeName = airportHeliportInfo.type?.name?.lowercase() ?: ""
        val controlTypeName =
            airportHeliportInfo.controlType?.name?.lowercase()?.let { "_$it" } ?: ""
        val resId =
            context.resources.getIdentifier(
                typeName + controlTypeName,
                "string",
                context.packageName
            )
        // getIdentifier returns 0 when no such string exists, and that case is reported as null.
        return if (resId == 0) null else resources.getString(resId)
    }

    /**
     * Lazy, so the injected context is read only on first use, after init has run.
     */
    private val runwayUiModelsProvider by lazy { RunwayUiModelsProvider(context) }

    private val radioUiModelProvider by lazy { RadioUiModelProvider() }

    /**
     * Written by getActions. It is null when there is no linked airport or the repository returns
     * no charts.
     */
    private var georeferencedCharts: GeoreferencedSchemesCollection? = null

    private var linkedAirport: Airport? = null

    @Inject
    lateinit var localDataSource: AirportLocalDataSource

    @Inject
    lateinit var mainRouter: MainRouter

    @Inject
    lateinit var chartsRepository: ChartsRepository

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var airportHeliportRepository: AirportHeliportRepository

}
