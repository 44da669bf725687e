/*
 * Presenter that rebuilds the filter list from stored filter settings every time a view attaches.
 * When a row is tapped it toggles that filter and tells the injected AirportsFilterChangeListener
 * that the filters changed; it also forwards requests to close the panel to the same listener.
 */
package com.norvino.smartsky.ui.fragments.airports.filter

import android.content.Context
import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.R
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.dagger.airports.AirportsFilterChangeListener
import com.norvino.smartsky.models.airfields.AirfieldsFilterSettings
import com.norvino.smartsky.models.airfields.AirportsFilterSettingsProvider
import com.norvino.smartsky.models.listitems.Section
import com.norvino.smartsky.ui.adapters.items.AirportFilterItem
import com.norvino.smartsky.ui.adapters.items.ListItem
import javax.inject.Inject

@InjectViewState
class AirportsFilterPresenter : BasePresenter<AirportsFilterView>() {

    @Inject
    lateinit var airportsListener: AirportsFilterChangeListener
    @Inject
    lateinit var context: Context
    private lateinit var settings: AirfieldsFilterSettings

    override fun attachView(view: AirportsFilterView?) {
        super.attachView(view)
        // Injection must come before initFilterSettings, which reads the injected context.
        SmartSkyApp.getAirportsComponent().inject(this)
        initFilterSettings()
        showList()
    }

    private fun initFilterSettings() {
        settings = AirportsFilterSettingsProvider.getFilterSettings(realm, context)
    }

    private fun showList() {
        val list = mutableListOf<ListItem>()
        val groupedSettings = settings.getGroupedFilters()
        list.add(Section(R.string.state))
        // Groups are listed in the order 2, 1, 0 under the state, types and regions headers; a
        // missing group key throws on !!.
        list.addAll(groupedSettings[2]!!.map { AirportFilterItem(it) })
        list.add(Section(R.string.types))
        list.addAll(groupedSettings[1]!!.map { AirportFilterItem(it) })
        list.add(Section(R.string.regions))
        list.addAll(groupedSettings[0]!!.map { AirportFilterItem(it) })
        viewState.setData(list)

    }

    fun selectedFilter(item: AirportFilterItem) {
        // The flip runs in a synchronous Realm transaction, so the listener below is told only
        // after the write has committed.
        realm.executeTransaction {
            item.isChecked = !item.isChecked
        }
        airportsListener.onFilterChanged()
    }

    fun hideSidePanel() {
        airportsListener.hideFilters()
    }

}
