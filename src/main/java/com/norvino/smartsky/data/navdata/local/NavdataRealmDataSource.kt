/*
 * Keeps one navigation data record in Realm and mirrors each write into a BehaviorSubject, so
 * observers get the latest value. updateNavData clears any old record before inserting;
 * setDownloaded needs an existing record. Reads map a detached copy of the Realm object to a plain
 * NavData.
 */
package com.norvino.smartsky.data.navdata.local

import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.data.navdata.RealmNavData
import com.norvino.smartsky.extensions.realm.toRealmList
import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.extensions.rx.toRefCountObservable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NavdataRealmDataSource : NavDataLocalDataSource {

    /**
     * Replays the latest NavData to each new subscriber; it starts empty until a record is read or
     * written.
     */
    private val navDataSubject = BehaviorSubject.create<NavData>()

    override fun getNavData(): NavData? {
        return getNavDataInternal()
    }

    override fun getNavDataObservable(): Observable<NavData> {
        return navDataSubject
            .toRefCountObservable {
                getNavDataInternal()?.let {
                    navDataSubject.onNext(it)
                }
            }
    }

    override fun updateNavData(navData: NavData) {
        // Removing the old record first keeps at most one RealmNavData, which matters because
        // every read takes findFirst.
        clear()
        useRealmTransaction {
            insertOrUpdate(
                RealmNavData().apply {
                    uuid = navData.uuid
                    name = navData.name
                    remoteTimeSlices = navData.timeSlices.toRealmList()
                    downloadedTimeSlices = navData.downloadedTimeSlices.toRealmList()
                    accessExpiryDate =  navData.accessExpiryDate
                }
            )
        }
        navDataSubject.onNext(navData)
    }

    override fun setDownloaded(downloaded: Boolean) {
        useRealmTransaction {
            // Fails with IllegalStateException if no record has been stored yet.
            val realNavData = (where(RealmNavData::class.java)
                .findFirst()
                ?: throw IllegalStateException())

            // True copies every remote time slice into the downloaded list; false leaves it empty.
            realNavData.downloadedTimeSlices.apply {
                clear()
                if (downloaded) {
                    addAll(realNavData.remoteTimeSlices)
                }
            }
            navDataSubject.onNext(mapToNavDataEntity(copyFromRealm(realNavData)))
        }
    }

    override fun clear(){
        useRealmTransaction {
            where(RealmNavData::class.java)
                .findFirst()
                ?.apply {
                    // Linked time slices are deleted before the record, since deleting only the
                    // parent would leave them in Realm.
                    downloadedTimeSlices.deleteAllFromRealm()
                    remoteTimeSlices.deleteAllFromRealm()
                    deleteFromRealm()
                }
        }
    }

    private fun getNavDataInternal(): NavData? {
        return useRealm {
            where(RealmNavData::class.java)
                .findFirst()
                ?.let { realmEntry ->
                    mapToNavDataEntity(copyFromRealm(realmEntry))
                }
        }
    }

    /**
     * downloadedTimeSlices becomes a plain List; remoteTimeSlices is passed on as the detached
     * RealmList.
     */
    private fun mapToNavDataEntity(realmEntry: RealmNavData) =
        NavData(
            uuid = realmEntry.uuid,
            name = realmEntry.name,
            timeSlices = realmEntry.remoteTimeSlices,
            downloadedTimeSlices = realmEntry.downloadedTimeSlices.toList(),
            accessExpiryDate = realmEntry.accessExpiryDate
        )
}
