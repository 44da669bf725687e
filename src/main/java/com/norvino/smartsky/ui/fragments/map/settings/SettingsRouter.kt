/*
 * Opens the settings sub-screens reached from the main settings list.
 */
package com.norvino.smartsky.ui.fragments.map.settings

interface SettingsRouter {

    fun openMapTypeSettings()
    fun openLayersSettings()
    fun openNightModeSettings()
    fun openTrackVectorModeSettings()
}
