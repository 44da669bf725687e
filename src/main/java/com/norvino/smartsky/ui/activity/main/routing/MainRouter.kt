/*
 * Declares the main screen's tab navigation: selecting a tab by position, opening the airports tab
 * for an airport, sending a feature or schemes to the map, opening downloads, and registering a
 * tab-change listener.
 */
package com.norvino.smartsky.ui.activity.main.routing

import com.norvino.smartsky.base.AndroidBaseRouter
import com.norvino.smartsky.models.airfields.Airport
import com.norvino.smartsky.models.airfields.schemes.GeoreferencedSchemesCollection
import com.norvino.smartsky.models.navdata.aeronautical.displayable.FeatureInfo

interface MainRouter : AndroidBaseRouter {
    fun setListener(listener: NavigationItemChangeListener?)
    fun navigateToChartsLibrary(airport: Airport?)
    /**
     * The position counts within the router's own tab list, which differs between phones and
     * tablets.
     */
    fun navigateTo(itemPosition: Int)
    fun navigateToMap(featureInfo: FeatureInfo)
    fun navigateToMap(georeferencedSchemesCollection: GeoreferencedSchemesCollection)
    fun navigateToChartsView(airport: Airport)
    fun navigateToDownloads()
}
