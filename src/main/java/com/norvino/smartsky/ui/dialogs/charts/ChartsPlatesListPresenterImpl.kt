/*
 * Builds the grouped plate list for the dialog and applies the user's choice to the map through
 * MapPresenter. init must store the collection before the first view attach, because
 * onFirstViewAttach reads it straight away. Selection state lives in the shared collection's
 * selected field, which is written before the map is asked to redraw.
 */
package com.norvino.smartsky.ui.dialogs.charts

import com.arellomobile.mvp.InjectViewState
import com.norvino.smartsky.application.SmartSkyApp
import com.norvino.smartsky.base.BasePresenter
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.models.listitems.BaseListItem
import com.norvino.smartsky.models.listitems.ListItem
import com.norvino.smartsky.models.listitems.ListSection
import com.norvino.smartsky.ui.fragments.map.MapPresenter

import javax.inject.Inject

@InjectViewState
class ChartsPlatesListPresenterImpl : BasePresenter<ChartsPlatesListView>(), ChartsPlatesListPresenter {

    private lateinit var platesCollection: GeoreferencedSchemesCollection

    @Inject
    lateinit var mapController: MapPresenter

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Injection has to happen here before mapController is used by any later callback.
        SmartSkyApp.getMapComponent().inject(this)

        viewState.setRemovePlatesButtonVisible(platesCollection.selected != null)
        val data = prepareData()
        viewState.setData(data, platesCollection.selected)

        val selectedItemPosition = data.indexOfFirst {
            val item = it.data
            item is Scheme && isSelected(item)
        }

        // Index 0 always holds a section header, so a found scheme is at 1 or above, while -1
        // means nothing is selected and no scroll happens.
        if (selectedItemPosition > 0) {
            viewState.scrollToPosition(selectedItemPosition)
        }
    }

    override fun init(georeferencedSchemes: GeoreferencedSchemesCollection) {
        this.platesCollection = georeferencedSchemes
    }

    /**
     * Groups schemes by type in first-seen order. For types A, B, A the result is [section A,
     * scheme 1, scheme 3, section B, scheme 2].
     */
    private fun prepareData(): List<BaseListItem<*>> {
        val schemes = platesCollection.getSchemes()

        val groupByType = LinkedHashMap<String, MutableList<Scheme>>()

        schemes.forEach { scheme ->
            groupByType.getOrPut(scheme.type) {
                ArrayList<Scheme>()
            }.add(scheme)
        }

        val result = ArrayList<BaseListItem<*>>()

        groupByType.keys.forEach { type ->
            result.add(ListSection(type))
            groupByType[type]!!.forEach { scheme ->
                result.add(ListItem<Scheme>(scheme))
            }
        }

        return result
    }

    override fun onChartPlateSelected(scheme: Scheme) {
        // Tapping the plate that is already selected only closes the dialog, with no map update.
        if (platesCollection.selected == null || !isSelected(scheme)) {
            platesCollection.selected = scheme
            mapController.addChartPlateOnMap(platesCollection)
        }
        viewState.dismiss()
    }

    private fun isSelected(scheme: Scheme): Boolean {
        // UUIDs are compared without regard to case.
        return scheme.uuid.equals(platesCollection.selected?.uuid, true)
    }

    override fun onRemovePlateButtonClick() {
        mapController.removeChartPlateFromMap()
        viewState.dismiss()
    }

}
