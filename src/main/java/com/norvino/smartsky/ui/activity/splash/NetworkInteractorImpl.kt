/*
 * Implements the network synchronizations by delegating each member to an injected use case, which
 * is invoked as a function.
 */
package com.norvino.smartsky.ui.activity.splash

import com.norvino.smartsky.domain.airport.SyncAirportsUseCase
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase
import com.norvino.smartsky.domain.route.RoutesData
import com.norvino.smartsky.domain.route.SyncDataUseCase
import com.norvino.smartsky.models.procedures.ProceduresKit

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class NetworkInteractorImpl @Inject constructor(
    private val syncDataUseCase: SyncDataUseCase,
    private val syncAirportsUseCase: SyncAirportsUseCase,
    private val syncProceduresKitsUseCase: SyncProceduresKitsUseCase
) : NetworkInteractor {

    /**
     * This is a getter, not a stored value: each read calls the use case again and returns a new
     * Completable rather than caching the first.
     */
    override val airports: Completable get() = syncAirportsUseCase()

    override val proceduresKits: Single<List<ProceduresKit>> get() = syncProceduresKitsUseCase()

    override fun synchronizeData(): Single<RoutesData> = syncDataUseCase()
}
