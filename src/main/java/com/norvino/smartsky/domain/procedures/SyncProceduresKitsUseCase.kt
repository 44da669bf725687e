/*
 * Defines an operation that synchronizes procedure kits and emits the list.
 */
package com.norvino.smartsky.domain.procedures

import com.norvino.smartsky.models.procedures.ProceduresKit

import io.reactivex.Single

interface SyncProceduresKitsUseCase {
    operator fun invoke(): Single<List<ProceduresKit>>
}
