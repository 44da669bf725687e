/*
 * Runs the map screen. On first attach it registers the offline cartography tile source if its
 * file opens as SQLite, listens to two Realm settings objects for night mode and navigation
 * options, and subscribes to route and NOTAM streams. Each attach registers a local broadcast
 * receiver and requests location updates, and each detach undoes both. Once the map is ready it
 * installs camera and long-press listeners and restores the camera from shared preferences. The
 * location button, compass, camera callbacks and location jumps share one tracking-mode integer,
 * and onDestroy removes the Realm listeners and deactivates the tile source this instance created.
 */
package com.norvino.smartsky.ui.fragments.map

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.sqlite.SQLiteDatabase
import android.graphics.PointF
import android.location.Location

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.arellomobile.mvp.InjectViewState
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.domain.map.MapTapSearchUseCase
import com.norvino.smartsky.engine.mapbox.MapBoxEngine
import com.norvino.smartsky.engine.mapbox.location.OnCameraTrackingChangedListener
import com.norvino.smartsky.engine.mapbox.route.RouteLayer
import com.norvino.smartsky.extensions.contains
import com.norvino.smartsky.extensions.info
import com.norvino.smartsky.extensions.android.toCoordinates
import com.norvino.smartsky.extensions.rx.observeOnMainThread
import com.norvino.smartsky.mbtiles.MBTilesServer
import com.norvino.smartsky.mbtiles.MBTilesSource
import com.norvino.smartsky.models.NotamSettingsProvider
import com.norvino.smartsky.models.Optional
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.fpl.FPLItem
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.geojson.geometry.GeoBox
import com.norvino.smartsky.models.map.MapStyle
import com.norvino.smartsky.models.map.settings.MapLayerSettingsProvider
import com.norvino.smartsky.models.map.settings.MapLayersSettings
import com.norvino.smartsky.models.map.settings.NavigationSettingsProvider
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.MapDisplayable
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.models.settings.NightModeState
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.track.toCoordinates
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.navigation.LocationRequestCallback
import com.norvino.smartsky.navigation.foregroundLocationParams
import com.norvino.smartsky.navigation.route.RouteChangeEvent
import com.norvino.smartsky.repository.UserWaypointsRepository
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbySearchMode
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorHelper
import com.norvino.smartsky.utils.AutoNightModeDetector

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.RealmObjectChangeListener

import java.util.concurrent.TimeUnit

/**
 * Implements the tap, route-edit and camera-tracking listener interfaces, so map layers and the
 * camera call back into this presenter alongside the view.
 */
@InjectViewState
class MapPresenterImpl constructor(
    private val context: Context,
    private val fileUtils: FileUtils,
    private val locationManager: LocationManager,
    private val router: MapRouter,
    private val fplEditorHelper: RouteEditorHelper,
    private val autoNightModeDetector: AutoNightModeDetector,
    private val notamSettingsProvider: NotamSettingsProvider,
    private val userWaypointsRepository: UserWaypointsRepository,
    private val mapTapSearchUseCase: MapTapSearchUseCase
) : BasePresenter<MapView>(),
    MapPresenter,
    MapTapListener,
    RouteLayer.EditModeListener,
    OnCameraTrackingChangedListener {

    /**
     * Per presenter instance: the cartography alert shows at most once, even though
     * initBaseMapMbtilesSource runs again after a download completes.
     */
    private var isFirstLaunch = true
    /**
     * Stays null when a "cartography" source was already registered in MBTilesServer, so onDestroy
     * then deactivates nothing.
     */
    private var baseMapSource: MBTilesSource? = null
    /**
     * Holds the pending tap search; a new tap disposes it, so only the latest tap's result reaches
     * the router.
     */
    private var tapDisposable: Disposable? = null
    /**
     * Both settings objects are read once, at construction; their change listeners are added in
     * onFirstViewAttach and removed in onDestroy.
     */
    private val mapLayersSettings = MapLayerSettingsProvider.getMapLayersSettings(realm)
    private val navigationSettings = NavigationSettingsProvider.getNavigationSettings(realm)
    /**
     * Set only in AUTO night mode; OFF and ON dispose it so detector events stop restyling the
     * map.
     */
    private var autoDetectNightModeDisposable: Disposable? = null
    private var mapboxMap: MapboxMap? = null
    /**
     * Last camera zoom seen; starting at 0.0 means the first camera event with any real zoom hides
     * the ruler.
     */
    private var zoom = 0.0
    /**
     * Compared with each camera position so the compass is only updated when the bearing actually
     * changes.
     */
    override var cameraBearing = 0.0
    // 0 - tracking disabled, 1 - centered on location, 2 - centered and rotated by course
    private var trackingMode = 0
    // Set in onFirstViewAttach and cleared by the first fix it receives.
    private var firstFixCallback: ((Location) -> Unit)? = null

    /**
     * -1 means nothing is being dragged. onEditModeStart sets the value and addPointToRoute reads
     * it to decide between replacing and inserting.
     */
    private var draggedPointIndex: Int = -1
    private var draggedLegIndex: Int = -1

    /**
     * Set by addChartPlateOnMap; onChartPlateLayerClick dereferences it with !!.
     */
    private var georeferencedSchemes: GeoreferencedSchemesCollection? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs before any style is chosen, so the online-map banner reflects whether the local
        // base map opened.
        initBaseMapMbtilesSource()
        // Listeners are added once per presenter, not per attach, matching their removal in
        // onDestroy.
        mapLayersSettings.addChangeListener(mapSettingsChangeListener)
        navigationSettings.addChangeListener(navigationSettingsChangeListener)
        subscribeOnRouteChanges()
        subscribeOnNotamChanges()
        // Centers the map on a fix only while tracking is off, so an active tracking mode is not
        // overridden. attachView, whose first call runs this, requests updates with it.
        firstFixCallback = {
            firstFixCallback = null
            if (trackingMode == 0) {
                setMapPosition(minZoom, it)
            }
        }
    }

    override fun attachView(view: MapView) {
        super.attachView(view)
        // Paired with unregisterReceiver in detachView, so cartography broadcasts are handled only
        // while a view is attached.
        registerReceiver()
        // Until the first fix, with onFirstViewAttach's callback: each style load detaches and
        // re-attaches the view, and a new request replaces the pending callback. After it, no
        // callback: this only resumes updates for the attached view.
        requestLocationUpdates(firstFixCallback)
    }

    override fun detachView(view: MapView) {
        // Reverses both attachView steps before the superclass detaches the view.
        unregisterReceiver()
        locationManager.stopLocationUpdates()
        super.detachView(view)
    }

    internal fun onMapFirstLoaded() {
        // show local map, if loaded, online otherwise
        val nightMode = mapLayersSettings.nightMode
        // setupNightMode also picks local or remote style through getMapStylePath, so this one
        // call covers both choices.
        setupNightMode(nightMode)
    }

    private fun getMapStylePath(isNightModeEnabled: Boolean): String {
        // Builds the styleMap key. Example: a base map that opens, with night mode on, gives
        // "local_style" + "_dark" → LOCAL_STYLE_DARK.
        val key = (if (isBaseMapDownloaded()) "local_style" else "remote_style") +
                if (isNightModeEnabled) "_dark" else "_light"
        // All four combinations are present in styleMap, so the !! cannot fail for any input.
        return styleMap[key]!!
    }

    private fun setupNightMode(nightModeSettings: NightModeState) {
        val isNightMode = when (nightModeSettings) {
            NightModeState.OFF -> {
                // OFF and ON both drop the auto subscription so a delayed detector event cannot
                // switch the style back.
                autoDetectNightModeDisposable?.dispose()
                false
            }
            NightModeState.ON -> {
                autoDetectNightModeDisposable?.dispose()
                true
            }
            NightModeState.AUTO -> {
                // Subscribes for later changes, then applies the detector's current state at once,
                // since the subscription only delivers after a 30-second delay.
                subscribeOnNightModeChanges()
                autoNightModeDetector.isNightModeActive()
            }
        }
        setNightModeEnabled(isNightMode)
    }

    private fun setNightModeEnabled(enabled: Boolean) {
        // Both the style id and the style path are pushed on every change, so night mode and
        // local/remote selection stay in sync.
        viewState.setMapStyle(getMapStyle(enabled))
        viewState.setMapStylePath(getMapStylePath(enabled))
    }

    @MapStyle
    private fun getMapStyle(isNightModeEnabled: Boolean): Int =
        when {
            // Night maps to 0 and day to 1 in the @MapStyle int range.
            isNightModeEnabled -> 0
            else -> 1
        }

    internal fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        // Also stored on the shared MapBoxEngine object so other engine code can reach the same
        // map.
        MapBoxEngine.mapboxMap = mapboxMap
        setupMap(mapboxMap)
    }

    private fun setupMap(mapboxMap: MapboxMap) {
        this.setMapListeners(mapboxMap)
        navigationSettings.also { settings ->
            setKeepNorthUp(settings.isNorthUp)
            // No location argument, so the position comes from the last-location preferences.
            setMapPosition(minZoom)
            viewState.setLocationMarkerType(settings.locationMarkerType)
            viewState.setHsiWidgetVisible(settings.isHsiVisible)
            viewState.setWidgetsPanVisible(settings.isWidgetsVisible)
            viewState.setUseMagneticCourses(settings.isUseMagneticCourses)
        }
    }

    private fun subscribeOnRouteChanges() {
        // Only NEW route events open the route fragment; errors go to an empty handler, so the
        // stream does not crash the presenter.
        disposeOnDestroy(
            fplEditorHelper.routeManager.getRouteObservable()
                .filter { it.type == RouteChangeEvent.Type.NEW }
                .subscribe({
                    router.showRouteFragment()
                }, {})
        )
    }

    private fun subscribeOnNotamChanges() {
        disposeOnDestroy(
            notamSettingsProvider.notamSettings
                .subscribe({ isVisible ->
                    viewState.setNotamLabelVisible(isVisible)
                }, {})
        )
    }

    private fun subscribeOnNightModeChanges() {
        autoDetectNightModeDisposable?.dispose()
        // Replaces any earlier subscription. Each detector emission is applied 30 seconds later on
        // the main thread, where view commands are sent.
        autoDetectNightModeDisposable = disposeOnDestroy(
            autoNightModeDetector.getNightModeObservable()
                .delay(30, TimeUnit.SECONDS)
                .observeOnMainThread()
                .subscribe({ isNightModeEnabled ->
                    setNightModeEnabled(isNightModeEnabled)
                }, {})
        )
    }

    private fun setKeepNorthUp(northUp: Boolean) {
        // Turning north-up on also cancels tracking and rotates the map to bearing 0 through
        // onCompassClicked; turning it off only updates the view flag.
        if (northUp) onCompassClicked()
        viewState.setNorthUp(northUp)
    }

    private val minZoom: Double
        get() = when (mapLayersSettings.rasterMapType) {
            // rasterMapType 1 or 2 gives 16.0 and any other value gives 11.0; the result is passed
            // to setZoomLimits.
            1, 2 -> 16.0
            else -> 11.0
        }

    private fun setMapPosition(minZoom: Double, lastLocation: Location? = null) {
        val lastLocationPreferences = context.getSharedPreferences(LAST_LOCATION, Context.MODE_PRIVATE)
        // A passed fix wins. Otherwise the stored latitude and longitude are used, falling back to
        // 60 and 30 when they are absent.
        val currentLocation = lastLocation?.toCoordinates()
            ?: lastLocationPreferences.getFloat("latitude", 60f).let { lat ->
                lastLocationPreferences.getFloat("longitude", 30f).let { lng ->
                        Coordinates(lat.toDouble(), lng.toDouble())
                    }

            }

        // North-up forces bearing 0 regardless of the stored bearing.
        val bearing = if (navigationSettings.isNorthUp) {
            0f
        } else lastLocationPreferences.getFloat("bearing", 0f)

        // The stored zoom defaults to 8; the minimum zoom is applied separately through
        // setZoomLimits.
        val zoom = lastLocationPreferences.getFloat("zoom", 8f)
        viewState.setMapPosition(
            MapPosition(
                currentLocation,
                bearing,
                zoom
            )
        )
        viewState.setZoomLimits(minZoom)
    }

    override fun onTrackClick(screenLoc: PointF) {
        viewState.showTrackPopupDialog(screenLoc)
    }

    override fun onLocationGranted() {
        // Updates start only after the settings check succeeds, and with no callback, so a granted
        // permission never recenters the map.
        viewState.requestLocationSettings { isSuccess ->
            if (isSuccess) {
                requestLocationUpdates(null)
            }
        }
    }

    override fun onChartPlateLayerClick() {
        // Precondition: addChartPlateOnMap must have run first, otherwise the !! throws.
        router.showChartPlatesDialog(georeferencedSchemes!!)
    }

    override fun onCreateUserWaypoint(coordinates: Coordinates) {
        // The dialog callback saves the waypoint and then opens its details; the callback's second
        // argument is ignored.
        router.showCreateUserWayPointDialog(coordinates) { waypoint, _ ->
            userWaypointsRepository.saveUserWaypoint(waypoint)
            // Assumes the waypoint's info is a FeatureInfo; any other type throws on the cast.
            onFeatureSelected(waypoint.info as FeatureInfo)
        }
    }

    override fun onUserWaypointEdit(point: UserWaypoint) {
        router.showEditUserWayPointDialog(point) { waypoint, _ ->
            userWaypointsRepository.saveUserWaypoint(waypoint)
            onFeatureSelected(waypoint.info as FeatureInfo)
        }
    }

    override fun deleteUserWaypoint(point: UserWaypoint) {
        // The delete runs only inside the confirmation callback, and it then closes the info view.
        viewState.showDeleteUserWaypointAlertDialog(point) {
            userWaypointsRepository.deleteUserWaypoint(point.uuid)
            router.closeInfoView()
        }
    }

    override fun onUserWaypointsLayerClick(featuresIds: List<String>) {
        // The first id that resolves to a stored waypoint wins. The return leaves the whole method
        // (forEach is inline), so onTapOutside is skipped; if the list is empty or no id resolves,
        // the info view closes.
        featuresIds.forEach { mark ->
            userWaypointsRepository.getUserWaypoint(mark)?.let { userWaypoint ->
                onFeatureSelected(userWaypoint.info as FeatureInfo)
                return
            }
        }
        onTapOutside()
    }

    override fun buildRouteDirectTo(waypoint: Waypoint) {
        router.closeInfoView()
        val routeManager = fplEditorHelper.routeManager
        // The current route is reused only when it is valid and holds a waypoint whose uuid equals
        // waypoint.id. The run block yields Unit, not null, so the elvis branch runs only when
        // takeIf rejects the route.
        routeManager.currentRoute
            .takeIf { it.isValid && it.wayPoints.contains { wp -> wp.uuid == waypoint.id } }
            ?.run {
                // show direct to -> waypoint
                routeManager.flightMode = FlightMode.DirectTo(waypoint)
            }
            ?: run {
                // point is not in the current route: build a new one from the current position
                openNewRouteDirectTo(waypoint)
            }
    }

    private fun openNewRouteDirectTo(waypoint: Waypoint) {
        // Without a last known fix nothing is built, and the info view is already closed.
        val currentCoordinates = locationManager.lastKnownLocation?.toCoordinates() ?: return
        val directToRoute = FplRoute().apply {
            add(Waypoint(currentCoordinates))
            add(waypoint)
        }
        // The new two-point route is opened from the router's close callback, after the route
        // fragment has been handled.
        router.handleCloseRouteFragment {
            fplEditorHelper.routeManager.openRoute(directToRoute)
        }
    }

    override fun onSearchButtonClick() {
        router.showSearchFragment()
    }

    override fun showLocation(coordinates: Coordinates) {
        // Turns tracking off first so the camera is not pulled back to the user's position.
        trackingMode = 0
        viewState.setLocationTrackingMode(trackingMode)
        viewState.showLocation(coordinates)
    }

    override fun showLocation(geoBox: GeoBox) {
        trackingMode = 0
        viewState.setLocationTrackingMode(trackingMode)
        viewState.showLocation(geoBox)
    }

    override fun addChartPlateOnMap(georeferencedSchemes: GeoreferencedSchemesCollection) {
        this.georeferencedSchemes = georeferencedSchemes

        // With no scheme selected, the picker dialog opens and nothing is drawn; the collection is
        // still stored for later layer clicks.
        if (georeferencedSchemes.selected == null) {
            router.showChartPlatesDialog(georeferencedSchemes)
            return
        }

        val currentViewBox = georeferencedSchemes.selected!!.geoBox

        // Concatenated directly, with no separator added. Example: sourcePath "/p/" and name "A1"
        // give "/p/A1.jpg".
        val picPath = georeferencedSchemes.sourcePath + georeferencedSchemes.selected!!.name + ".jpg"
        router.closeInfoView()

        viewState.addChartPlateOnMap(picPath, currentViewBox)
        viewState.showLocation(currentViewBox)
    }

    override fun setChartPlateOpacity(opacity: Float) {
        viewState.setCartPlateOpacity(opacity)
    }

    override fun removeChartPlateFromMap() {
        viewState.removeChartPlateFromMap()
    }

    override fun drawTrack(track: Track) {
        // Only tracks with three or more points frame the camera. The box grows to each point, and
        // showLocation also turns tracking off; the track is drawn in every case.
        if (track.trajectory.size > 2) {
            val box = GeoBox()
            track.trajectory.forEach { trackPoint ->
                box.resize(trackPoint.toCoordinates())
            }
            showLocation(box)
        }
        viewState.drawTrack(track)
    }

    override fun addPointToRoute(waypoint: Waypoint) {
        router.closeInfoView()

        // Writes each item the helper produces back through setFplItem, with a no-op completion.
        val updateBlock: (Int, FPLItem) -> Unit = { index, cell ->
            fplEditorHelper.setFplItem(index, cell) { _, _ -> }
        }

        when {
            // A dragged point takes priority and is replaced in place. A dragged leg inserts after
            // its start, so leg 2 inserts at index 3. Otherwise the waypoint is appended. The edit
            // branches then reset both indexes.
            draggedPointIndex != -1 -> {
                fplEditorHelper.setWayPoint(draggedPointIndex, waypoint, updateBlock)
                onEditModeStop()
            }
            draggedLegIndex != -1 -> {
                fplEditorHelper.addWayPoint(draggedLegIndex + 1, waypoint, updateBlock)
                onEditModeStop()
            }
            else -> {
                fplEditorHelper.addWayPoint(waypoint, updateBlock)

            }
        }
    }

    override fun displayOnMap(displayable: MapDisplayable) {
        viewState.displayOnMap(displayable)
    }

    override fun clearOutline() {
        viewState.clearOutline()
    }

    override fun displayOutline(airspace: List<AirspaceInfo>) {
        viewState.drawOutline(airspace)
    }

    override fun clearSelection() {
        viewState.clearSelection()
    }

    private fun initBaseMapMbtilesSource() {
        // The alert shows only on this instance's first call; the banner shows on every call while
        // no usable base map exists.
        if (!isBaseMapDownloaded()) {
            if (isFirstLaunch) {
                viewState.showCartographyAlertDialog()
                isFirstLaunch = false
            }
            viewState.showOnlineMapAlertBanner()
        } else viewState.hideOnlineMapAlertBanner()

        fileUtils.getCartographyMbtilesFile()?.let { mbtilesFile ->
            if (MBTilesServer.sources.containsKey("cartography")) return
            val mbtilesSource = MBTilesSource(
                mbtilesFile.absolutePath, true,
                "cartography"
            )
            mbtilesSource.activate()
            baseMapSource = mbtilesSource
        }
    }

    private fun isBaseMapDownloaded(): Boolean {
        // True only when the file exists and opens read-only as SQLite. A null file, a missing
        // file or any exception while opening gives false.
        return fileUtils.getCartographyMbtilesFile()?.run {
            if (exists()) {
                return try {
                    SQLiteDatabase.openDatabase(this.absolutePath, null, SQLiteDatabase.OPEN_READONLY).close()
                    true
                } catch (ex: Exception) {
                    false
                }
            }
            false
        } ?: false
    }

    private fun setMapListeners(mapboxMap: MapboxMap) {
        mapboxMap.addOnMapLongClickListener { onMapLongPress(it) }
        // Move and idle events share one handler, so the final position is also handled once the
        // camera settles.
        mapboxMap.addOnCameraMoveListener { onCameraPositionChanged(mapboxMap.cameraPosition) }
        mapboxMap.addOnCameraIdleListener { onCameraPositionChanged(mapboxMap.cameraPosition) }
    }

    private fun onCameraPositionChanged(position: CameraPosition) {
        // Bearing and zoom are compared with the stored values. A zoom change hides the ruler, and
        // the scale is recomputed on every event from the target latitude and zoom.
        if (position.bearing != cameraBearing) {
            onCameraBearingChanged(position.bearing)
        }
        if (position.zoom != zoom) {
            viewState.hideMapRuler()
            zoom = position.zoom
        }
        viewState.updateMapScale(position.target.latitude, position.zoom)
    }

    override fun onPointSelected(selected: List<MapPointInfo>) {
        tapDisposable?.dispose()
        // The search runs on the io scheduler and its result is handled on the main thread. A
        // value opens the details view and an empty result closes the info view; errors go to
        // onTapSearchError.
        tapDisposable = disposeOnDestroy(
            mapTapSearchUseCase.invoke(selected.toMutableList())
                .subscribeOn(Schedulers.io())
                .observeOnMainThread()
                .subscribe(
                    { optionalInfo: Optional<FeatureInfo> ->
                        optionalInfo.value?.let(::onFeatureSelected)
                            ?: onTapOutside()
                    },
                    { onTapSearchError(it) }
                )
        )
    }

    private fun onMultipleFeatureSelected(selected: List<FeatureInfo>) {
    }

    private fun onTapSearchError(error: Throwable) {

    }

    override fun onTapOutside() {
        router.closeInfoView()
    }

    private fun onMapLongPress(latLng: LatLng): Boolean {
        val coordinates = Coordinates(latLng.latitude, latLng.longitude)
        // Goes through onGeopointSelected, which stops tracking. Returning true consumes the long
        // press.
        onGeopointSelected(coordinates)
        return true
    }

    private fun onCameraBearingChanged(bearing: Double) {
        cameraBearing = bearing
        // The compass turns against the map: bearing 90 gives -90.
        viewState.setCompassRotationAngle((-bearing).toFloat())
    }

    override fun onFeatureSelected(feature: FeatureInfo) {
        router.showDetailsFragment(feature, false)
    }

    override fun onGeopointSelected(coordinates: Coordinates) {
        // Tracking is stopped so the camera stays on the selected point while nearby objects are
        // listed.
        stopLocationTracking()
        router.showNearbyObjectsFragment(coordinates, NearbySearchMode.ALL)
    }

    override fun onCameraTrackingChanged(currentMode: Int) {
    }

    private fun requestLocationUpdates(onSuccess: ((Location) -> Unit)?) {
        // Each success passes the fix to onSuccess when one is given; a null callback just keeps
        // updates running. Failures are ignored.
        locationManager.requestLocationUpdates(foregroundLocationParams, object : LocationRequestCallback {
            override fun onSuccess(lastLocation: Location) {
                onSuccess?.invoke(lastLocation)
            }

            override fun onFailed() {
            }
        })
    }

    fun onLocationButtonClicked() {
        // Tracking changes before the permission check, so the mode is already set when updates
        // arrive after permission is granted.
        setupTrackingMode()
        if (!locationManager.isLocationAvailable()) {
            viewState.requestLocationPermissions()
        }
    }

    private fun setupTrackingMode() {
        // Cycles the mode: 0→1, 1→2 and 2→1. With north-up on, the mode is always 1, since mode 2
        // rotates by course.
        trackingMode = if (trackingMode == 1
            && !navigationSettings.isNorthUp
        ) {
            2
        } else 1
        viewState.setLocationTrackingMode(trackingMode)
    }

    fun onCompassClicked() {
        // Turns tracking off and resets the map to bearing 0.
        trackingMode = 0
        viewState.setLocationTrackingMode(trackingMode)
        viewState.setMapBearing(0.0)
    }

    override fun onCameraTrackingDismissed() {
        trackingMode = 0
        viewState.setLocationTrackingMode(trackingMode)
    }

    private fun stopLocationTracking() {
        // The view is only notified when tracking was actually on.
        if (trackingMode == 1 ||
            trackingMode == 2) {
            trackingMode = 0
            viewState.setLocationTrackingMode(trackingMode)
        }
    }

    private val mapSettingsChangeListener = RealmObjectChangeListener<MapLayersSettings> { settings, changeSet ->
        if (changeSet != null && settings.isValid && changeSet.isFieldChanged(
                MapLayersSettings::nightMode.name)) {
            setupNightMode(settings.nightMode)
        }
    }

    private val navigationSettingsChangeListener = RealmObjectChangeListener<NavigationSettings> { settings, changeSet ->
        if (changeSet != null && settings != null && settings.isValid) {
            if (changeSet.isFieldChanged(NavigationSettings::isNorthUp.name)) {
                setKeepNorthUp(settings.isNorthUp)
            }
            if (changeSet.isFieldChanged("useMagneticCourses")) {
                viewState.setUseMagneticCourses(settings.isUseMagneticCourses)
            }
            if (changeSet.isFieldChanged(NavigationSettings::isHsiVisible.name)) {
                viewState.setHsiWidgetVisible(settings.isHsiVisible)
            }
            if (changeSet.isFieldChanged(NavigationSettings::isWidgetsVisible.name)) {
                viewState.setWidgetsPanVisible(settings.isWidgetsVisible)
            }
            if (changeSet.isFieldChanged(NavigationSettings::locationMarkerType.name)) {
                viewState.setLocationMarkerType(settings.locationMarkerType)
            }
            if (changeSet.isFieldChanged(NavigationSettings::trackVectorMode.name)) {
                viewState.setTrackVectorMode(settings.trackVectorMode)
            }
        }
    }

    private fun initMapSettings() {
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Intents with no action are ignored; any other action falls through the when with no
            // effect.
            if (intent == null || intent.action == null) {
                return
            }
            when (intent.action) {
                SHOW_CARTOGRAPHY_DIALOG -> viewState.showCartographyDownloadDialog()
                SUCCESS_LOADING_CARTOGRAPHY -> onCartographyLoadingComplete()
            }
        }
    }

    private fun registerReceiver() {
        // Local broadcasts stay inside the app process; the filter accepts only the two
        // companion-object actions.
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        val intentFilter = IntentFilter()
        intentFilter.addAction(SHOW_CARTOGRAPHY_DIALOG)
        intentFilter.addAction(SUCCESS_LOADING_CARTOGRAPHY)
        localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter)
    }

    private fun unregisterReceiver() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        localBroadcastManager.unregisterReceiver(broadcastReceiver)
    }

    fun clearTrack() {
        viewState.clearTrack()
    }

    fun onRoutesButtonClick() {
        router.showRouteSelectionDialog()
    }

    fun onSettingsButtonClick() {
        router.showSettingsDialog()
    }

    override fun onDestroy() {
        mapLayersSettings.removeChangeListener(mapSettingsChangeListener)
        navigationSettings.removeChangeListener(navigationSettingsChangeListener)
        // Deactivates the source only when this instance created it, before the superclass
        // disposes subscriptions.
        baseMapSource?.deactivate()
        super.onDestroy()
    }

    override fun onEditModeStart(editablePointIndex: Int, editableLegIndex: Int) {
        // These indexes stay set until addPointToRoute or onEditModeStop resets them to -1.
        draggedPointIndex = editablePointIndex
        draggedLegIndex = editableLegIndex
    }

    override fun onEditMoveStop(lastPosition: Coordinates) {
        // Releasing a drag stops tracking and lists nearby points at the drop position for
        // choosing the replacement.
        stopLocationTracking()
        router.showNearbyObjectsFragment(lastPosition, NearbySearchMode.POINTS)
    }

    override fun onEditModeStop() {
        draggedPointIndex = -1
        draggedLegIndex = -1
    }

    private fun onCartographyLoadingComplete() {
        // Re-runs the source setup, which now hides the banner and registers the tiles, then
        // reapplies night mode so the style path switches to the local style.
        initBaseMapMbtilesSource()
        val nightMode = mapLayersSettings.nightMode
        setupNightMode(nightMode)
    }

    companion object {
        /**
         * LAST_LOCATION names the shared-preferences file read by setMapPosition; the two action
         * strings are the broadcasts the receiver handles.
         */
        const val LAST_LOCATION = "last_location"
        const val SHOW_CARTOGRAPHY_DIALOG = "show_cartography_dialog"
        const val SUCCESS_LOADING_CARTOGRAPHY = "success_loading_cartography"
        private const val REMOTE_STYLE_LIGHT = "mapbox://styles/styleowner/ck8txl2gl0txy1iphj1qec061"
        private const val REMOTE_STYLE_DARK = "mapbox://styles/styleowner/ck8y44zzp09ni1jno517qmxi3"
        private const val LOCAL_STYLE_DARK = "asset://styles/base-map-style-dark.json"
        private const val LOCAL_STYLE_LIGHT = "asset://styles/base-map-style-light.json"
        /**
         * Keys are built from the same prefixes and suffixes as getMapStylePath, giving one entry
         * for each base map source and theme.
         */
        val styleMap = mapOf(
            "remote_style" + "_light" to REMOTE_STYLE_LIGHT,
            "remote_style" + "_dark" to REMOTE_STYLE_DARK,
            "local_style" + "_dark" to LOCAL_STYLE_DARK,
            "local_style" + "_light" to LOCAL_STYLE_LIGHT
        )

    }
}
