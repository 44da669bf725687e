package com.norvino.smartsky.data.procedures.local

import com.norvino.smartsky.models.procedures.ProceduresKit
import com.norvino.smartsky.models.procedures.utility.TimeSlice

/**
 * Persists procedure kits; each kit's download state is kept as a ProceduresState found by the kit
 * uuid.
 */
interface ProceduresKitsLocalDataSource {
    fun saveAll(proceduresKits: List<ProceduresKit>) // save or update fetched procedure kits
    fun getAll(): List<ProceduresKit> // get all procedure kits
    fun setDownloaded(uuid: String, timeSlices: List<TimeSlice>) // save downloaded procedure kit
    fun delete(uuid: String) // delete downloaded procedure kit
}
