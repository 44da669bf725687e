/*
 * Builds the info panel that lists what lies around one map coordinate and forwards user actions
 * to the shared map presenter and router. On the first attach it sets the title, the magnetic
 * variation line and the action bar, then starts one background query. The mode picks either
 * nearby points within a fixed range, or a combined list of sunrise and sunset, points, airspace
 * and airway segments. The query turns results into list items, delivers them on the main thread
 * and shows an empty or error view otherwise. Every reattach re-centres the map, and destroying
 * the presenter clears the map selection.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby

import android.content.Context
import android.content.res.Resources
import android.util.Log
import androidx.annotation.DrawableRes
import com.arellomobile.mvp.InjectViewState
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location
import com.norvino.smartsky.R
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.domain.map.nearby.GetAllSelectedNearbyObjectsUseCase
import com.norvino.smartsky.domain.map.nearby.GetNearbyPointsUseCase
import com.norvino.smartsky.extensions.android.getDrawableByPath
import com.norvino.smartsky.extensions.android.getDrawableCompat
import com.norvino.smartsky.extensions.navdata.format
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirwaySegmentInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.MapDisplayable
import com.norvino.smartsky.models.navdata.aeronautical.displayable.NearbyPointInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.MapDrawable
import com.norvino.smartsky.models.navdata.aeronautical.displayable.drawable.PointDrawable
import com.norvino.smartsky.models.navdata.aeronautical.properties.AirspaceType
import com.norvino.smartsky.models.navdata.aeronautical.properties.Length
import com.norvino.smartsky.models.units.LengthUnit
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.ui.adapters.items.AeronauticalObjectItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.SecondaryAction
import com.norvino.smartsky.ui.adapters.items.SunriseSunsetItem
import com.norvino.smartsky.ui.custom.ActionItem
import com.norvino.smartsky.ui.fragments.map.MapPresenter
import com.norvino.smartsky.ui.fragments.map.MapRouter
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirspaceUIModelProvider
import com.norvino.smartsky.utils.GeoUtils
import com.norvino.smartsky.utils.TimeUtils
import io.reactivex.Single
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt

@InjectViewState
class NearbyObjectsPresenter(
        params: NearbyParams,
        private val context: Context,
        private val resources: Resources,
        private val locationManager: LocationManager,
        private val mapRouter: MapRouter,
        private val mapPresenter: MapPresenter,
        private val getNearbyPointsUseCase: GetNearbyPointsUseCase,
        private val getAllSelectedNearbyObjectsUseCase: GetAllSelectedNearbyObjectsUseCase
) : BasePresenter<NearbyObjectsView>() {

    /**
     * Wraps a bare coordinate so the map presenter can mark it. The drawable is built on first
     * access, with its label taken from the coordinate's string form.
     */
    class GeoPointMapDisplayable(coordinates: Coordinates) : MapDisplayable {
        override val mapDrawable: MapDrawable by lazy {
            PointDrawable(coordinates, "geo", coordinates.toString())
        }
    }

    private val airspaceUIModelProvider = AirspaceUIModelProvider(context)
    /**
     * Search radius used only in POINTS mode; ALL mode passes no range to its use case.
     */
    private val extendedRange: Length by lazy { Length(25, LengthUnit.KM) }

    private val coordinates = params.coordinates
    private val mode = params.mode

    /**
     * Read once in setupActionBar, so the direct-to action appears only if a location fix existed
     * at first attach. It does not appear later if a fix arrives afterwards.
     */
    private val isLocationAvailable: Boolean
        get() = locationManager.lastKnownLocation != null

    /**
     * Runs once per presenter. The view-state commands issued here are kept and replayed to views
     * that attach later.
     */
    override fun onFirstViewAttach() {
        viewState.setTitle(coordinates.toString())
        viewState.setDescription("${resources.getString(R.string.magnetic_variation)}: (${GeoUtils.getMagneticDeclinationFormatted(coordinates)})")
        setupActionBar()
        fetchNearbyObjects()
    }

    /**
     * In POINTS mode no geo marker is placed; the map is only moved to the coordinate.
     */
    private fun focusOnLocation() {
        if (mode != NearbySearchMode.POINTS) {
            mapPresenter.displayOnMap(GeoPointMapDisplayable(coordinates))
        }
        showLocation(coordinates)
    }

    /**
     * Runs on every attach, including after a configuration change, so the map is re-centred each
     * time the panel comes back.
     */
    override fun attachView(view: NearbyObjectsView) {
        super.attachView(view)
        focusOnLocation()
    }

    /**
     * Both branches yield a Single of list items. The subscription delivers on the main thread and
     * is disposed with the presenter, so no result reaches a destroyed view. The log records the
     * elapsed time from start to result.
     */
    private fun fetchNearbyObjects() {
        val start = System.currentTimeMillis()
        (when (mode) {
            NearbySearchMode.POINTS -> fetchNearbyPoints(extendedRange)
            NearbySearchMode.ALL -> fetchAll()
        }).observeOnMainThread()
                .subscribe({ data: List<ListItem> ->
                    onResult(data)
                    Log.d("NearbyObjects", "sqlite query completed for: ${System.currentTimeMillis() - start} ms")
                }, { error: Throwable ->
                    onError()
                    Log.e("NearbyObjects", error.message, error)
                }).disposeOnDestroy()
    }

    private fun fetchNearbyPoints(range: Length): Single<List<ListItem>> = getNearbyPointsUseCase(coordinates, range).map { getNearbySection(it) }

    /**
     * Concatenates three sections in a fixed order: information, points, then airspace. Each
     * section returns an empty list when it has nothing, so only non-empty sections appear.
     */
    private fun fetchAll(): Single<List<ListItem>> = getAllSelectedNearbyObjectsUseCase(coordinates).map { result ->
        getSunriseSunsetSection(coordinates) +
        getNearbySection(result.points) +
        getAirspaceSection(result.airspace, result.segments)
    }

    /**
     * The empty view appears only when every section came back empty.
     */
    private fun onResult(data: List<ListItem>) {
        if (data.isEmpty()) {
            viewState.showEmptyView()
        } else {
            viewState.setData(data)
        }
    }

    private fun onError() {
        viewState.showErrorView()
    }

    private fun getSunriseSunsetSection(location: Coordinates): List<ListItem> {
        // Uses the current date in UTC at the given coordinate.
        val calculator = SunriseSunsetCalculator(Location(location.latitude, location.longitude), TimeUtils.utcTimeZone)
        val sunrise = calculator.getOfficialSunriseCalendarForDate(GregorianCalendar.getInstance(TimeUtils.utcTimeZone))
        val sunset = calculator.getOfficialSunsetCalendarForDate(GregorianCalendar.getInstance(TimeUtils.utcTimeZone))
        // The calculator can return null for sunrise or sunset. In that case the whole information
        // section, header included, is left out.
        return when {
            sunrise != null && sunset != null -> listOf(
                    Section(R.string.information),
                    SunriseSunsetItem("${GeoUtils.timeFormatter.format(sunrise.time)}, ${GeoUtils.timeFormatter.format(sunset.time)} UTC")
            )
            else -> listOf()
        }
    }

    private fun getNearbySection(points: List<NearbyPointInfo>): List<ListItem> {
        if (points.isNotEmpty()) {
            // The header text takes the number of points as a format argument.
            val title = resources.getString(R.string.nearest_aeronautical_points_title, points.size)
            return listOf(Section(title)) + points.map { nearbyPoint -> nearbyPoint.toItem() }
        }
        return listOf()
    }

    /**
     * Inside with(point), bare this is the point, and this@toItem is the surrounding
     * NearbyPointInfo. A point without a database record gets an empty id.
     */
    private fun NearbyPointInfo.toItem() = with(point) {
        AeronauticalObjectItem(
                id = dbRecord?.id ?: "",
                icon = context.getDrawableByPath(iconPath),
                title = displayName,
                caption = formatDistanceDirection(this@toItem, resources, false),
                onClickListener = { mapRouter.showDetailsFragment(this, true) },
                secondaryAction = createSecondaryAction(R.drawable.ic_directions_black_24dp) { addPointToRoute(Waypoint(this)) }
        )
    }

    private fun getAirspaceSection(airspace: List<AirspaceInfo>, airwaySegments: List<AirwaySegmentInfo>): List<ListItem> {
        val items = mutableListOf<ListItem>()
        // One header covers both airspace and airway segments. The count in the header is the
        // number of airspace entries only.
        if (airspace.isNotEmpty() || airwaySegments.isNotEmpty()) {
            val airspaceTitle = resources.getString(R.string.selected_airspace_title, airspace.size)
            items.add(Section(airspaceTitle))
            items.addAll(airspace.map { airspaceInfo ->
                AeronauticalObjectItem(
                        id = airspaceInfo.uuid ?: UUID.randomUUID().toString(),
                        icon = context.getDrawableCompat(R.drawable.ic_airspace),
                        title = airspaceUIModelProvider.getTitle(airspaceInfo),
                        caption = when (airspaceInfo.type) {
                            // MET airspace is described by its service; every other type is
                            // described by its vertical volume.
                            AirspaceType.MET -> airspaceUIModelProvider.getServiceFormatted(airspaceInfo.service)
                            else -> airspaceUIModelProvider.getAirspaceVolumeFormatted(airspaceInfo.airspaceVolume)
                        },
                        onClickListener = { mapPresenter.displayOnMap(airspaceInfo) },
                        secondaryAction = createSecondaryAction(R.drawable.ic_info_outline_black_24dp) { mapRouter.showDetailsFragment(airspaceInfo, true) }
                )
            })
            // Segments follow all airspace items under the same header. Tapping a segment
            // highlights it on the map, and its info icon opens the details panel.
            items.addAll(airwaySegments.map { airwaySegment ->
                AeronauticalObjectItem(
                        id = airwaySegment.uuid,
                        icon = context.getDrawableCompat(R.drawable.ic_airway_segment),
                        title = airwaySegment.displayName,
                        caption = airwaySegment.airspaceVolume.format(resources),
                        onClickListener = { mapPresenter.displayOnMap(airwaySegment) },
                        secondaryAction = createSecondaryAction(R.drawable.ic_info_outline_black_24dp) { mapRouter.showDetailsFragment(airwaySegment, true) }
                )
            })
        }
        return items
    }

    private fun createSecondaryAction(@DrawableRes drawableId: Int, clickAction: () -> Unit): SecondaryAction {
        return SecondaryAction(
                icon = context.getDrawableCompat(drawableId),
                clickListener = clickAction
        )
    }

    /**
     * The list order fixes the button order: add to route, create user point, optional direct-to,
     * show location.
     */
    private fun setupActionBar() {
        viewState.setupActionsBar(
                mutableListOf<ActionItem>().apply {
                    add(ActionItem(R.string.action_add_point_to_route, R.drawable.ic_directions_black_24dp) {
                        addPointToRoute(Waypoint(coordinates))
                    })
                    add(ActionItem(R.string.action_create_new_user_point, R.drawable.ic_add_location_outlined_24dp) {
                        mapPresenter.onCreateUserWaypoint(coordinates)
                    })
                    if (isLocationAvailable) {
                        add(ActionItem(R.string.action_build_route_direct_to, R.drawable.ic_direct_to_white_24dp) {
                            buildRouteDirectTo(Waypoint(coordinates))
                        })
                    }
                    add(ActionItem(R.string.action_show_location, R.drawable.ic_go_to_location_24dp) {
                        showLocation(coordinates)
                    })
                }
        )
    }

    override fun onDestroy() {
        // Removes any highlight left by displayOnMap calls from this panel before the base
        // teardown.
        mapPresenter.clearSelection()
        super.onDestroy()
    }

    fun addPointToRoute(waypoint: Waypoint) {
        mapPresenter.addPointToRoute(waypoint)
    }

    fun buildRouteDirectTo(waypoint: Waypoint) {
        mapPresenter.buildRouteDirectTo(waypoint)
    }

    /**
     * The no-argument form always targets the panel's own coordinate. The overload below targets
     * any given coordinate.
     */
    fun showLocation() {
        mapPresenter.showLocation(coordinates)
    }

    fun showLocation(coordinates: Coordinates) {
        mapPresenter.showLocation(coordinates)
    }

    fun onSunriseItemClick() {
        mapRouter.showSunriseCalendarFragment(coordinates)
    }

    fun onCloseButtonClick() {
        mapRouter.closeInfoView()
    }

    /**
     * Distances above 1000 m use kilometres with one decimal, for example 1534 gives "1.5 km". Up
     * to 1000 m, whole metres are used, so 1000 gives "1000 m". Locale.US keeps the decimal point
     * a dot. The distance and bearing are joined by a bullet.
     */
    private fun formatDistanceDirection(nearbyPoint: NearbyPointInfo, resources: Resources, useMagneticBearing: Boolean): String {
        val distanceStringValue = when {
            nearbyPoint.distance > 1000 -> String.format(Locale.US, "%.1f ${resources.getString(R.string.km)}", nearbyPoint.distance / 1000)
            else -> "${nearbyPoint.distance.roundToInt()} ${resources.getString(R.string.m)}"
        }
        val magneticDeclination = nearbyPoint.nearbyFrom.magneticDeclination
        val bearingStringValue = when (useMagneticBearing) {
            true -> GeoUtils.getMagneticBearing(nearbyPoint.distance, magneticDeclination)
            false -> GeoUtils.formatBearing(nearbyPoint.bearing)
        }
        return "$distanceStringValue \u2022 $bearingStringValue"
    }
}
