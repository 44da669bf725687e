/*
 * Returns the stored WidgetsSettings from Realm. It builds and saves the eight default widgets
 * when nothing is stored or when the stored list is shorter than the defaults. Default widgets are
 * numbered by position, so EMPTY gets index 0 and CROSS_TRACK_ERROR gets index 7.
 */
package com.norvino.smartsky.models.map.settings

import io.realm.Realm

object WidgetSettingsProvider {
    private val widgetsDefault =
        listOf(
            WidgetType.EMPTY,
            WidgetType.GROUND_SPEED,
            WidgetType.TRACK,
            WidgetType.ALTITUDE,
            WidgetType.BEARING_NEXT,
            WidgetType.DISTANCE_TO_NEXT,
            WidgetType.DEST_TIME_UTC,
            WidgetType.CROSS_TRACK_ERROR
        )

    fun getWidgetSettings(realm: Realm): WidgetsSettings {
        // stored settings with fewer widgets than the defaults are recreated
        return realm.where(WidgetsSettings::class.java).findFirst()
            ?.takeIf { it.widgets.size >= widgetsDefault.size }
            ?: initWidgetSettings(realm)
    }

    private fun initWidgetSettings(realm: Realm): WidgetsSettings {
        val widgetSettings = WidgetsSettings()
        widgetsDefault.forEachIndexed { index, widgetType ->
            widgetSettings.widgets.add(WidgetInfo(index, widgetType))
        }
        // This is assigned inside the lambda. executeTransaction runs the block before it returns,
        // so the value is set by the time it is returned.
        lateinit var widgetSettingsRealm: WidgetsSettings
        realm.executeTransaction {
            widgetSettingsRealm = realm.copyToRealmOrUpdate(widgetSettings)
        }
        return widgetSettingsRealm
    }
}
