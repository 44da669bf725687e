/*
 * Runs the map screen and serves as the view for MapPresenterImpl. Button clicks, map taps and
 * layer clicks go to the presenter, and the presenter's view calls come back here to be carried
 * out on a layer controller or on MapboxMap. The fragment also arranges the overlays around the
 * map: the widgets panel, the instruments container, the route container and the bottom sheet. Map
 * padding and top insets are recomputed from whichever overlays are visible at the moment. Dagger
 * injection must run in onCreate before anything else, and the map listeners are wired in
 * onMapCreated and then onMapReady. Before the map exists, mapboxMap is null, so most map calls do
 * nothing.
 */
package com.norvino.smartsky.ui.fragments.map

import android.content.res.Configuration
import android.graphics.PointF
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.dagger.map.MapModule
import com.norvino.smartsky.dagger.map.engine.MapEngineModule
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.engine.mapbox.MapOverlayController
import com.norvino.smartsky.engine.mapbox.base.BaseMapLayerController
import com.norvino.smartsky.engine.mapbox.charts.ChartPlateLayerController
import com.norvino.smartsky.engine.mapbox.location.LocationLayerController
import com.norvino.smartsky.engine.mapbox.location.TrackVectorMode
import com.norvino.smartsky.engine.mapbox.navdata.NavDataLayerController
import com.norvino.smartsky.engine.mapbox.notam.NotamLayerController
import com.norvino.smartsky.engine.mapbox.poi.UserWaypointsLayerController
import com.norvino.smartsky.engine.mapbox.raster.RasterMapController
import com.norvino.smartsky.engine.mapbox.route.DirectToLineController
import com.norvino.smartsky.engine.mapbox.route.RouteLayerController
import com.norvino.smartsky.engine.mapbox.route.RunwayCenterLineLayerController
import com.norvino.smartsky.engine.mapbox.selection.SelectedFeatureLayerController
import com.norvino.smartsky.engine.mapbox.track.TrackLayerController
import com.norvino.smartsky.extensions.android.containsEntry
import com.norvino.smartsky.extensions.android.getLastBackStackEntry
import com.norvino.smartsky.extensions.android.isShowing
import com.norvino.smartsky.extensions.android.showDialogFragment
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.cartography.CartographyDownloadDialog
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.geojson.geometry.GeoBox
import com.norvino.smartsky.models.map.MapStyle
import com.norvino.smartsky.models.navdata.aeronautical.displayable.AirspaceInfo
import com.norvino.smartsky.models.navdata.aeronautical.displayable.MapDisplayable
import com.norvino.smartsky.models.route.ImmutableRoute
import com.norvino.smartsky.models.route.WayPoint
import com.norvino.smartsky.models.track.Track
import com.norvino.smartsky.models.userwaypoint.UserWaypoint
import com.norvino.smartsky.navigation.LocationManager
import com.norvino.smartsky.ui.activity.main.MainActivity
import com.norvino.smartsky.ui.custom.behavior.CustomBottomSheetBehavior
import com.norvino.smartsky.ui.custom.dialog.alert.CustomAlertDialog
import com.norvino.smartsky.ui.custom.mapruler.MapRulerController
import com.norvino.smartsky.ui.custom.notam.NotamLabel
import com.norvino.smartsky.ui.custom.scalebar.ScaleBarWidget
import com.norvino.smartsky.ui.dialogs.TrackPopupMenu
import com.norvino.smartsky.ui.fragments.InstrumentsFragment
import com.norvino.smartsky.ui.fragments.map.cartography.CartographyAlertDialog
import com.norvino.smartsky.ui.fragments.map.widgets.AviaWidgetsPanelFragment
import com.norvino.smartsky.ui.fragments.route.RouteFragment
import com.norvino.smartsky.utils.GeoUtils
import com.norvino.smartsky.utils.location.LocationSettingsDialogFragment
import com.norvino.smartsky.utils.permissions.PermissionsResult
import com.norvino.smartsky.utils.permissions.requestForegroundLocationPermissions

import dagger.Lazy

import javax.inject.Inject

class MapFragment : MapBaseFragment() {

    companion object {
        const val SHOW_DIALOG_FLAG = 1
        const val SHOW_DIALOG_INTENT = "show_dialog"
        const val MIN_ZOOM_DEFAULT = 0.0
        const val MAX_ZOOM_DEFAULT = 16.0

        // The ruler is offered the event here only while a ruler is shown
        private fun isRulerInteract(mapFragment: MapFragment, event: MotionEvent): Boolean {
            val handled = mapFragment.rulerController.get().ruler != null
            return handled && mapFragment.rulerController.get().onTouchEvent(event)
        }

        /**
         * Fades and shrinks a view together. Scale runs from 0.97 at alpha 0 up to 1.0 at alpha 1;
         * for example, alpha 0.5 gives scale 0.985. Any alpha of 0 or below sets the view to GONE
         * so it stops taking touches.
         */
        private fun View.applyAlphaScale(alpha: Float) {
            visibility = if (alpha > 0) View.VISIBLE else View.GONE
            this.alpha = alpha
            val scale = 0.97f + 0.03f * alpha
            scaleX = scale
            scaleY = scale
        }
    }

    /**
     * Handles info views and back presses; used by the bottom sheet callback and by
     * handleBackPress.
     */
    @Inject lateinit var router: MapRouter

    @Inject lateinit var locationManager: LocationManager

    /**
     * Each controller is wrapped in dagger.Lazy, so it is created on its first get() and that same
     * instance is returned afterwards.
     */
    @Inject lateinit var chartPlateLayerController: Lazy<ChartPlateLayerController>
    @Inject lateinit var trackLayerController: Lazy<TrackLayerController>
    @Inject lateinit var navDataLayerController: Lazy<NavDataLayerController>
    @Inject lateinit var directToLineController: Lazy<DirectToLineController>
    @Inject lateinit var runwayLayerController: Lazy<RunwayCenterLineLayerController>
    @Inject lateinit var selectedFeaturesLayer: Lazy<SelectedFeatureLayerController>
    @Inject lateinit var rulerController: Lazy<MapRulerController>
    @Inject lateinit var notamLayer: Lazy<NotamLayerController>
    @Inject lateinit var rasterMapController: Lazy<RasterMapController>
    @Inject lateinit var mapOverlayController: Lazy<MapOverlayController>
    @Inject lateinit var routeLayerController: Lazy<RouteLayerController>

    @Inject lateinit var locationLayerController: Lazy<LocationLayerController>
    @Inject lateinit var userWaypointsLayerController: Lazy<UserWaypointsLayerController>
    /**
     * Dagger supplies this instance, and providePresenter hands it to the MVP library, so the
     * library and the fragment share one presenter.
     */
    @InjectPresenter @Inject lateinit var mapPresenter: MapPresenterImpl
    @BindView(R.id.zoomControlsContainer) lateinit var zoomControlsContainer: ViewGroup
    @BindView(R.id.settingsButton) lateinit var settingsButton: ImageButton
    @BindView(R.id.routeButton) lateinit var routeButton: ImageButton
    @BindView(R.id.searchButton) lateinit var searchButton: ImageButton
    /**
     * Nullable because the bound layout may not contain this view; every use goes through ?.
     */
    @JvmField @BindView(R.id.routeViewContainer) var routeContainer: ViewGroup? = null
    @BindView(R.id.widgetsPanel) lateinit var widgetsPanel: ViewGroup
    @BindView(R.id.mapContentBorder) lateinit var mapContentBorder: Space
    @BindView(R.id.locationButton) lateinit var locationButton: ImageButton
    @BindView(R.id.compassButton) lateinit var compassView: ImageButton

    @BindView(R.id.alertBanner) lateinit var alertBanner: View

    @Inject lateinit var fileUtils: FileUtils
    @JvmField @BindView(R.id.bottomSheet) var bottomSheetView: View? = null
    @BindView(R.id.scaleBar) lateinit var scaleBar: ScaleBarWidget
    @JvmField @BindView(R.id.instrumentsContainer) var instrumentsContainer: ViewGroup? = null
    @BindView(R.id.mapRootContainer) lateinit var root: ConstraintLayout
    @BindView(R.id.bottomButtonsBar) lateinit var bottomButtonsBar: ViewGroup
    @BindView(R.id.notamLabelContainer) lateinit var notamLabelContainer: FrameLayout

    /**
     * Set in setupView only when a bottom sheet view is bound; it stays null otherwise, and the
     * null checks below cover that case.
     */
    var bottomSheetBehavior: CustomBottomSheetBehavior<View>? = null
        private set

    /**
     * Holds the last value passed to setZoomLimits, stored even when the map does not exist yet.
     */
    private var currentMinZoom: Double = 0.toDouble()

    /**
     * Null when the host activity is not a MainActivity. In that case appBar and
     * bottomNavigationView are null as well, and the visibility changes made through them do
     * nothing.
     */
    private val tabsActivity: MainActivity?
        get() {
            var tabsActivity: MainActivity? = null
            if (activity is MainActivity) {
                tabsActivity = activity as MainActivity?
            }
            return tabsActivity
        }

    /**
     * The list is built on first access, which resolves all twelve lazy controllers at once. The
     * base class receives them in this order.
     */
    override val layerControllers: List<BaseMapLayerController> by lazy {
        listOf(
                mapOverlayController.get(),
                navDataLayerController.get(),
                notamLayer.get(),
                userWaypointsLayerController.get(),
                routeLayerController.get(),
                runwayLayerController.get(),
                trackLayerController.get(),
                selectedFeaturesLayer.get(),
                chartPlateLayerController.get(),
                rasterMapController.get(),
                locationLayerController.get(),
                directToLineController.get()
        )
    }

    private val appBar: View?
        get() {
            val tabsActivity = tabsActivity
            return tabsActivity?.appBarLayout
        }

    private val bottomNavigationView: View?
        get() {
            val tabsActivity = tabsActivity
            return tabsActivity?.bottomNavigationView
        }

    /**
     * Added to the widgets panel height when bottom padding is computed, and only on phones; on
     * other devices it is 0.
     */
    private val bottomNavigationHeight: Int
        get() = if (DisplayUtils.isPhone(requireContext())) {
            requireContext().resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        } else 0

    /**
     * These views fade out together as the bottom sheet is dragged above its peek position; see
     * bottomSheetCallback.onSlide.
     */
    private val viewToHideWhenBottomSheetExpanded: List<View> by lazy {
        listOf(
                notamLabelContainer,
                compassView,
                zoomControlsContainer,
                locationButton
        )
    }

    private val routeHeaderHeight: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.route_header_height)
    }

    /**
     * Throws instead of returning null, for callers that need the map to exist; most methods here
     * use the nullable mapboxMap instead.
     */
    val mapbox: MapboxMap
        get() {
            return mapboxMap ?: throw IllegalStateException("MapboxMap should be initialized by calling getMapAsync before use it")
        }

    private val isPhone: Boolean by lazy {
        DisplayUtils.isPhone(requireContext())
    }

    private val statusBarHeight: Int by lazy {
        DisplayUtils.getStatusBarHeight(requireContext())
    }

    /**
     * Posted by setCompassRotationAngle to swap in the north icon after a delay. Keeping a single
     * instance lets removeCallbacks cancel a pending swap.
     */
    private val setNorthUpRunnable = Runnable {
        compassView.setImageResource(R.drawable.ic_compass_north)
    }

    /**
     * Touches are offered in this order: an active ruler, then the route layer, and finally the
     * map view itself. Whichever consumes the event first stops the chain.
     */
    private val mapViewOnTouchListener = View.OnTouchListener { v, event ->
        val handled: Boolean
        if (event == null) {
            handled = false
        } else if (isRulerInteract(this, event)) {
            handled = true
        } else if (routeLayerController.get().onTouchEvent(event)) {
            handled = true
        } else {
            // In the last branch the ruler controller still sees the event, but its return value
            // is ignored and the map view decides whether the event is handled.
            rulerController.get().onTouchEvent(event)
            handled = v.onTouchEvent(event)
        }
        handled
    }

    /**
     * On tablets, route edit mode stops when the child back stack empties or its top entry is
     * named "route" in any letter case.
     */
    private val tabletBackStackChangeListener = FragmentManager.OnBackStackChangedListener {
        val fragmentManager = childFragmentManager
        when {
            fragmentManager.backStackEntryCount == 0 -> routeLayerController.get().stopEditMode()
            // String?.equals returns false for a null name, so an entry without a name does not
            // stop edit mode.
            fragmentManager.getLastBackStackEntry()?.name.equals("route", ignoreCase = true) -> routeLayerController.get().stopEditMode()
        }
    }

    /**
     * On phones the chrome is restored only when the stack is empty or the top entry is exactly
     * "route" (the match is case-sensitive here). In that case edit mode stops, the sheet returns
     * to state 6, and the navigation bar, button bar and scale bar reappear. Any other entry hides
     * those three.
     */
    private val phoneBackStackChangeListener = FragmentManager.OnBackStackChangedListener {
        val count = childFragmentManager.backStackEntryCount
        when {
            count == 0 || childFragmentManager.getLastBackStackEntry()?.name.equals("route", ignoreCase = false) -> {
                routeLayerController.get().stopEditMode()
                bottomSheetBehavior?.state = 6
                bottomNavigationView?.visibility = View.VISIBLE
                bottomButtonsBar.visibility = View.VISIBLE
                scaleBar.visibility = View.VISIBLE
            }
            else -> {
                bottomNavigationView?.visibility = View.GONE
                bottomButtonsBar.visibility = View.GONE
                scaleBar.visibility = View.GONE
            }
        }
        // The top insets depend on isRouteMenuVisible, so they are recomputed after every back
        // stack change.
        setupTopInsets()
    }

    private val isPortrait: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Kotlin's && binds tighter than ||. The result is 0 if the widgets panel is visible, or if
     * the instruments are visible in portrait. Otherwise a phone showing the route menu gets the
     * route header plus the status bar; for example, 56 + 24 = 80 px. Every other case gets the
     * status bar alone.
     */
    private val mapContentBorderTop: Int
        get() = if (isWidgetPanVisible || isHsiWidgetVisible && isPortrait) 0 else if (isPhone && isRouteMenuVisible) routeHeaderHeight + statusBarHeight else statusBarHeight

    private val isRouteMenuVisible: Boolean
        get() {
            val fragmentManager = childFragmentManager
            return fragmentManager.containsEntry("route")
        }

    /**
     * When a phone shows the route menu, the widgets panel drops its status bar padding and takes
     * a margin under the route header instead (see widgetsTopMargin).
     */
    private val widgetsTopPadding: Int
        get() = if (isPhone && isRouteMenuVisible) 0 else statusBarHeight

    private val widgetsTopMargin: Int
        get() = if (isPhone && isRouteMenuVisible) routeHeaderHeight + statusBarHeight else 0

    private val hsiTopPadding: Int
        get() = if (isWidgetPanVisible) 0 else statusBarHeight

    /**
     * Ties the bottom sheet's drag to the visibility of the overlays drawn above it.
     */
    private val bottomSheetCallback = object : CustomBottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Reaching state 6 closes the info view through the router. The call is skipped once
            // the fragment's state has been saved.
            if (newState == 6) {
                if (!isStateSaved()) {
                    router.closeInfoView()
                }
            }
        }

        // alpha is 1 while the sheet is at or below maxOffset and falls as the sheet rises. For
        // example, with maxOffset 1000, top 940 and peekHeight 120, alpha = 1 - 60/120 = 0.5.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            val lp = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = lp.behavior as CustomBottomSheetBehavior<*>?
            val routeFragment = childFragmentManager.findFragmentById(R.id.routeViewContainer)

            // Only an expanded RouteFragment counts; a missing or collapsed one takes the
            // translation branch below.
            val hasRouteMenu = routeFragment != null && routeFragment is RouteFragment && !routeFragment.isViewCollapsed
            val isExpanded = bottomSheet.top < behavior!!.maxOffset
            var alpha  = if (isExpanded) {
                1 - (behavior.maxOffset - bottomSheet.top).toFloat() / behavior.peekHeight
            }
            else {
                1f
            }

            // With a route menu, the route container fades smoothly while the widgets panel
            // vanishes as soon as alpha drops below 1. Without one, both slide up to 80 dp as the
            // sheet rises; at alpha 0.5 they move -40 dp.
            if (hasRouteMenu) {
                routeContainer?.applyAlphaScale(alpha)
                if (alpha != 1f) {
                    alpha = 0f
                }
                widgetsPanel.applyAlphaScale(alpha)
            }
            else {
                val offset = -DisplayUtils.convertDpToPx(80f) * (1 - alpha)
                routeContainer?.translationY = offset
                widgetsPanel.translationY = offset
            }
            viewToHideWhenBottomSheetExpanded.forEach {
                it.applyAlphaScale(alpha)
            }
            Log.d("BottomSheet", " isDragging alpha = $alpha")
        }
    }

    val presenter: MapPresenter
        get() = mapPresenter as MapPresenter

    @ProvidePresenter
    fun providePresenter(): MapPresenterImpl {
        return mapPresenter
    }

    @OnClick(R.id.searchButton)
    internal fun onSearchButtonClick() {
        mapPresenter.onSearchButtonClick()
    }

    @OnClick(R.id.settingsButton)
    internal fun onSettingsButtonClick() {
        mapPresenter.onSettingsButtonClick()
    }

    @OnClick(R.id.routeButton)
    internal fun onRoutesButtonClick() {
        mapPresenter.onRoutesButtonClick()
    }

    @OnClick(R.id.compassButton)
    internal fun onCompassClicked() {
        mapPresenter.onCompassClicked()
    }

    @OnClick(R.id.locationButton)
    internal fun onLocationButtonClick() {
        mapPresenter.onLocationButtonClicked()
    }

    /**
     * Zoom goes up one level, capped at MAX_ZOOM_DEFAULT; from 15.6, the target 16.6 is clamped to
     * 16.0.
     */
    @OnClick(R.id.zoomInButton)
    internal fun onZoomInBtnClick() {
        mapboxMap?.let { mapboxMap ->
            val currentZoom = mapboxMap.cameraPosition.zoom
            val newZoom = currentZoom + 1.0
            zoomTo(if (newZoom > MAX_ZOOM_DEFAULT) MAX_ZOOM_DEFAULT else newZoom, mapboxMap)
        }
    }

    /**
     * Zoom goes down one level, floored at MIN_ZOOM_DEFAULT; from 0.4, the target -0.6 becomes
     * 0.0.
     */
    @OnClick(R.id.zoomOutButton)
    internal fun onZoomOutBtnClick() {
        mapboxMap?.let { mapboxMap ->
            val currentZoom = mapboxMap.cameraPosition.zoom
            val newZoom = currentZoom + -1.0
            zoomTo(if (newZoom < MIN_ZOOM_DEFAULT) MIN_ZOOM_DEFAULT else newZoom, mapboxMap)
        }
    }

    /**
     * Any nonzero camera mode zooms through the location controller so that location tracking
     * continues; mode 0 animates the camera directly. Both paths take 300 ms.
     */
    private fun zoomTo(zoomTo: Double, mapboxMap: MapboxMap) {
        if (locationLayerController.get().cameraMode != 0) {
            locationLayerController.get().zoomWhileTracking(zoomTo, 300L)
        } else {
            mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder().zoom(zoomTo).build()), 300)
        }
    }

    /**
     * Only a GRANTED result reaches the presenter; any other result is dropped.
     */
    override fun requestLocationPermissions() {
        requestForegroundLocationPermissions { result ->
            if (result == PermissionsResult.GRANTED) {
                presenter?.onLocationGranted()
            }
        }
    }

    /**
     * Showing the label twice adds it only once, because an existing child returns early. Hiding
     * removes the label, so the next show builds a new one bound to this fragment's MVP delegate.
     */
    override fun setNotamLabelVisible(visibility: Boolean) {
        if (visibility) {
            if (notamLabelContainer.childCount > 0) {
                return
            }
            notamLabelContainer.visibility = View.VISIBLE
            val label = NotamLabel(requireContext()).apply {
                init(this@MapFragment.mvpDelegate)
            }
            notamLabelContainer.addView(label)
        } else {
            notamLabelContainer.visibility = View.GONE
            notamLabelContainer.removeAllViews()
        }
    }

    /**
     * Does nothing when the fragment is detached and activity is null.
     */
    override fun requestLocationSettings(callback: (Boolean) -> Unit) {
        activity?.let { activity ->
            LocationSettingsDialogFragment.requestLocationSettings(activity, callback)
        }
    }

    /**
     * Injection runs before super.onCreate so that mapPresenter and the other injected fields are
     * set before the superclass's creation logic runs, which may call providePresenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        SmartSkyApp.addMapComponent(
                MapModule(this)
        ).addMapEngineComponent(
                MapEngineModule(this)
        ).inject(this)
        super.onCreate(savedInstanceState)

        // Only one back stack listener is registered, chosen by device type at creation.
        if (DisplayUtils.isPhone(requireContext())) {
            childFragmentManager.addOnBackStackChangedListener(phoneBackStackChangeListener)
        } else {
            childFragmentManager.addOnBackStackChangedListener(tabletBackStackChangeListener)
        }
    }

    /**
     * In portrait the layout keeps its inflated constraints; any other orientation is rewired by
     * setupLayout. The bottom sheet starts in state 6 with a 120 dp peek and can be hidden.
     */
    override fun setupView(view: View) {
        val config = resources.configuration
        if (config.orientation != Configuration.ORIENTATION_PORTRAIT) {
            setupLayout(config)
        }
        appBar?.visibility = View.GONE
        setupTopInsets()
        bottomSheetBehavior = bottomSheetView?.let {
            CustomBottomSheetBehavior.from(it).apply {
                peekHeight = DisplayUtils.convertDpToPx(120f)
                isHideable = true
                state = 6
                addBottomSheetCallback(bottomSheetCallback)
            }
        }
    }

    /**
     * The scale bar receives one zoom level more than the map reports; for example, map zoom 10 is
     * drawn as 11.
     */
    override fun updateMapScale(latitude: Double, zoom: Double) {
        scaleBar.update(latitude, zoom + 1)
    }

    /**
     * Reads visibility state through the computed properties, so it must run after any change to
     * the route menu, the widgets panel, the instruments or the orientation.
     */
    private fun setupTopInsets() {
        widgetsPanel.setPaddingRelative(0, widgetsTopPadding, 0, 0)
        instrumentsContainer?.setPaddingRelative(0, hsiTopPadding, 0, 0)
        widgetsPanel.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = widgetsTopMargin
        }
        mapContentBorder.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = mapContentBorderTop
        }
    }

    override fun setHsiWidgetVisible(visibility: Boolean) {
        val container = instrumentsContainer ?: return
        setWidgetVisible(visibility, container, InstrumentsFragment::class.java)
    }

    override fun setWidgetsPanVisible(isVisible: Boolean) {
        setWidgetVisible(isVisible, widgetsPanel, AviaWidgetsPanelFragment::class.java)
    }

    /**
     * Showing always creates a new fragment instance that replaces whatever is in the container.
     * Hiding removes the current fragment if there is one. Visibility is set before setupTopInsets
     * because the inset properties read it.
     */
    private fun setWidgetVisible(visibility: Boolean, container: ViewGroup, widgetsFragmentClass: Class<out Fragment>) {
        val visibilityValue: Int
        if (visibility) {
            visibilityValue = View.VISIBLE
            val widgetsPanelFragment = Fragment.instantiate(requireContext(), widgetsFragmentClass.name)
            childFragmentManager.beginTransaction().replace(container.id, widgetsPanelFragment).commit()
        } else {
            visibilityValue = View.GONE
            childFragmentManager.findFragmentById(container.id)?.let { widgetsPanelFragment ->
                childFragmentManager.beginTransaction().remove(widgetsPanelFragment).commit()
            }
        }
        container.visibility = visibilityValue
        setupTopInsets()
    }

    override fun showTrackPopupDialog(screenLoc: PointF) {
        val menu = TrackPopupMenu()
        menu.setClickListener { _ -> mapPresenter.clearTrack() }
        menu.showAtLocation(screenLoc, context, fragmentManager)
    }

    /**
     * Confirming calls onConfirm; cancelling or tapping outside only dismisses the dialog.
     */
    override fun showDeleteUserWaypointAlertDialog(point: UserWaypoint, onConfirm: () -> Unit) {
        CustomAlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
                .setMessage("Вы уверены, что хотите удалить точку ${point.name}?")
                .setPositiveButton("Да") {
                    _, _ -> onConfirm.invoke()
                }
                .setNegativeButton("Отмена") {
                    dialog, _ -> dialog.dismiss()
                }
                .setCancelable(true)
                .create()
                .show()
    }

    override fun setUseMagneticCourses(useMagneticCourses: Boolean) {
        rulerController.get().setUseMagneticCourses(useMagneticCourses)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The app bar is the inverse of this fragment's visibility: it is shown while the map is
        // hidden.
        appBar?.visibility = if (hidden) View.VISIBLE else View.GONE

        val bottomSheetBehavior = bottomSheetBehavior
        // The bottom navigation bar is toggled only while a sheet exists and is not in state 6.
        if (bottomSheetBehavior != null && bottomSheetBehavior.state != 6) {
            bottomNavigationView?.visibility = if (hidden) View.VISIBLE else View.GONE
        }

        super.onHiddenChanged(hidden)
    }

    override fun handleBackPress(): Boolean {
        return router.handleBackPress()
    }

    /**
     * Modes 0 and 1 only change the icon and keep the normal padding. Mode 2 sets the top padding
     * to map height minus bottom padding minus 200 dp, with a bottom padding of 0. For example,
     * 1800 - 300 - 400 = 1100 px at density 2.
     */
    override fun setLocationTrackingMode(trackingMode: Int) {
        val padding: IntArray = when (trackingMode) {
            0 -> {
                locationButton.setImageResource(R.drawable.ic_location_searching_white_24dp)
                intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
            1 -> {
                locationButton.setImageResource(R.drawable.ic_my_location_black_24dp)
                intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
            2 -> {
                locationButton.setImageResource(R.drawable.ic_explore_white_24dp)
                intArrayOf(paddingLeft, (mapView?.height ?: 0) - this.paddingBottom - DisplayUtils.convertDpToPx(200f), paddingRight, 0)
            }
            else -> intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }

        // The padding is applied before the tracking mode is passed on, so the location controller
        // works with the new padding.
        setMapPadding(padding)
        locationLayerController.get().setTrackingMode(trackingMode)
    }

    override fun showCartographyAlertDialog() {
        val tag = CartographyAlertDialog::class.java.name
        childFragmentManager.showDialogFragment(requireContext(), tag, tag)
    }

    override fun showCartographyDownloadDialog() {
        val tag = CartographyDownloadDialog::class.java.name
        childFragmentManager.showDialogFragment(requireContext(), tag, tag)
    }

    override fun hideMapRuler() {
        rulerController.get().clearRuler()
    }

    override fun showOnlineMapAlertBanner() {
        alertBanner.visibility = View.VISIBLE
    }

    override fun hideOnlineMapAlertBanner() {
        alertBanner.visibility = View.GONE
    }

    /**
     * Repeating the current angle is a no-op. Any pending fade or icon swap is cancelled first so
     * that calls do not stack.
     */
    override fun setCompassRotationAngle(rotationAngle: Float) {
        if (compassView.rotation == rotationAngle) return
        compassView.clearAnimation()
        compassView.removeCallbacks(setNorthUpRunnable)
        // Angles within ±1° snap the compass to 0 and swap in the north icon after 400 ms. The
        // compass then fades out over 300 ms, starting 1.5 s later, and stays faded because of
        // fillAfter.
        if (Math.abs(rotationAngle) < 1.0f) {
            val anim = AlphaAnimation(1f, 0f)
            anim.startOffset = 1500
            anim.fillAfter = true
            anim.duration = 300
            compassView.rotation = 0f
            compassView.startAnimation(anim)
            compassView.postDelayed(setNorthUpRunnable, 400)
        } else {
            compassView.setImageResource(R.drawable.ic_compass)
            compassView.alpha = 1f
            compassView.rotation = rotationAngle
        }
    }

    /**
     * Sets the minimum zoom to 2, tells the presenter the map has loaded, and sends map clicks
     * through a MapTapInterceptor whose listener is the presenter.
     */
    override fun onMapCreated(mapboxMap: MapboxMap) {
        super.onMapCreated(mapboxMap)
        mapboxMap.setMinZoomPreference(2.0)
        mapPresenter.onMapFirstLoaded()
        MapTapInterceptor(mapboxMap)
                .apply { listener = mapPresenter }
                .also { mapboxMap.addOnMapClickListener(it) }
        mapView?.setOnTouchListener(mapViewOnTouchListener)
    }

    /**
     * Wires the layer listeners to the presenter. It relies on onMapCreated having already set
     * mapboxMap; otherwise the !! throws.
     */
    override fun onMapReady(style: Int) {
        super.onMapReady(style)
        routeLayerController.get().setEditModeListener(mapPresenter)
        trackLayerController.get().addOnClickListener(mapPresenter::onTrackClick)
        userWaypointsLayerController.get().addOnClickListener(mapPresenter::onUserWaypointsLayerClick)
        chartPlateLayerController.get().addOnClickListener(mapPresenter::onChartPlateLayerClick)
        locationLayerController.get().addOnCameraTrackingChangedListener(mapPresenter)
        locationLayerController.get().addOnLocationClickListener { point -> mapPresenter.onCreateUserWaypoint(point) }
        mapPresenter.onMapReady(mapboxMap!!)
    }

    /**
     * Style 1 gets the light scale bar colours and any other style the dark ones; invalidate then
     * redraws the bar.
     */
    override fun setMapStyle(@MapStyle style: Int) {
        super.setMapStyle(style)
        if (style == 1) {
            scaleBar.setBorderColor(ContextCompat.getColor(requireContext(), R.color.scale_bar_border_color_light))
            scaleBar.setTextColor(ContextCompat.getColor(requireContext(), R.color.scale_bar_text_color_light))
            scaleBar.setTextOutlineColor(ContextCompat.getColor(requireContext(), R.color.scale_bar_text_outline_color_light))
        } else {
            scaleBar.setBorderColor(ContextCompat.getColor(requireContext(), R.color.scale_bar_border_color_dark))
            scaleBar.setTextColor(ContextCompat.getColor(requireContext(), R.color.scale_bar_text_color_dark))
            scaleBar.setTextOutlineColor(ContextCompat.getColor(requireContext(), R.color.scale_bar_text_outline_color_dark))
        }
        scaleBar.invalidate()
    }

    override fun setMapStylePath(stylePath: String) {
        mapboxMap?.setStyleUrl(stylePath)
    }

    /**
     * Jumps the camera to the new target, bearing and zoom without animating.
     */
    override fun setMapPosition(mapPosition: MapPosition) {
        if (mapboxMap != null) {
            val latLng = LatLng(mapPosition.position.latitude, mapPosition.position.longitude)
            val position = CameraPosition.Builder().bearing(mapPosition.bearing.toDouble()).target(latLng).zoom(mapPosition.zoom.toDouble()).build()
            mapboxMap?.cameraPosition = position
        }
    }

    /**
     * A north-up map disables rotation gestures, and the other mode enables them.
     */
    override fun setNorthUp(isNorthUp: Boolean) {
        val settings = mapboxMap?.uiSettings
        settings?.isRotateGesturesEnabled = !isNorthUp
    }

    override fun setMapBearing(mapBearing: Double) {
        setMapBearing(mapBearing, 300)
    }

    override fun setMapBearing(mapBearing: Double, duration: Int) {
        mapboxMap?.apply {
            easeCamera(CameraUpdateFactory.bearingTo(mapBearing), duration)
        }
    }

    override fun setZoomLimits(minZoom: Double) {
        if (mapboxMap != null) {
            mapboxMap?.setMaxZoomPreference(minZoom)
        }
        currentMinZoom = minZoom
    }

    /**
     * Applies the current overlay padding first so that the point is centred in the unobstructed
     * part of the map.
     */
    override fun showLocation(geoPoint: Coordinates) {
        setMapPadding()
        mapboxMap?.animateCamera(CameraUpdateFactory.newLatLng(geoPoint.toLatLng()), 400)
    }

    /**
     * Padding is reset to zero and passed instead to getCameraForLatLngBounds, so the fit accounts
     * for the overlays only once.
     */
    override fun showLocation(geoBox: GeoBox) {
        resetMapPadding()
        val bottomLeft = geoBox.lowerLeft
        val topRight = geoBox.upperRight
        // Computes tan(π/2 - bearing). A 45° bearing gives 1 and takes the second branch; 135°
        // gives -1 and takes the first.
        val trueAngle = Math.tan(Math.toRadians(GeoUtils.calculateBearing(bottomLeft, topRight)) * -1 + Math.PI / 2)

        try {
            // LatLngBounds.from takes north, east, south and west in that order, so each branch
            // chooses which corner's latitude and longitude become the north and west edges.
            val bounds = if (trueAngle < 0.0)
                LatLngBounds.from(bottomLeft.latitude, topRight.longitude, topRight.latitude, bottomLeft.longitude)
            else
                LatLngBounds.from(topRight.latitude, topRight.longitude, bottomLeft.latitude, bottomLeft.longitude)

            val padding = intArrayOf(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom)
            mapboxMap?.let { mapboxMap ->
                val position = mapboxMap.getCameraForLatLngBounds(bounds, padding)
                mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(position), 500)
            }
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun updateMapLocation(newLocation: Location) {
        locationLayerController.get().updateLocation(newLocation)
    }

    override fun setLocationMarkerType(markerType: Int) {
        locationLayerController.get().setLocationMarkerType(markerType)
    }

    override fun setTrackVectorMode(trackVectorMode: TrackVectorMode) {
        locationLayerController.get().setTrackVectorMode(trackVectorMode)
    }

    override fun displayOnMap(mapDisplayable: MapDisplayable) {
        selectedFeaturesLayer.get().displayOnMap(mapDisplayable)
    }

    override fun clearSelection() {
        selectedFeaturesLayer.get().clear()
    }

    override fun drawOutline(airspace: List<AirspaceInfo>) {
        selectedFeaturesLayer.get().displayOutline(airspace)
    }

    override fun clearOutline() {
        selectedFeaturesLayer.get().clearOutline()
    }

    fun addChartPlateOnMap(collection: GeoreferencedSchemesCollection) {
        mapPresenter.addChartPlateOnMap(collection)
    }

    override fun addChartPlateOnMap(filename: String, geoBox: GeoBox) {
        chartPlateLayerController.get().addChartPlateOnMap(filename, geoBox)
    }

    override fun setCartPlateOpacity(opacity: Float) {
        chartPlateLayerController.get().setLayerOpacity(opacity)
    }

    override fun removeChartPlateFromMap() {
        chartPlateLayerController.get().clear()
    }

    override fun drawTrack(track: Track) {
        trackLayerController.get().drawTrack(track)
    }

    override fun clearTrack() {
        trackLayerController.get().clear()
    }

    override fun drawRoute(route: ImmutableRoute) {
    }

    override fun addWaypoint(waypoint: WayPoint) {
    }

    override fun addWaypoint(index: Int, waypoint: WayPoint) {
    }

    override fun setWaypoint(index: Int, waypoint: WayPoint) {

    }

    override fun swapWaypoints(from: Int, to: Int) {
    }

    override fun removeWaypoint(index: Int) {
    }

    override fun clearRoute() {
    }

    override fun setNextWaypointIndex(index: Int) {
    }

    /**
     * Applies the padding computed from the overlays that are currently visible.
     */
    private fun setMapPadding() {
        setMapPadding(intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom))
    }

    /**
     * The array order is left, top, right, bottom.
     */
    private fun setMapPadding(padding: IntArray) {
        mapboxMap?.setPadding(padding[0], padding[1], padding[2], padding[3])
    }

    private fun resetMapPadding() {
        setMapPadding(intArrayOf(0, 0, 0, 0))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupLayout(newConfig)
    }

    /**
     * Portrait detaches the instruments' bottom edge and stacks the zoom controls and content
     * border below the instruments. It also pins the side panel to target id 0, which
     * ConstraintSet treats as the parent. Other orientations set the instruments beside the side
     * panel and stack the other views under the widgets panel.
     */
    private fun setupLayout(config: Configuration) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(root)

        val (instrumentsWidth, instrumentsHeight) = when (config.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                constraintSet.clear(R.id.instrumentsContainer, ConstraintSet.BOTTOM)
                constraintSet.connect(R.id.zoomControlsContainer, ConstraintSet.TOP, R.id.instrumentsContainer, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(R.id.sidePanel, ConstraintSet.START, 0, ConstraintSet.START, 0)
                constraintSet.connect(R.id.mapContentBorder, ConstraintSet.TOP, R.id.instrumentsContainer, ConstraintSet.BOTTOM, 0)
                (-1 to -2)
            }
            else -> {
                constraintSet.connect(R.id.zoomControlsContainer, ConstraintSet.TOP, R.id.widgetsPanel, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(R.id.instrumentsContainer, ConstraintSet.BOTTOM, R.id.alertBanner, ConstraintSet.BOTTOM, 0)
                constraintSet.connect(R.id.sidePanel, ConstraintSet.START, R.id.instrumentsContainer, ConstraintSet.END, 0)
                constraintSet.connect(R.id.mapContentBorder, ConstraintSet.TOP, R.id.widgetsPanel, ConstraintSet.BOTTOM, 0)
                (-2 to 0)
            }
        }

        // -1 is ViewGroup's MATCH_PARENT, -2 is WRAP_CONTENT, and 0 is ConstraintSet's
        // MATCH_CONSTRAINT, so portrait gets a full-width strip and landscape a column bounded by
        // its constraints.
        constraintSet.constrainWidth(R.id.instrumentsContainer, instrumentsWidth)
        constraintSet.constrainHeight(R.id.instrumentsContainer, instrumentsHeight)
        constraintSet.applyTo(root)

        // The insets depend on orientation, so they are refreshed after every rewiring.
        setupTopInsets()
    }

    /**
     * This base padding on every side is a medium padding plus one normal FAB size.
     */
    private val paddingDefault: Int
        get() = resources.getDimensionPixelSize(R.dimen.medium_padding) +
                resources.getDimensionPixelSize(R.dimen.fab_size_normal)

    private val isHsiWidgetVisible: Boolean
        get() = instrumentsContainer?.let { it.visibility == View.VISIBLE } ?: false

    /**
     * The instruments' height counts toward padding only in portrait, and their width (below) only
     * in landscape.
     */
    private val hsiWidgetHeight: Int
        get() = if (isHsiWidgetVisible && DisplayUtils.isPortrait(requireContext())) {
            instrumentsContainer!!.height
        } else 0

    private val hsiWidgetWidth: Int
        get() = if (isHsiWidgetVisible && DisplayUtils.isLandscape(requireContext())) {
            instrumentsContainer!!.width
        } else 0

    private val isWidgetPanVisible: Boolean
        get() {
            return widgetsPanel.visibility == View.VISIBLE
        }

    private val widgetsPanHeight: Int
        get() = if (isWidgetPanVisible) {
            widgetsPanel.height + bottomNavigationHeight
        } else 0

    /**
     * Phones never report a side panel. A shown but collapsed route fragment also counts as
     * closed; otherwise the panel is open when a visible fragment occupies sidePanel.
     */
    private val isSidePanelOpened: Boolean
        get() {
            if (DisplayUtils.isPhone(requireContext()))
                return false

            val fragmentManager = childFragmentManager
            var fragment: Fragment? = fragmentManager.findFragmentByTag("route")
            if (fragment != null && fragment.isShowing() && (fragment as RouteFragment).isViewCollapsed) {
                return false
            } else {
                fragment = fragmentManager.findFragmentById(R.id.sidePanel)
                return fragment != null && fragment.isVisible
            }
        }

    /**
     * Only state 4 counts as open for padding.
     */
    private val isBottomSheetOpened: Boolean
        get() {
            val bottomSheetBehavior = bottomSheetBehavior
            return bottomSheetBehavior != null && bottomSheetBehavior.state == 4
        }

    private val bottomSheetHeight: Int
        get() = if (isBottomSheetOpened) {
            bottomSheetView!!.height
        } else 0

    private val sidePanelWidth: Int
        get() {
            return if (isSidePanelOpened)
                resources.getDimensionPixelSize(R.dimen.mapSidePanelWidth)
            else
                0
        }

    /**
     * For example, with a base of 72 px, landscape instruments 300 px wide and an open 360 px side
     * panel, the left padding is 732 px.
     */
    private val paddingLeft: Int
        get() = paddingDefault + hsiWidgetWidth + sidePanelWidth

    private val paddingTop: Int
        get() = paddingDefault + hsiWidgetHeight

    private val paddingRight: Int
        get() = paddingDefault

    /**
     * The bottom padding uses the sheet height when the sheet is open; otherwise it uses the
     * widgets panel plus the phone navigation height, which is 0 when the panel is hidden.
     */
    private val paddingBottom: Int
        get() = paddingDefault + if (isBottomSheetOpened) {
            bottomSheetHeight
        } else {
            widgetsPanHeight
        }
}
