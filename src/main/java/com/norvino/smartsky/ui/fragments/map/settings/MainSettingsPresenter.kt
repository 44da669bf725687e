/*
 * Shows the map and navigation settings screen as a flat list of items and writes user changes
 * back to the stored settings. On the first view attach it injects the router and context, then
 * loads NavigationSettings and MapLayersSettings from realm. Each attach rebuilds the list from
 * those two objects and sends it through viewState.setData. Rows that open sub-screens go to
 * SettingsRouter. Switch, marker and seek-bar changes are written inside a realm transaction and
 * then copied onto the item, so the shown row matches the stored value.
 */
package com.norvino.smartsky.ui.fragments.map.settings

import android.content.Context

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.utils.DisplayUtils
import com.norvino.smartsky.models.DisplayableState
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.models.map.settings.MapLayerSettingsProvider
import com.norvino.smartsky.models.map.settings.MapLayersSettings
import com.norvino.smartsky.models.map.settings.NavigationSettingsProvider
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.ui.adapters.items.AdvancedSettings
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.MarkerSwitchItem
import com.norvino.smartsky.ui.adapters.items.SeekBarItem
import com.norvino.smartsky.ui.adapters.items.SettingsItem
import com.norvino.smartsky.ui.adapters.items.SwitchSetting

import javax.inject.Inject

@InjectViewState
class MainSettingsPresenter : BasePresenter<MainSettingsView>() {

    /**
     * Set by the settings component in onFirstViewAttach; reading it before then throws, because
     * it is lateinit.
     */
    @Inject
    lateinit var settingsRouter: SettingsRouter
    /**
     * Used only to decide whether the HSI switch row is added.
     */
    @Inject
    lateinit var context: Context

    /**
     * Both settings objects are loaded once per presenter. The items getter reads them, and the
     * change handlers mutate them only inside realm transactions.
     */
    private lateinit var navigationSettings: NavigationSettings
    private lateinit var mapLayerSettings: MapLayersSettings

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Injection fills settingsRouter and context; both stay unset until this line runs.
        SmartSkyApp.getSettingsComponent().inject(this)
        navigationSettings = NavigationSettingsProvider.getNavigationSettings(realm)
        mapLayerSettings = MapLayerSettingsProvider.getMapLayersSettings(realm)
    }

    override fun attachView(view: MainSettingsView?) {
        // Runs the base attach first. The items getter reads the lateinit settings, which must
        // already be loaded by onFirstViewAttach, or the read throws.
        super.attachView(view)
        // The list is rebuilt and resent on every attach, because setData uses a one-execution
        // strategy and is not replayed to a returning view.
        viewState.setData(items)
    }

    // Index of the threshold in THRESHOLD_VALUES, 3 if it is not listed
    private fun getSeekBarPosition(waypointPassThreshold: Int): Int {
        // Linear scan; if a value were listed twice, the first matching index would win.
        for (i in NavigationSettings.THRESHOLD_VALUES.indices) {
            if (waypointPassThreshold == NavigationSettings.THRESHOLD_VALUES[i]) return i
        }
        return 3
    }

    /**
     * Built anew on each read, so it reflects the current settings values. It holds 12 items, or
     * 13 on a tablet, where the HSI switch goes after the magnetic-courses switch.
     */
    private val items: MutableList<ListItem>
        get() {
            val items = ArrayList<ListItem>()
            items.add(Section(R.string.map_settings))
            // The map type and layers rows carry an anonymous DisplayableState with no members,
            // while the night mode row carries the stored night mode value.
            items.add(AdvancedSettings(R.string.settings_map_type, R.drawable.ic_map_white_24dp, object : DisplayableState {}))
            items.add(AdvancedSettings(R.string.settings_map_layers, R.drawable.ic_layers_white_24dp, object : DisplayableState {}))
            items.add(AdvancedSettings(R.string.settings_map_night_mode, R.drawable.ic_night_mode, mapLayerSettings.nightMode))
            items.add(Section(R.string.navigation_settings))
            items.add(MarkerSwitchItem(R.string.settings_location_marker_type, navigationSettings.locationMarkerType))
            // Passes 0 where the other AdvancedSettings rows pass a drawable.
            items.add(AdvancedSettings(R.string.settings_track_vector, 0, navigationSettings.trackVectorMode))
            items.add(SwitchSetting(R.string.settings_keep_north_up, navigationSettings.isNorthUp))
            items.add(SwitchSetting(R.string.settings_use_magnetic_courses, navigationSettings.isUseMagneticCourses))
            if (DisplayUtils.isTablet(context)){
                items.add(SwitchSetting(R.string.settings_hsi_visibility, navigationSettings.isHsiVisible))
            }
            items.add(SwitchSetting(R.string.settings_widgets_visibility, navigationSettings.isWidgetsVisible))
            items.add(SwitchSetting(R.string.runway_centerline_extention, navigationSettings.isExtendRunwayCenterline))
            // The stored threshold is mapped to a slider index, so the row holds an index, not the
            // raw threshold.
            items.add(SeekBarItem(R.string.settings_waypoint_pass_threshold, getSeekBarPosition(navigationSettings.waypointPassThreshold)))
            return items
        }

    /**
     * Dispatches on item.type, which is compared against title string resources. Example: a
     * keep-north-up row whose isChecked is true stores false in isNorthUp, then sets the row to
     * false. Types not listed, including the marker and seek-bar rows, match no branch and do
     * nothing.
     */
    fun onSettingsItemClick(item: SettingsItem<*>) {
        when (item.type) {
            R.string.settings_map_type -> settingsRouter.openMapTypeSettings()
            R.string.settings_map_layers -> settingsRouter.openLayersSettings()
            R.string.settings_map_night_mode -> settingsRouter.openNightModeSettings()
            R.string.settings_track_vector -> settingsRouter.openTrackVectorModeSettings()
            R.string.settings_keep_north_up -> {
                // The cast throws if an item with this type is not a SwitchSetting.
                val northUpItem = item as SwitchSetting
                val state = !northUpItem.isChecked
                // The value is written before the row changes, so if the transaction throws, the
                // row is left showing its old state.
                realm.executeTransaction { navigationSettings.isNorthUp = state }
                northUpItem.setState(state)
            }
            R.string.settings_use_magnetic_courses -> {
                val switchItem = item as SwitchSetting
                val setState = !switchItem.isChecked
                realm.executeTransaction { navigationSettings.isUseMagneticCourses = setState }
                switchItem.isChecked = setState
            }
            R.string.settings_hsi_visibility -> {
                val hsiItem = item as SwitchSetting
                val hsiItemState = !hsiItem.isChecked
                realm.executeTransaction { navigationSettings.isHsiVisible = hsiItemState }
                hsiItem.isChecked = hsiItemState
            }
            R.string.settings_widgets_visibility -> {
                val widgetsItem = item as SwitchSetting
                val widgetsItemState= !widgetsItem.isChecked
                realm.executeTransaction { navigationSettings.isWidgetsVisible = widgetsItemState }
                widgetsItem.isChecked = widgetsItemState
            }
            R.string.runway_centerline_extention -> {
                val runwayItem = item as SwitchSetting
                val runwayItemState= !runwayItem.isChecked
                realm.executeTransaction { navigationSettings.isExtendRunwayCenterline = runwayItemState }
                runwayItem.isChecked = runwayItemState
            }
        }
    }

    /**
     * Stores the toggle position directly as the marker type, then mirrors it on the item so the
     * shown row and the next rebuilt list agree.
     */
    fun onMarkerTogglePositionChanged(item: MarkerSwitchItem, position: Int) {
        realm.executeTransaction { navigationSettings.locationMarkerType = position }
        item.markerType = position
    }

    fun onSeekBarPositionChanged(item: SeekBarItem, position: Int) {
        // Writes the slider position into waypointPassThreshold as given, then records the same
        // position on the item.
        realm.executeTransaction { navigationSettings.waypointPassThreshold = position }
        item.position = position
    }
}
