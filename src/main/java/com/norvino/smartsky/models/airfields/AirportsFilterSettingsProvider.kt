/*
 * Supplies the stored airfield filter-settings object and caches it in a companion field across
 * calls. getFilterSettings reuses the cached object while it is still managed and valid.
 * Otherwise, in one write transaction, it either adds filters to the stored settings for districts
 * that lack one, or it creates settings with primary key 0 holding district, type and state
 * filters, in that order. Type and state filters come from string-array resources, paired by index
 * with the AirfieldsFilterSettings constant lists.
 */
package com.norvino.smartsky.models.airfields

import android.content.Context
import com.norvino.smartsky.R
import com.norvino.smartsky.models.airfields.schemes.SimpleFilter
import io.realm.Realm

internal class AirportsFilterSettingsProvider {

    companion object {
        private var filterSettings: AirfieldsFilterSettings? = null

        fun getFilterSettings(realm: Realm, context: Context): AirfieldsFilterSettings {
            val current = filterSettings
            // A cached object that is unmanaged or no longer valid is not returned; the settings
            // are looked up again instead.
            if (current == null || !current.isManaged || !current.isValid) {
                realm.executeTransaction { transactionRealm ->
                    val settings = realm.where(AirfieldsFilterSettings::class.java).findFirst()
                    settings?.let {
                        addNewDistricts(it, transactionRealm)
                    }
                    // The cache is set inside the transaction. If the block throws,
                    // executeTransaction rethrows before the return below, so the !! there is
                    // reached only after this assignment.
                    filterSettings = settings ?: initSettings(transactionRealm, context)
                }
                return filterSettings!!
            }
            return current
        }


        private fun addNewDistricts(settings: AirfieldsFilterSettings, realm: Realm) {
            val districts = realm.where(District::class.java).findAllSorted("name")
            // A district gets a new filter only when no existing filter has its districtUuid as
            // condition, so repeated calls add no duplicates; new filters are appended in name
            // order.
            districts.forEach { item ->
                if (settings.filters.where()
                        .equalTo("condition", item.districtUuid).findFirst() == null
                ) {
                    settings.filters.add(
                        SimpleFilter(
                            0,
                            item.name,
                            "district.uuid",
                            item.districtUuid,
                            false
                        )
                    )
                }
            }
        }

        private fun initSettings(realm: Realm, context: Context): AirfieldsFilterSettings {
            val settings = realm.createObject(AirfieldsFilterSettings::class.java, 0)
            settings.filters.addAll(initDistrictFilters(realm))
            settings.filters.addAll(initTypeFilters(context))
            settings.filters.addAll(initStateFilters(context))
            return settings
        }

        private fun initStateFilters(context: Context): List<SimpleFilter> {
            val states = mutableListOf<SimpleFilter>()
            val stateNames = context.resources.getStringArray(R.array.state_filters)
            // If the resource array and STATES_PROPERTIES differ in length, no state filters are
            // created at all, so names are never paired with the wrong property.
            if (AirfieldsFilterSettings.STATES_PROPERTIES.size == stateNames.size) {
                stateNames.forEachIndexed { index, s ->
                    val item = AirfieldsFilterSettings.STATES_PROPERTIES[index]
                    // Each state filter targets the field localState.<property> and carries no
                    // condition value.
                    states.add(SimpleFilter(2, s, "localState.${item}", null, false))
                }
            }
            return states
        }

        private fun initTypeFilters(context: Context): List<SimpleFilter> {
            val type = mutableListOf<SimpleFilter>()
            val typeNames = context.resources.getStringArray(R.array.type_filters)
            if (AirfieldsFilterSettings.TYPE_FILTERS_CONDITIONS.size == typeNames.size) {
                typeNames.forEachIndexed { index, s ->
                    var filterConditionName = AirfieldsFilterSettings.TYPE_FILTERS_CONDITIONS[index]
                    // The IFR entry is matched ignoring case and filters on flightRules with
                    // condition "IFR-ALL"; every other entry filters on type with its own
                    // condition name. For example, "IFR" gives the pair (flightRules, IFR-ALL).
                    val filterField = if (filterConditionName.equals(Airport.FLIGHT_RULES_IFR, true)) {
                        filterConditionName = "IFR-ALL"
                        "flightRules"
                    } else {
                        "type"
                    }

                    type.add(
                        SimpleFilter(
                            1,
                            s,
                            filterField,
                            filterConditionName,
                            false
                        )
                    )
                }
            }
            return type
        }


        private fun initDistrictFilters(realm: Realm): List<SimpleFilter> {
            val districts = realm.where(District::class.java).findAllSorted("name")
            // District filters pass 0 as the first SimpleFilter argument, type filters 1 and state
            // filters 2, and all of them pass false as the last.
            return districts.map { item ->
                SimpleFilter(
                    0,
                    item.name,
                    "district.uuid",
                    item.districtUuid,
                    false
                )
            }
        }
    }
}
