/*
 * Reads the locally stored navigation data on subscription and emits it. If the local source
 * returns null, fromCallable fails with a NullPointerException.
 */
package com.norvino.smartsky.domain.navdata

import com.norvino.smartsky.data.navdata.NavData
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource

import io.reactivex.Single

class GetNavDataUseCaseImpl(
    private val navDataLocalDataSource: NavDataLocalDataSource
) : GetNavDataUseCase {

    override operator fun invoke(): Single<NavData> =
        Single.fromCallable { navDataLocalDataSource.getNavData() }
}
