/*
 * Loads the stored navigation settings once and shows every track vector mode with the saved one
 * checked. A newly picked mode is saved in a Realm transaction before the list is rebuilt and sent
 * to the view again.
 */
package com.norvino.smartsky.ui.fragments.map.settings.trackvector

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.engine.mapbox.location.TrackVectorMode
import com.norvino.smartsky.models.settings.NavigationSettings
import com.norvino.smartsky.ui.adapters.items.ListItem
import com.norvino.smartsky.ui.adapters.items.TrackVectorModeItem

@InjectViewState
class TrackVectorSettingsPresenter : BasePresenter<TrackVectorSettingsView>() {
    private lateinit var settings: NavigationSettings

    override fun onFirstViewAttach() {
        // findFirst() must find a NavigationSettings row here, or the !! throws.
        settings = realm.where(NavigationSettings::class.java).findFirst()!!
        viewState.setData(getItems())
    }

    fun onModeSelected(item: TrackVectorModeItem) {
        // Tapping the mode that is already chosen writes nothing and leaves the list unchanged.
        if (item.mode != settings.trackVectorMode) {
            realm.executeTransaction {
                settings.trackVectorMode = item.mode
            }
            viewState.setData(getItems())
        }
    }

    private fun getItems(): List<ListItem> {
        return TrackVectorMode.values().map { TrackVectorModeItem(it, it == settings.trackVectorMode) }
    }
}
