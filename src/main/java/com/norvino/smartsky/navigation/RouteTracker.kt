/*
 * Starts and stops route tracking whenever the route's active flag changes, as reported by the
 * route manager. On activation it starts a track recording under the route's name. It then opens a
 * Realm instance to watch the waypoint pass threshold and subscribes to location updates.
 * Deactivation undoes these steps. Each location fix, and each threshold change (using the last
 * fix), asks the route manager whether a waypoint was passed; if so, the active leg's origin
 * waypoint is emitted on waypointPassedObservable. realm and navigationSettings exist only after
 * the first start, so isRouteTracking guards stopRouteTracking from touching them earlier.
 */
package com.norvino.smartsky.navigation

import android.location.Location
import com.norvino.smartsky.extensions.rx.plusAssign
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.fpl.Waypoint
import com.norvino.smartsky.models.map.settings.NavigationSettingsProvider
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.navigation.route.RouteManager
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmObjectChangeListener

class RouteTracker(
    private val routeManager: RouteManager,
    private val locationManager: LocationManager,
    private val trackRecorder: TrackRecorder
) {

    /**
     * Holds only the location subscription; clear() on stop leaves it reusable for the next start.
     */
    private val compositeDisposable = CompositeDisposable()
    private lateinit var realm: Realm
    private lateinit var navigationSettings: NavigationSettings

    private var isRouteTracking: Boolean = false

    private val waypointPassedEventBus = PublishSubject.create<Waypoint>()
    val waypointPassedObservable: Observable<Waypoint>
        get() = waypointPassedEventBus

    /**
     * Re-checks against the last fix when the threshold changes, so a new threshold applies
     * without waiting for the next location. A null change set is ignored.
     */
    private val changeListener =
        RealmObjectChangeListener<NavigationSettings> { settings, changeSet ->
            if (changeSet == null) return@RealmObjectChangeListener
            if (changeSet.isFieldChanged(NavigationSettings::waypointPassThreshold.name)) {
                lastLocation?.let { location ->
                    checkWaypointPassed(location)
                }
            }

        }

    /**
     * Null until the first fix; until then threshold changes trigger no check.
     */
    private var lastLocation: Location? = null

    init {
        observeRouteChanges()
    }

    private fun observeRouteChanges() {
        // distinctUntilChanged means only a true/false transition starts or stops tracking. This
        // subscription is not in compositeDisposable, so stopping keeps route observation alive.
        routeManager.getRouteObservable()
            .map { it.route.isActive }
            .distinctUntilChanged()
            .subscribe(
                { isRouteActivated -> onRouteStateChanged(isRouteActivated) },
                { error -> }
            )
    }

    private fun onRouteStateChanged(isRouteActivated: Boolean) {
        if (isRouteActivated) {
            startRouteTracking()
        } else {
            stopRouteTracking()
        }
    }

    private fun startRouteTracking() {
        // Stopping first keeps a restart from doubling the recorder, Realm instance, listener and
        // location subscription.
        if (isRouteTracking) {
            stopRouteTracking()
        }
        startTrackRecording(routeManager.currentRoute)
        observeSettingsChanges()
        observeLocationChanges()
        isRouteTracking = true
    }

    private fun observeSettingsChanges() {
        // Each start opens one Realm instance, closed again in stopRouteTracking.
        realm = Realm.getDefaultInstance()
        navigationSettings = NavigationSettingsProvider.getNavigationSettings(realm).apply {
            addChangeListener(changeListener)
        }
    }

    private fun observeLocationChanges() {
        compositeDisposable += locationManager.getLocationObservable()
            .subscribe(
                { location -> onLocationChanged(location) },
                { error -> }
            )
    }

    private fun startTrackRecording(route: FplRoute) {
        val name = route.name
        trackRecorder.starRecording(name)
    }

    private fun stopRouteTracking() {
        if (!isRouteTracking) return
        trackRecorder.stopRecording()
        compositeDisposable.clear()
        // The listener is removed while the Realm is still open, before close().
        navigationSettings.removeChangeListener(changeListener)
        realm.close()

        isRouteTracking = false
    }

    private fun onLocationChanged(location: Location) {
        lastLocation = location
        checkWaypointPassed(location)
    }

    private fun checkWaypointPassed(location: Location) {
        // Read live from the managed settings object, so this needs the Realm opened at start.
        val threshold = navigationSettings.waypointPassThreshold
        if (routeManager.checkWayPointPassed(location, threshold)) {
            // Emits nothing when there is no active leg or it has no origin waypoint.
            routeManager.currentRoute.activeLeg?.from?.run {
                waypointPassedEventBus.onNext(this)
            }
        }
    }


}
