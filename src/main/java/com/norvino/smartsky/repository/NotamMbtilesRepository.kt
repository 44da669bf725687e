/*
 * Contract for reading and refreshing the NOTAM MBTiles file; an update can report download
 * progress to an optional observer.
 */
package com.norvino.smartsky.repository

import com.norvino.smartsky.installManagers.task.BaseInstallTask
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import java.util.concurrent.TimeUnit

interface NotamMbtilesRepository {
    fun getNotamMBtiles(): Observable<NotamMbtiles>
    fun updateNotamMBtiles(downloadObserver: Observer<BaseInstallTask>? = null): Single<NotamMbtiles>
    fun isExistMBtiles(): Boolean

    companion object {
        /**
         * Together these set the period a NOTAM update counts as current: 6 hours.
         */
        val NOTAM_ACTUAL_PERIOD_UNIT: TimeUnit = TimeUnit.HOURS
        const val NOTAM_ACTUAL_PERIOD: Long = 6
    }
}
