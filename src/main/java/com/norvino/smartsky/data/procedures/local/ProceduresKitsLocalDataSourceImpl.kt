/*
 * Stores procedure kits in Realm and keeps each kit's local ProceduresState, which holds
 * downloaded time slices, across refreshes. saveAll gives every incoming kit a detached copy of
 * its stored state, or a new one holding only the uuid, before the upsert, so fetched kit data
 * does not overwrite what was downloaded. setDownloaded and delete then edit that state's time
 * slices by uuid.
 */
package com.norvino.smartsky.data.procedures.local

import com.norvino.smartsky.extensions.realm.useRealm
import com.norvino.smartsky.extensions.realm.useRealmGetCopiedList
import com.norvino.smartsky.extensions.realm.useRealmTransaction
import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.models.procedures.ProceduresState
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import io.realm.Realm

class ProceduresKitsLocalDataSourceImpl : ProceduresKitsLocalDataSource {

    override fun saveAll(proceduresKits: List<ProceduresKit>) = useRealm {
        proceduresKits.forEach { proceduresKit ->
            val uuid = proceduresKit.uuid
            // The stored state is read before the write transaction below, so the lookup still
            // sees the previous data and not the kits being inserted.
            proceduresKit.state = updateLocalState(this, uuid)
        }
        executeTransaction {
            insertOrUpdate(proceduresKits)
        }
    }

    override fun getAll(): List<ProceduresKit> = useRealmGetCopiedList {
        where(ProceduresKit::class.java).findAll()
    }


    override fun setDownloaded(uuid: String, timeSlices: List<TimeSlice>) = useRealmTransaction {
        // An unknown uuid returns without any change and no state is created here, so the kit must
        // first have been saved through saveAll.
        val localState = where(ProceduresState::class.java).equalTo("uuid", uuid).findFirst()
                ?: return@useRealmTransaction
        localState.timeSlices?.deleteAllFromRealm()
        localState.timeSlices?.clear()
        localState.timeSlices?.addAll(timeSlices)
        insertOrUpdate(localState)
    }

    override fun delete(uuid: String) = useRealmTransaction {
        val localState = where(ProceduresState::class.java).equalTo("uuid", uuid).findFirst()
                ?: return@useRealmTransaction
        localState.timeSlices?.deleteAllFromRealm()
        localState.timeSlices?.clear()
    }

    /**
     * copyFromRealm returns an unmanaged copy, so it can be assigned to a kit outside a
     * transaction and written back with it by insertOrUpdate.
     */
    internal fun updateLocalState(realm: Realm, uuid: String): ProceduresState {
        val localState = realm.where(ProceduresState::class.java).equalTo("uuid", uuid).findFirst()
        return if (localState != null) {
            realm.copyFromRealm(localState)
        } else {
            ProceduresState().apply { this.uuid = uuid }
        }
    }
}
