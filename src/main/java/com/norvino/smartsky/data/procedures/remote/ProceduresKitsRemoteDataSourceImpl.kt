/*
 * Loads procedures kits through the procedures API and passes basic credentials with each request.
 */
package com.norvino.smartsky.data.procedures.remote

import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.network.CredentialsManager
import com.norvino.smartsky.network.baiservices.ProceduresApi

import io.reactivex.Single

class ProceduresKitsRemoteDataSourceImpl(private val proceduresApi: ProceduresApi) : ProceduresKitsRemoteDataSource {

    /**
     * Built on first access and reused afterwards, so later credential changes do not reach this
     * instance.
     */
    private val credentials: String by lazy {
        CredentialsManager.getCredentials().basic()
    }

    override fun get(): Single<List<ProceduresKit>> {
        return proceduresApi.getProceduresKits(credentials)
    }
}
