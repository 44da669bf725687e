/*
 * Hosts a procedure picker beside a Mapbox map. On create it reads the injected manager's current
 * route and the intent extras, then shows a type-list fragment. When the map loads it builds a
 * second RouteManager and renders it through RouteLayerController, with procedures drawn by a
 * ProceduresLayer. The public methods showProceduresKit, drawRoutePreview and addProcedureToRoute
 * switch fragments, redraw previews and return a choice. Each preview first reopens the original
 * route on the second manager, then fits the camera to a GeoBox built from the drawn geometry.
 */
package com.norvino.smartsky.ui.fragments.route.procedure

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BaseActivity
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.data.route.local.RouteLocalDataSource
import com.norvino.smartsky.engine.mapbox.procedures.ProceduresLayer
import com.norvino.smartsky.engine.mapbox.route.RouteLayerController
import com.norvino.smartsky.engine.mapbox.route.RouteLayerImpl
import com.norvino.smartsky.models.fpl.AirportFplItem
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.geojson.geometry.GeoBox
import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.navigation.route.RouteManager
import com.norvino.smartsky.navigation.route.RouteManagerImpl
import com.norvino.smartsky.ui.fragments.map.procedures.Procedures
import com.norvino.smartsky.utils.GeoUtils
import javax.inject.Inject

/**
 * Map previews go through a separate RouteManager, so setProcedures is only ever called there, on
 * a copy of the route, never on the injected manager. A chosen procedure is returned
 * through the "airportFplItem" extra with RESULT_OK.
 */
class ProceduresActivity : BaseActivity() {

    /**
     * Both views are nullable, so every use goes through a null check or a safe call.
     */
    @JvmField @BindView(R.id.mainContainer) var mainContainer: ViewGroup? = null
    @JvmField @BindView(R.id.mapView) var mapView: MapView? = null

    /**
     * Read only in initialize, where its currentRoute becomes originalRoute.
     */
    @Inject
    lateinit var originalRouteManager: RouteManager
    @Inject
    lateinit var routeDbHelper: RouteLocalDataSource
    /**
     * Stays an empty FplRoute until initialize runs, and every preview reopens this route.
     */
    private var originalRoute = FplRoute()
    /**
     * Null until onMapReady, so safe calls on it before the map loads do nothing.
     */
    private var copyRouteManager: RouteManager? = null

    private var routeRenderer: RouteLayerController? = null
    private var proceduresRenderer: ProceduresLayer? = null
    private var mapboxMap: MapboxMap? = null

    /**
     * One Intent is kept and reused, so each call to addProcedureToRoute overwrites the same
     * extra.
     */
    private val outIntent = Intent()

    /**
     * Set from the intent extras in initialize; the !! there throws if the activity starts without
     * extras.
     */
    private lateinit var args : Bundle

    companion object {
        const val PROCEDURES_BUNDLE = "proceduresBundle"
    }

    override fun activityLayout(): Int {
        return R.layout.dialog_procedures
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initialize, which reads originalRouteManager.
        SmartSkyApp.getAppComponent().inject(this)

        // initialize fills args, which showProceduresTypeList passes to the first fragment.
        initialize()
        showProceduresTypeList()

        // The MapView gets the saved state before getMapAsync, whose callback runs later, once the
        // map is ready.
        mapView?.onCreate(savedInstanceState)
        mapView?.getMapAsync { mapbox -> onMapReady(mapbox) }
    }

    private fun onMapReady(mapbox: MapboxMap) {
        this.mapboxMap = mapbox
        // The second manager shares routeDbHelper but starts from originalRoute, so previews never
        // touch the injected manager.
        copyRouteManager = RouteManagerImpl(routeDbHelper)
        copyRouteManager!!.openRoute(originalRoute)
        routeRenderer = RouteLayerController(mapbox, RouteLayerImpl(mapbox, this),
                copyRouteManager!!)
        routeRenderer!!.onMapStart(0)
        proceduresRenderer = ProceduresLayer(this,mapbox)
        // Clears any overlay and fits the camera to the route as soon as the map exists.
        showOriginRoute()
    }

    private fun initialize() {
        args= intent.extras!!
        originalRoute = originalRouteManager.currentRoute
    }

    override fun onBackPressed() {
        // A non-empty back stack means a kit fragment is showing, so the map is reset before super
        // pops it; with an empty stack super closes the activity.
        if (supportFragmentManager.backStackEntryCount!=0)
            showOriginRoute()
        super.onBackPressed()
    }

    /**
     * Picks the corner order from the bearing of the box diagonal. Bearing 45 gives beta 45
     * degrees and tan 1, so upperRight is north-east; bearing 135 gives beta -45 degrees and tan
     * -1, so lowerLeft supplies the north latitude and upperRight the east longitude.
     */
    private fun showLocation(geoBox: GeoBox, animTime: Int) {
        // Calls made before the map loads leave the camera alone.
        if (mapboxMap == null) return
        val lowerLeft = geoBox.lowerLeft
        val upperRight = geoBox.upperRight
        val bearing = GeoUtils.calculateBearing(lowerLeft, upperRight)
        val beta = Math.PI / 2 - Math.toRadians(bearing.toDouble())
        // Pick the corner order from the direction of the box diagonal
        val latLngBounds: LatLngBounds
        latLngBounds = if (Math.tan(beta) < 0.0) LatLngBounds.from(lowerLeft.latitude,
                upperRight.longitude, upperRight.latitude, lowerLeft.longitude) else LatLngBounds.from(
                upperRight.latitude,
                upperRight.longitude, lowerLeft.latitude, lowerLeft.longitude)
        // 48 dp of padding on every side keeps the geometry away from the map edges.
        val p = DisplayUtils.convertDpToPx(48f)
        val position = mapboxMap!!.getCameraForLatLngBounds(latLngBounds, intArrayOf(p, p, p, p))
        mapboxMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(position), animTime)
    }

    /**
     * Stores the chosen item under "airportFplItem" with RESULT_OK, then runs the same back
     * handling, which also resets the map when a kit fragment is showing.
     */
    fun addProcedureToRoute(fplItem: AirportFplItem) {
        outIntent.putExtra("airportFplItem", fplItem)
        setResult(RESULT_OK, outIntent)
        onBackPressed()
    }

    private fun showOriginRoute() {
        proceduresRenderer?.clear()
        copyRouteManager?.openRoute(originalRoute)
        // With fewer than two waypoints there is no box to fit, so the camera stays where it is.
        if (originalRoute.wayPoints.size > 1) showLocation(getBoundingBox(originalRoute), 400)
    }

    /**
     * Reopening the original route drops any procedure applied by drawRoutePreview before all
     * procedures are overlaid.
     */
    private fun drawProceduresPreview(procedures : Procedures) {
        copyRouteManager?.openRoute(originalRoute)
        proceduresRenderer?.drawProceduresPreview(procedures)
        showLocation(getBoundingBox(procedures), 600)
    }

    fun drawRoutePreview(fplItem : AirportFplItem, procedure: ProcedureTimeSlice) {
        // The procedures overlay is cleared first, so only the route with the applied procedure
        // stays drawn. The procedure goes onto a copy, so the original route stays as it was.
        proceduresRenderer?.clear()
        copyRouteManager?.openRoute(FplRoute(originalRoute.uuid, originalRoute.items))
        copyRouteManager?.setProcedures(fplItem)
        // The camera fits only the chosen procedure's geometry, not the whole route.
        showLocation(getBoundingBox(procedure), 600)
    }

    /**
     * Grows the box over each waypoint's terminal point; an empty route returns an unresized
     * GeoBox.
     */
    private fun getBoundingBox(route: FplRoute): GeoBox {
        val geoBox = GeoBox()
        for (element in route.wayPoints) geoBox.resize(element.terminalPoint.coordinates)
        return geoBox
    }

    /**
     * Takes the union of every time slice's geometry, so the camera fits all listed procedures at
     * once.
     */
    private fun getBoundingBox(procedures: Procedures): GeoBox {
        val geoBox = GeoBox()
        for (timeSlice in procedures.produres)
            resizeBoundingBox(timeSlice, geoBox)
        return geoBox
    }

    private fun getBoundingBox(ts: ProcedureTimeSlice): GeoBox {
        val geoBox = GeoBox()
        resizeBoundingBox(ts, geoBox)
        return geoBox
    }

    /**
     * Walks transitions, then legs, then trajectory segments, then points. Legs without a time
     * slice are skipped, but a time slice with a null trajectory throws at the !!.
     */
    private fun resizeBoundingBox(procedure: ProcedureTimeSlice, geoBox: GeoBox) {
        for (transition in procedure.flightTransitions)
            for (leg in transition.transitionLegs) {
                if (leg.transitionLegTimeSlice != null)
                    for (seg in leg.transitionLegTimeSlice!!.trajectory!!) {
                        for (point in seg.geom) geoBox.resize(point)
                    }
            }
    }


    private fun showProceduresTypeList() {
        // Emptying the back stack first leaves the type list as the only fragment, with no kit
        // fragment under it.
        clearBackStack()
        val name = ProceduresTypeFragment::class.java.name
        val f = Fragment.instantiate(this, name, args)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, f)
                .commit()
    }

    private fun clearBackStack() {
        // A null name together with POP_BACK_STACK_INCLUSIVE pops every entry.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Adds the kit fragment over the current one and hides the old one instead of replacing it, so
     * the type list keeps its state. The back-stack entry lets onBackPressed return to the list
     * and reset the map.
     */
    fun showProceduresKit(airportFplItem: AirportFplItem, procedures: Procedures) {
        val bundle = Bundle()
        bundle.putParcelable("airportFplItem", airportFplItem)
        bundle.putParcelable("procedures", procedures)
        val prevFr = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        val f = Fragment.instantiate(this, ProceduresKitFragment::class.java.name, bundle)
        val ft = supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .setCustomAnimations(R.anim.fragment_enter_right, R.anim.fragment_exit_left,
                        R.anim.fragment_enter_left, R.anim.fragment_exit_right)
                .add(R.id.fragmentContainer, f)
        // prevFr is null when the container is still empty, and then nothing is hidden.
        if (prevFr != null) ft.hide(prevFr)
        ft
                .addToBackStack(null)
                .commit()

        drawProceduresPreview(procedures)
    }

    /**
     * Reads the dialog width and height from resources again, so the container takes the sizes for
     * the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (mainContainer != null) {
            val params = mainContainer!!.layoutParams
            params.width = mainContainer!!.resources.getDimension(R.dimen.procedures_dialog_width).toInt()
            params.height = mainContainer!!.resources.getDimension(R.dimen.procedures_dialog_height).toInt()
            mainContainer!!.layoutParams = params
        }
    }

    /**
     * Each lifecycle callback below is passed to the MapView, and the safe call skips it when the
     * view is not bound.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    public override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    public override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the map state that mapView.onCreate restores.
        mapView?.onSaveInstanceState(outState)
    }

    public override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    public override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

}
