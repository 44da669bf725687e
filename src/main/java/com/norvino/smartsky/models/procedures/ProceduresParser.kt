/*
 * Turns airport designators into procedure lists by finding a per-airport JSON file on disk,
 * decoding it with Gson and caching the results in a local data source. For each designator the
 * cached procedures are cleared first. The kit whose regions match the designator's first two
 * letters supplies the active time slice, and that slice fixes the file path. Every decoded group
 * is saved, but only the SID and STAR groups are returned.
 */
package com.norvino.smartsky.models.procedures

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource
import com.norvino.smartsky.extensions.getActiveTimeSlice
import com.norvino.smartsky.models.procedures.utility.ProceduresTypeAdapter
import java.io.File
import java.io.FileReader
import java.io.IOException

class ProceduresParser(
    private val proceduresKitsLocalDataSource: ProceduresKitsLocalDataSource,
    private val proceduresLocalDataSource: ProceduresLocalDataSource,
    private val fileManager: FileManager
) {
    /**
     * Results are joined in the set's iteration order, and each designator is cleared and reloaded
     * on its own.
     */
    fun parse(designators: Set<String>): List<ProcedureTimeSlice> {
        val result: MutableList<ProcedureTimeSlice> = mutableListOf()

        designators.forEach { designator ->
            result.addAll(parse(designator))
        }

        return result
    }

    fun parse(designator: String): List<ProcedureTimeSlice> {
        // Clearing runs before the file lookup, so a designator with no kit, no active slice or no
        // file ends up with no cached procedures and an empty result.
        clearLocalDataSource(designator)
        getProceduresFile(designator)?.let {
            if (it.exists()) {
                return parse(designator, it)
            }
        }
        return emptyList()
    }

    private fun clearLocalDataSource(designator: String) {
        proceduresLocalDataSource.clear(designator)
    }

    private fun getProceduresFile(icao: String): File? {
        var proceduresKit: ProceduresKit? = null
        // When several kits list a matching region, the last one in getAll order wins, because
        // each match overwrites the variable.
        proceduresKitsLocalDataSource.getAll().forEach { kit ->
            kit.regions.forEach { region ->
                if (icao.substring(0, 2).equals(region, true)) proceduresKit = kit
            }
        }
        return getActualTimeSliceFile(proceduresKit, icao)
    }

    /**
     * Builds proceduresDir/<kit uuid>/<slice uuid><sequence number>/<icao>.json, with the slice
     * uuid and sequence number joined directly: slice "s1" with sequence 3 gives folder "s13".
     * Returns null when there is no kit or no active slice.
     */
    private fun getActualTimeSliceFile(proceduresKit: ProceduresKit?, icao: String) =
        proceduresKit?.state?.timeSlices?.getActiveTimeSlice()?.let { timeSlice ->
            File(fileManager.proceduresDir, "${proceduresKit.uuid}${File.separator}" +
                "${timeSlice.uuid}${timeSlice.sequenceNumber}${File.separator}$icao.json")
        }

    private fun parse(icao: String, json: File): List<ProcedureTimeSlice> {
        val procedureMapType = object : TypeToken<Map<String, List<ProcedureTimeSlice>>>() {}.type
        // The adapter is created on each call so that it carries the current designator.
        val gson = GsonBuilder()
            .registerTypeAdapter(procedureMapType, ProceduresTypeAdapter(icao))
            .create()

        return try {
            val procedureMap = JsonReader(FileReader(json)).use { reader ->
                gson.fromJson<Map<String, List<ProcedureTimeSlice>?>>(reader, procedureMapType)
            }
            // Every group in the map is saved, not only SID and STAR, and null groups are skipped
            // inside saveProcedures.
            for (key in procedureMap.keys) {
                saveProcedures(procedureMap[key])
            }
            (procedureMap[ProcedureType.SID.fullName] ?: emptyList()) +
                    (procedureMap[ProcedureType.STAR.fullName] ?: emptyList())
        } catch (ex: IOException) {
            // Only IOException is caught. Saving happens after the read, so a failed read saves
            // nothing.
            emptyList()
        }
    }

    private fun saveProcedures(procedures: List<ProcedureTimeSlice>?) {
        procedures?.let {
            proceduresLocalDataSource.save(it)
        }
    }
}
