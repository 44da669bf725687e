/*
 * Declares the remote source that loads procedures kits as one asynchronous list.
 */
package com.norvino.smartsky.data.procedures.remote

import com.norvino.smartsky.models.procedures.ProceduresKit

import io.reactivex.Single

interface ProceduresKitsRemoteDataSource {
    fun get() : Single<List<ProceduresKit>>
}
