/*
 * Contract for stored navigation data: nullable or observable reads, whole-record replacement,
 * download-flag update and removal.
 */
package com.norvino.smartsky.data.navdata.local

import com.norvino.smartsky.data.navdata.NavData
import io.reactivex.Observable

interface NavDataLocalDataSource {
    fun getNavData(): NavData?

    fun getNavDataObservable(): Observable<NavData>

    fun updateNavData(navData: NavData)

    fun setDownloaded(downloaded: Boolean)

    fun clear()
}
