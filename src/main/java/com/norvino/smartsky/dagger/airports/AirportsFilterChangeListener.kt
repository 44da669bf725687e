/*
 * Callback contract with two no-argument methods for filter events.
 */
package com.norvino.smartsky.dagger.airports

interface AirportsFilterChangeListener {
    fun onFilterChanged()
    fun hideFilters()
}
