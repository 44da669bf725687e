/*
 * Contract for looking up the georeferenced charts of a chart pack by its UUID.
 */
package com.norvino.smartsky.repository

import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection

interface ChartsRepository {
    fun getGeoreferencedCharts(packUuid: String): GeoreferencedSchemesCollection?
}
