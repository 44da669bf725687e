/*
 * Declares three network synchronizations, for airports, procedure kits and route data, as RxJava
 * sources.
 */
package com.norvino.smartsky.ui.activity.splash

import com.norvino.smartsky.domain.route.RoutesData
import com.norvino.smartsky.models.procedures.ProceduresKit

import io.reactivex.Completable
import io.reactivex.Single

interface NetworkInteractor {
    val airports: Completable

    val proceduresKits: Single<List<ProceduresKit>>

    fun synchronizeData(): Single<RoutesData>
}
