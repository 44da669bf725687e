package com.norvino.smartsky.data.procedures.local

import com.norvino.smartsky.models.procedures.ProcedureTimeSlice
import com.norvino.smartsky.models.procedures.ProcedureType

/**
 * Stores procedure time slices, read back by kit designators or airport, keeping only entries
 * whose type is one of those given.
 */
interface ProceduresLocalDataSource {
    fun save(procedures: List<ProcedureTimeSlice>) // save or update fetched procedure data
    fun get(designators: Set<String>, types: Set<ProcedureType>): List<ProcedureTimeSlice> // get data for given kit designators
    fun get(airportDesignator: String, types: Set<ProcedureType>): List<ProcedureTimeSlice> // get data for given kit airport designator
    fun delete(uuid: String) // delete saved procedure data
    fun clear(airportDesignator: String) // clear saved procedure data
}
