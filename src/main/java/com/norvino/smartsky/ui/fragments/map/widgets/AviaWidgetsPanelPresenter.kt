/*
 * Reads widget and navigation settings from realm, sends widget types and the magnetic-course flag
 * to the view, and forwards each FlightTracker update to it. The last FlightParams is kept so that
 * the widgets can be refilled after a configuration change or after the magnetic-course setting
 * changes. Widget type choices are written back to the stored settings inside a realm transaction.
 */
package com.norvino.smartsky.ui.fragments.map.widgets

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.models.map.settings.NavigationSettingsProvider
import com.norvino.smartsky.models.map.settings.WidgetSettingsProvider
import com.norvino.smartsky.models.map.settings.WidgetType
import com.norvino.smartsky.models.map.settings.WidgetsSettings
import com.norvino.smartsky.models.navigation.FlightParams
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.navigation.FlightTracker
import io.realm.RealmObjectChangeListener
import javax.inject.Inject

@InjectViewState
class AviaWidgetsPanelPresenter : BasePresenter<AviaWidgetsPanelView>() {

    private val widgetsSettings: WidgetsSettings = WidgetSettingsProvider.getWidgetSettings(realm)
    private val navigationSettings: NavigationSettings = NavigationSettingsProvider.getNavigationSettings(realm)
    /**
     * Reacts only when the useMagneticCourses field changes and ignores a null change set. It then
     * resends the last flight data so the widgets redraw in the new course mode.
     */
    private val navigationSettingsChangeListener = RealmObjectChangeListener<NavigationSettings> { settings, changeSet ->
        changeSet?.let {
            if (changeSet.isFieldChanged("useMagneticCourses")) {
                viewState.setUseMagneticCourses(settings.isUseMagneticCourses)
                flightParams?.let { onFlightParamsChanged(it) }
            }
        }
    }

    @Inject
    lateinit var flightTracker: FlightTracker

    private var flightParams: FlightParams? = null

    init {
        // The listener is registered here and removed in onDestroy. flightTracker is injected
        // before onFirstViewAttach, the first place it is used.
        navigationSettings.addChangeListener(navigationSettingsChangeListener)
        SmartSkyApp.getAppComponent().inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        setupView()
        // The subscription is disposed when the presenter is destroyed, so updates stop with it.
        val flightTrackerDisposable = flightTracker.flightObservable
            .subscribe(this::onFlightParamsChanged)
        disposeOnDestroy(flightTrackerDisposable)
    }

    private fun setupView() {
        // Requires widgets to be non-null or !! throws. The stored order is kept, so entry i sets
        // the type of the widget at index i.
        val widgets = widgetsSettings.widgets!!.map { it.widgetType }
        viewState.setWidgets(widgets)
        viewState.setUseMagneticCourses(navigationSettings.isUseMagneticCourses)
    }

    private fun onFlightParamsChanged(flightParams: FlightParams) {
        this.flightParams = flightParams
        viewState.updateWidgets(flightParams)
    }

    override fun onDestroy() {
        navigationSettings.removeChangeListener(navigationSettingsChangeListener)
        super.onDestroy()
    }

    fun onWidgetTypeSelected(type: WidgetType, position: Int) {
        // Positions outside the stored list are dropped without a write.
        if (position >= 0 && position < widgetsSettings.widgets.size) {
            realm.executeTransaction { widgetsSettings.widgets[position]?.widgetType = type }
        }
    }

    /**
     * Called after the fragment has rebuilt its widgets, so it resends both the setup and the last
     * flight data.
     */
    fun onConfigurationChanged() {
        setupView()
        flightParams?.let { viewState.updateWidgets(it) }
    }


}
