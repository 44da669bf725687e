/*
 * Stores favourite charts per airport in Realm, keeping each airport's charts in the staredSchemes
 * list of a StaredSchemesHolder matched by airfieldUuid. Every public method first gets that
 * holder through getStaredChartsHolder. That helper creates and persists an empty holder on first
 * use, so even a read can write a new holder. Adding and deleting run inside useRealmTransaction.
 */
package com.norvino.smartsky.data.charts

import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.models.airfields.schemes.Scheme
import com.norvino.smartsky.models.airfields.schemes.StaredSchemesHolder

class FavouriteChartsLocalDataSourceImpl : FavouriteChartsLocalDataSource {
    override fun getAll(airportUuid: String): List<Scheme> {
        val staredChartsHolder = getStaredChartsHolder(airportUuid)
        return useRealm {
            // Detached copies, with duplicates dropped
            copyFromRealm(staredChartsHolder.staredSchemes.where().findAll())
                .toHashSet()
                .toList()
        }
    }

    override fun add(airportUuid: String, chart: Scheme) {
        val staredChartsHolder = getStaredChartsHolder(airportUuid)
        useRealmTransaction {
            // If staredSchemes is null, nothing is added.
            staredChartsHolder.staredSchemes?.add(chart)
        }
    }

    override fun remove(airportUuid: String, chart: Scheme) {
        val staredChartsHolder = getStaredChartsHolder(airportUuid)
        // Only the first stored scheme with a matching uuid is found; deleteFromRealm removes that
        // object itself from Realm, not just its link in the list.
        val scheme = staredChartsHolder.staredSchemes?.where()?.equalTo("uuid", chart.uuid)?.findFirst()
        if (scheme != null) {
            useRealmTransaction {
                scheme.deleteFromRealm()
            }
        }
    }

    // Returns the holder for the airport, creating it if none is stored yet
    private fun getStaredChartsHolder(airportUuid: String): StaredSchemesHolder {
        var staredChartsHolder: StaredSchemesHolder? = useRealm {
            this
                .where(StaredSchemesHolder::class.java)
                .equalTo("airfieldUuid", airportUuid)
                .findFirst()
        }
        if (staredChartsHolder == null) {
            useRealmTransaction {
                // The managed copy returned by copyToRealm is assigned here, which is what the !!
                // below depends on.
                staredChartsHolder = copyToRealm(StaredSchemesHolder(airportUuid))
            }
        }

        return staredChartsHolder!!
    }

}
