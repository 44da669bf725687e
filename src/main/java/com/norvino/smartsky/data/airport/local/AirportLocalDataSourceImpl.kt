/*
 * Stores airports in Realm through the useRealm helpers. update keeps each airport's existing
 * LocalState by uuid and stores a lower-cased name for lookups. It then upserts the list and
 * removes stored airports missing from it. setStateDownloaded fills or clears that LocalState's
 * time slices from the airport's remotes.
 */
package com.norvino.smartsky.data.airport.local

import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.extensions.realm.useRealmGetDeepCopy
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.models.LocalState
import com.norvino.smartsky.models.airfields.Airport
import io.realm.Case
import io.realm.Realm
import io.realm.kotlin.where

class AirportLocalDataSourceImpl : AirportLocalDataSource {

    override fun getAll(): List<Airport> = useRealm {
        where(Airport::class.java).findAll()
    }

    /**
     * Matches the first airport whose uuid contains the given string, not only an equal one.
     */
    override fun getAirport(uuid: String): Airport? = useRealmGetDeepCopy {
        where<Airport>().contains("uuid", uuid).findFirst()
    }

    override fun getAirport(icao: String?, name: String?): Airport? = useRealmGetDeepCopy {
        val query = where<Airport>()
        // icao wins when both are given. name is compared with the stored lower-cased name, which
        // update fills. With neither, null is returned without querying.
        when {
            icao != null -> query.equalTo("icaoName", icao, Case.INSENSITIVE)
            name != null -> query.equalTo("nameInLowerCase", name.toLowerCase())
            else -> return@useRealmGetDeepCopy null
        }
        query.findFirst()
    }

    override fun update(airports: List<Airport>) {
        useRealm {
            airports.forEach {
                // Reuses the stored LocalState so its time slices are not replaced by a fresh one.
                it.localState = getSourceLocalState(it.uuid)
                it.nameInLowerCase = it.name.toLowerCase()
            }
            refresh()
            executeTransaction { _ ->
                insertOrUpdate(airports)
            }
        }
        deleteOldAirports(airports)
    }

    override fun setStateDownloaded(uuid: String, isDownloaded: Boolean) = useRealmTransaction {
        val airport = where<Airport>().contains("uuid", uuid).findFirst() ?: return@useRealmTransaction
        val localState = airport.localState
        // Clearing first means false leaves no slices, while true leaves exactly the airport's
        // remotes.
        localState.timeSlices.clear()
        if (isDownloaded) {
            localState.timeSlices.addAll(airport.remotes)
        }
    }

    private fun deleteOldAirports(airports: List<Airport>) {
        val newAirportIds = airports.map { it.uuid }.toTypedArray()

        // An empty list leaves every stored airport in place.
        if (newAirportIds.isEmpty()) {
            return
        }

        useRealmTransaction {
            where<Airport>()
                .not()
                .`in`("uuid", newAirportIds)
                .findAll()
                .deleteAllFromRealm()
        }
    }

    // Reuses the stored local state for this uuid, or creates a new one
    private fun Realm.getSourceLocalState(uuid: String): LocalState {
        return where<LocalState>()
            .equalTo("uuid", uuid)
            .findFirst() ?: LocalState().apply { this.uuid = uuid }
    }

}
