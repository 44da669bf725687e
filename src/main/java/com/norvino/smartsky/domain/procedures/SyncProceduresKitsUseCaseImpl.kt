/*
 * Fetches procedure kits from the remote source on the io scheduler and saves each fetched list
 * locally before passing it on.
 */
package com.norvino.smartsky.domain.procedures

import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource
import com.norvino.smartsky.data.procedures.remote.ProceduresKitsRemoteDataSource
import com.norvino.smartsky.models.procedures.ProceduresKit

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SyncProceduresKitsUseCaseImpl(
    private val localDataSource: ProceduresKitsLocalDataSource,
    private val remoteDataSource: ProceduresKitsRemoteDataSource
) : SyncProceduresKitsUseCase {

    override operator fun invoke(): Single<List<ProceduresKit>> =
        remoteDataSource.get()
            .doOnSuccess(localDataSource::saveAll)
            .subscribeOn(Schedulers.io())
}
