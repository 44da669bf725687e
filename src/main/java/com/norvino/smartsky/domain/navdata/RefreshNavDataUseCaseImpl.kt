/*
 * Fetches the navigation data description from the remote source on the io scheduler, merges it
 * with the local record and writes the merged record back. Remote fields always win. Only the list
 * of downloaded time slices is carried over, and only when the uuid still matches.
 */
package com.norvino.smartsky.domain.navdata

import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.data.navdata.RemoteNavData
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource
import com.norvino.smartsky.models.procedures.utility.TimeSlice

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RefreshNavDataUseCaseImpl(
    private val localDataStore: NavDataLocalDataSource,
    private val remoteDataSource: NavDataRemoteDataSource
) : RefreshNavDataUseCase {

    override operator fun invoke(): Single<NavData> =
        remoteDataSource.getNavData()
            .subscribeOn(Schedulers.io())
            .flatMap { update(it, localDataStore.getNavData()) }

    private fun update(remote: RemoteNavData, local: NavData?): Single<NavData> {
        // A different uuid, or no local record, starts with an empty downloaded list. For example,
        // local uuid A and remote uuid B drop the slices already downloaded.
        val navData = if (remote.uuid != local?.uuid) {
            createNewNavDataEntity(remote, emptyList())
        } else {
            createNewNavDataEntity(remote, local.downloadedTimeSlices)
        }

        // The write runs on subscription, and the same object that was stored is emitted.
        return Single.fromCallable {
            localDataStore.updateNavData(navData)

            navData
        }
    }

    private fun createNewNavDataEntity(remote: RemoteNavData, downloadedTimeSlices: List<TimeSlice>): NavData =
        NavData(
            remote.uuid,
            remote.name,
            remote.timeSlice,
            downloadedTimeSlices,
            remote.accessExpiryDate
        )
}
