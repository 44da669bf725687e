/*
 * Feeds the instruments screen. On first attach it sends the fixed widget list and the course
 * mode. It then relays each flight update from the tracker to the view. Every update refreshes the
 * widgets, and it also refreshes the HSI when the three chosen courses are all numbers. A Realm
 * listener on the navigation settings re-sends the course mode and replays the last stored flight
 * update, so the HSI switches between magnetic and true courses without waiting for the tracker.
 * The listener is added in init and removed in onDestroy.
 */
package com.norvino.smartsky.ui.fragments

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.models.map.settings.NavigationSettingsProvider
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.navigation.FlightTracker
import io.realm.RealmObjectChangeListener
import javax.inject.Inject

@InjectViewState
class InstrumentsPresenter : BasePresenter<InstrumentsView>() {

    @Inject
    lateinit var flightTracker: FlightTracker

    /**
     * Read once through the provider with the realm from BasePresenter; the listener below watches
     * this same object.
     */
    private val navigationSettings: NavigationSettings = NavigationSettingsProvider.getNavigationSettings(realm)

    private val navigationSettingsChangeListener = RealmObjectChangeListener<NavigationSettings> { navSettings, changeSet ->
        if (changeSet == null) {
            return@RealmObjectChangeListener
        }
        if (changeSet.isFieldChanged("useMagneticCourses")) {
            viewState.setUseMagneticCourses(navSettings.isUseMagneticCourses)
            // Before the first tracker emission flightParams is still null, so there is nothing to
            // redraw.
            flightParams?.let { onFlightParamsChanged(it) }
        }
    }

    private val widgetsSettings: List<WidgetType> = listOf(
        WidgetType.BEARING_NEXT,
        WidgetType.TRACK,
        WidgetType.COURSE,
        WidgetType.TIME_TO_NEXT,
        WidgetType.DISTANCE_TO_NEXT,
        WidgetType.TIME_TO_NEXT_UTC,
        WidgetType.GROUND_SPEED,
        WidgetType.DEST_DISTANCE,
        WidgetType.DEST_TIME_UTC
    )

    /**
     * Holds the latest tracker emission, kept so that a course-mode change can redraw without new
     * data.
     */
    private var flightParams: FlightParams? = null

    init {
        navigationSettings.addChangeListener(navigationSettingsChangeListener)

        SmartSkyApp.getAppComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setWidgets(widgetsSettings)
        viewState.setUseMagneticCourses(navigationSettings.isUseMagneticCourses)

        val flightObservableDisposable = flightTracker.flightObservable
            .subscribe { onFlightParamsChanged(it) }

        disposeOnDestroy(flightObservableDisposable)
    }

    override fun onDestroy() {
        navigationSettings.removeChangeListener(navigationSettingsChangeListener)
        super.onDestroy()
    }

    private fun onFlightParamsChanged(flightParams: FlightParams) {
        this.flightParams = flightParams
        // Sent before the NaN check, so the plain widgets update even when the HSI call is
        // skipped.
        viewState.updateWidgets(flightParams)

        // HSI:
        val heading: Float
        val desiredTrack: Float
        val bearingNext: Float
        if (navigationSettings.isUseMagneticCourses) {
            listOf(flightParams.magneticTrack, flightParams.magneticDesiredTrack, flightParams.magneticBearing).apply {
                // NaN course: the HSI keeps its last values until the next emission.
                if (any { it.isNaN() }) return
                // Heading keeps its fraction, e.g. 123.6 stays 123.6. The list order must stay
                // track, desired track, bearing.
                heading = get(0)
                desiredTrack = get(1)
                bearingNext = get(2)
            }
        } else {
            listOf(flightParams.track, flightParams.desiredTrack, flightParams.bearingNext).apply {
                // NaN course: the HSI keeps its last values until the next emission.
                if (any { it.isNaN() }) return
                heading = get(0)
                desiredTrack = get(1)
                bearingNext = get(2)
            }
        }
        val crossTrackError = flightParams.crossTrackError
        viewState.updateHsiWidget(heading, desiredTrack, bearingNext, crossTrackError)
    }

}
