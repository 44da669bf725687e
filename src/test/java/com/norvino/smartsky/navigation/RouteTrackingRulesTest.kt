package com.norvino.smartsky.navigation

import android.location.Location
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.models.fpl.FlightMode
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.geojson.geometry.Coordinates
import com.norvino.smartsky.models.map.settings.NavigationSettingsProvider
import com.norvino.smartsky.services.RouteTrackingService
import com.norvino.smartsky.models.fpl.FplItemState
import com.norvino.smartsky.models.fpl.SpeedAltitudeFplItem
import com.norvino.smartsky.models.profile.airspeed.Airspeed
import com.norvino.smartsky.models.units.SpeedUnits
import com.norvino.smartsky.startAppOnDevice
import com.norvino.smartsky.domain.route.SuggestionsSearchUseCase
import com.norvino.smartsky.models.fpl.ErrorFplItem
import com.norvino.smartsky.models.fpl.FlightPlanSuggestion
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorHelper
import io.reactivex.Single
import io.realm.Realm
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import kotlin.math.*

/**
 * Rules the navlog and route following rest on, through the navigation objects the app's Dagger graph
 * hands RouteTrackingService: when RouteTracker counts a waypoint as passed, and what FlightTracker
 * derives from a fix. Distances and bearings (GeoUtils, WGS84 ellipsoid) are checked against
 * spherical-earth formulas: within 0.5 % in distance and 0.5 degree in bearing at these latitudes.
 * The route editor's moves and typed input reach the same route manager.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RouteTrackingRulesTest {

    private lateinit var nav: RouteTrackingService
    private var clock = 1_000_000L

    @Before
    fun startApp() {
        startAppOnDevice()
        nav = RouteTrackingService().also { SmartSkyApp.getAppComponent().inject(it) }
    }

    @After
    fun closeRoute() = nav.routeManager.closeRoute()

    @Test
    fun waypointIsPassedWithinThePassRangeAndTheNextOneBecomesActive() {
        val passed = nav.routeTracker.waypointPassedObservable.map { it.userInput }.test()
        setPassRange(2) // 500 m
        val (_, b, c, d) = fly(listOf("A" to (55.0 to 37.0), "B" to (55.2 to 37.0), "C" to (55.4 to 37.0), "D" to (55.6 to 37.0)))
        val route = nav.routeManager.currentRoute

        fix(b.first - metresToLat(600.0), b.second)
        assertEquals(1, route.nextWayPointIndex)
        fix(b.first - metresToLat(400.0), b.second)
        assertEquals(listOf("B"), passed.values())
        assertEquals("C", route.nextWayPoint!!.userInput)

        // a wider pass range applies at once to the last fix, without waiting for the next one
        fix(c.first - metresToLat(700.0), c.second)
        assertEquals(listOf("B"), passed.values())
        setPassRange(3) // 1000 m
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("B", "C"), passed.values())
        assertEquals(3, route.nextWayPointIndex)

        // reaching the destination passes nothing more: it stays the active waypoint
        fix(d.first, d.second)
        assertEquals(listOf("B", "C"), passed.values())
        assertEquals(3, route.nextWayPointIndex)
    }

    @Test
    fun flightParamsGiveDistanceBearingAndTimeToGoFromGroundSpeed() {
        val params = nav.flightTracker.flightObservable.test()
        val (a, b, c) = fly(listOf("A" to (55.0 to 37.0), "B" to (56.0 to 36.0), "C" to (56.0 to 38.0)))
        val p = 55.5 to 36.8
        fix(p.first, p.second, speed = 50f)
        val moving = params.values().last()
        val toB = haversine(p, b)
        assertEquals(toB, moving.distanceNext.toDouble(), toB * 0.005)
        // B lies north-west: bearings are given in 0..360, not -180..180
        assertEquals(initialBearing(p, b), moving.bearingNext.toDouble(), 0.5)
        assertEquals(initialBearing(a, b), moving.desiredTrack.toDouble(), 0.5)
        // time to go = distance / ground speed, in whole seconds; to destination the remaining legs add on
        assertEquals((moving.distanceNext / 50f).toLong(), moving.timeNext)
        val toDest = toB + haversine(b, c)
        assertEquals(toDest, moving.destDistance.toDouble(), toDest * 0.005)
        assertEquals((moving.destDistance / 50f).toLong(), moving.destTime)
        // the navlog's columns: next waypoint from the fix, later ones by leg length at ground speed
        val route = nav.routeManager.currentRoute
        assertEquals(moving.timeNext.toDouble(), route.calculateEteTo(moving, 1)!!, 0.0)
        assertEquals(haversine(b, c) / 50, route.calculateEteTo(moving, 2)!!, haversine(b, c) / 50 * 0.005)
        assertEquals(toDest / 1000, route.calculateRemainingDistanceTo(moving, 1), toDest / 1000 * 0.005)

        // standing still: no time to go
        fix(p.first, p.second, speed = 0f)
        val still = params.values().last()
        assertEquals(-1L, still.timeNext)
        assertEquals(-1L, still.destTime)
        assertNull(route.calculateEteTo(still, 2))
    }

    @Test
    fun plannedRouteLegTimeComesFromTheCruiseSpeed() {
        // not flying: the leg times come from the cruise speed that the route editor's airspeed item sets
        val (a, b) = listOf(55.0 to 37.0, 55.2 to 37.0)
        listOf(a, b).forEachIndexed { i, p -> nav.routeManager.addWayPoint(Waypoint(Coordinates(p.first, p.second), "P$i")) }
        nav.routeManager.addFplItem(1, SpeedAltitudeFplItem("N0100", FplItemState.VALID, Airspeed(100, SpeedUnits.KNOT), null))
        val knots100 = 100 * 1852.0 / 3600
        val leg = haversine(a, b) / knots100
        assertEquals(leg, nav.routeManager.currentRoute.calculateEteTo(null, 1)!!, leg * 0.005)
    }

    @Test
    fun directToTheFirstWaypointLeavesTheWholeRouteToGo() {
        fly(listOf("A" to (55.0 to 37.0), "B" to (55.2 to 37.0), "C" to (55.4 to 37.0)))
        // direct-to the departure point, as the map's waypoint menu offers it for any route point
        nav.routeManager.flightMode = FlightMode.DirectTo(nav.routeManager.currentRoute.legs[0].from)
        val route = nav.routeManager.currentRoute
        assertEquals(0, route.nextWayPointIndex)
        // the navigation log's distance to go from the first point, with no live fix
        assertEquals(route.legs.sumOf { it.length }, route.calculateRemainingDistanceTo(null, 0), 1e-9)
    }

    @Test
    fun movingAnItemOfAnActiveTwoPointRouteKeepsTheNextWaypoint() {
        fly(listOf("A" to (55.0 to 37.0), "B" to (55.2 to 37.0)))
        // the route editor's drag of the first item behind the second
        nav.routeManager.moveFplItem(0, 1)
        val route = nav.routeManager.currentRoute
        assertEquals(listOf("B", "A"), route.wayPoints.map { it.terminalPoint.userInput })
        assertEquals(1, route.nextWayPointIndex)
    }

    @Test
    fun aTypedNameWhoseSearchFailsBecomesAnErrorItem() {
        val failingSearch = object : SuggestionsSearchUseCase {
            override fun invoke(query: String): Single<List<FlightPlanSuggestion>> = Single.error(IOException("no nav data"))
        }
        val items = RouteEditorHelper(failingSearch, nav.routeManager).onInputConfirmed("UUEE").blockingGet()
        assertTrue(items.single() is ErrorFplItem)
    }

    /** Builds the route as "add to route" does and takes off as the route editor does (next = point 1). */
    private fun fly(points: List<Pair<String, Pair<Double, Double>>>): List<Pair<Double, Double>> {
        points.forEach { (id, p) -> nav.routeManager.addWayPoint(Waypoint(Coordinates(p.first, p.second), id)) }
        nav.routeManager.flightMode = FlightMode.Routing(1)
        return points.map { it.second }
    }

    /** A GPS fix as the location provider reports it to the app's LocationManager. */
    private fun fix(lat: Double, lon: Double, speed: Float? = null) = (nav.locationManager as LocationManagerImpl)
        .onLocationChange(Location("gps").apply { latitude = lat; longitude = lon; time = ++clock; speed?.let { this.speed = it } })

    /** The pass range as the settings screen stores it: an index into NavigationSettings.THRESHOLD_VALUES. */
    private fun setPassRange(index: Int) = Realm.getDefaultInstance().use { realm ->
        val settings = NavigationSettingsProvider.getNavigationSettings(realm)
        realm.executeTransaction { settings.setWaypointPassThreshold(index) }
    }

    private val r = 6_371_008.8 // mean earth radius, m
    private fun metresToLat(m: Double) = m / 111_250.0 // one degree of latitude near 55 N is 111.25 km
    private fun rad(p: Pair<Double, Double>) = Math.toRadians(p.first) to Math.toRadians(p.second)
    private fun sq(x: Double) = x * x

    private fun haversine(from: Pair<Double, Double>, to: Pair<Double, Double>): Double {
        val (f1, l1) = rad(from); val (f2, l2) = rad(to)
        return 2 * r * asin(sqrt(sq(sin((f2 - f1) / 2)) + cos(f1) * cos(f2) * sq(sin((l2 - l1) / 2))))
    }

    private fun initialBearing(from: Pair<Double, Double>, to: Pair<Double, Double>): Double {
        val (f1, l1) = rad(from); val (f2, l2) = rad(to)
        val y = sin(l2 - l1) * cos(f2)
        val x = cos(f1) * sin(f2) - sin(f1) * cos(f2) * cos(l2 - l1)
        return (Math.toDegrees(atan2(y, x)) + 360) % 360
    }
}
