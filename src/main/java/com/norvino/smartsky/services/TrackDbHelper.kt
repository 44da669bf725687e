/*
 * Stores and deletes Track objects in the default Realm, opening and closing one Realm instance
 * per call and doing each write inside a single transaction.
 */
package com.norvino.smartsky.services

import com.norvino.smartsky.models.track.Track
import io.realm.Realm

object TrackDbHelper {
    fun save(track: Track) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r -> r.insert(track) }
        }
    }

    fun save(trackList: List<Track>) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r -> r.insert(trackList) }
        }
    }

    fun delete(track: Track) {
        Realm.getDefaultInstance().use {realm ->
            val t = if (track.isManaged && track.isValid) track
                else realm.where(Track::class.java).equalTo("uuid", track.uuid).findFirst()

            realm.executeTransaction {
                t?.trajectory?.deleteAllFromRealm()
                t?.deleteFromRealm()
            }
        }
    }
}
