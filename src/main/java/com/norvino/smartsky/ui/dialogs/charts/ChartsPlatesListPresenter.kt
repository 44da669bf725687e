/*
 * Callbacks the plate-list dialog uses to pass in its data and report the user's actions.
 */
package com.norvino.smartsky.ui.dialogs.charts

import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.airfields.schemes.Scheme

interface ChartsPlatesListPresenter {
    fun init(georeferencedSchemes: GeoreferencedSchemesCollection)
    fun onChartPlateSelected(scheme: Scheme)
    fun onRemovePlateButtonClick()
}
