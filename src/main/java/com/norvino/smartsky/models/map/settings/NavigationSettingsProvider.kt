/*
 * Returns the first stored NavigationSettings from the given Realm. When there is none, it writes
 * a default instance in a transaction and returns the managed copy that Realm hands back.
 */
package com.norvino.smartsky.models.map.settings

import com.norvino.smartsky.models.settings.NavigationSettings

import io.realm.Realm

class NavigationSettingsProvider {
    companion object {
        fun getNavigationSettings(realm: Realm): NavigationSettings {
            var navigationSettings = realm.where(NavigationSettings::class.java).findFirst()
            if (navigationSettings == null) {
                navigationSettings = NavigationSettings()
                realm.executeTransaction {
                    // The managed copy replaces the unmanaged one, so later changes go through
                    // Realm.
                    navigationSettings = it.copyToRealmOrUpdate(navigationSettings!!)
                }
            }
            return navigationSettings!!
        }
    }
}
