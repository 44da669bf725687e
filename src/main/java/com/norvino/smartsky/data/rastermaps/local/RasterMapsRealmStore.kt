/*
 * Stores raster map records in Realm, and each operation is deferred until it is subscribed.
 * Saving maps first attaches the State already stored under each map's uuid, or a new empty one,
 * so incoming records keep their download status. Marking a map downloaded records the AIRAC it
 * now holds.
 */
package com.norvino.smartsky.data.rastermaps.local

import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.models.map.MapBox
import com.norvino.smartsky.models.map.State

import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm

class RasterMapsRealmStore : RasterMapsLocalDataSource {
    override fun getMaps(): Single<List<MapBox>> {
        return Single.fromCallable {
            useRealm {
                // copyFromRealm returns unmanaged copies, which stay usable outside this Realm
                // instance.
                it.copyFromRealm(it.where(MapBox::class.java).findAll())
            }
        }
    }

    override fun updateMaps(maps: List<MapBox>): Single<List<MapBox>> {
        return Single.fromCallable {
            useRealm {
                realm -> realm.executeTransaction {
                    for (m in maps) {
                        // Every saved map gets a state: the stored one when present, otherwise an
                        // empty State with the same uuid.
                        m.state = getSourceState(realm, m.uuid)
                    }
                    realm.insertOrUpdate(maps)
                }
                // Returns the caller's list with states now attached, not a fresh read from Realm.
                maps
            }
        }
    }

    override fun setMapDownloaded(mapId: String, downloaded: Boolean): Completable {
        return Completable.fromCallable {
            useRealm { realm ->
                val map = realm.where(MapBox::class.java)
                        .equalTo("uuid", mapId)
                        .findFirst() ?: throw IllegalStateException()

                // Writes to the managed map must happen inside a write transaction, even though
                // the query ran outside it.
                realm.executeTransaction {
                    if (map.state == null) {
                        map.state = createEmptyState(mapId)
                    }
                    if (downloaded) {
                        // A pending update cycle wins: with airac 2301 and airacUpdate 2302 the
                        // stored value is 2302.
                        map.state.downloadedAirac = map.airacUpdate ?: map.airac
                    } else {
                        map.state.downloadedAirac = null
                    }
                }

                map
            }
        }
    }

    private fun getSourceState(realm: Realm, uuid: String) : State {
        val realmState = realm
                .where(State::class.java)
                .equalTo("uuid", uuid)
                .findFirst()

        // Copies the stored state out of Realm so it can be assigned to the unmanaged incoming
        // map.
        val copiedState = realmState?.let { realm.copyFromRealm(it) }
        return copiedState ?: createEmptyState(uuid)
    }

    private fun createEmptyState(uuid: String) : State {
        return State().apply {
            this.uuid = uuid
        }
    }
}
