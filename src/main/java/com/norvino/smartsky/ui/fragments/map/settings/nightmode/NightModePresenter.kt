/*
 * Reads the map layer settings from the Realm instance held by the base presenter and turns the
 * stored night mode into a three-row checkable list for the view. A row selection writes the new
 * mode back inside a transaction and then sends the whole list again. The view only shows what it
 * is given, so each change resends every row.
 */
package com.norvino.smartsky.ui.fragments.map.settings.nightmode

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.models.map.settings.MapLayerSettingsProvider
import com.norvino.smartsky.models.map.settings.MapLayersSettings
import com.norvino.smartsky.models.settings.NightModeState
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.NightModeItem

@InjectViewState
class NightModePresenter : BasePresenter<NightModeSettingsView>() {

    /**
     * Assigned in onFirstViewAttach, so onModeSelected or items() called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: MapLayersSettings

    override fun onFirstViewAttach() {
        settings = MapLayerSettingsProvider.getMapLayersSettings(realm)
        viewState.setData(items())
    }

    fun onModeSelected(item: NightModeItem) {
        // Tapping the row that is already checked does no write and no redraw.
        if (item.mode != settings.nightMode) {
            realm.executeTransaction {
                settings.nightMode = item.mode
            }
            viewState.setData(items())
        }
    }

    /**
     * Exactly one flag is true when nightMode holds one of the three values; for AUTO the flags
     * come out false, false, true.
     */
    private fun items(): List<ListItem> = listOf(
            NightModeItem(NightModeState.OFF, settings.nightMode == NightModeState.OFF),
            NightModeItem(NightModeState.ON, settings.nightMode == NightModeState.ON),
            NightModeItem(NightModeState.AUTO, settings.nightMode == NightModeState.AUTO))

}
