/*
 * Chooses which AIRAC cycle file and which time-slice directory apply at the current moment, and
 * picks time slices out of lists. The file helpers list one directory, keep names in the
 * four-digit cycle format or the six-digit date format, and choose by the numeric value of the
 * name. The time-slice lookups walk two levels: first the dated folders, then, inside the chosen
 * folder, its highest-numbered non-empty child. No state is kept between calls, so each call reads
 * the file system and the clock again.
 */
package com.norvino.smartsky.extensions

import com.norvino.smartsky.dagger.utils.FileUtils
import com.norvino.smartsky.extensions.date.isAfterNow
import com.norvino.smartsky.extensions.date.isBeforeNow
import com.norvino.smartsky.extensions.date.isEqualsNow
import com.norvino.smartsky.models.AiracUtils
import com.norvino.smartsky.models.TimeSliceState
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import java.io.File
import java.io.FilenameFilter

/**
 * Keeps list order and returns the remote slice of each state whose hasUpdates() is true.
 */
fun List<TimeSliceState>.getTimeSlicesToDownload(): List<TimeSlice> =
    filter { it.hasUpdates() }.map { it.remote }

/**
 * A slice is active when it began at or before now and either has no end or ends after now, so an
 * open-ended slice stays active. If several qualify, the earliest in the list wins.
 */
fun List<TimeSlice>.getActiveTimeSlice(): TimeSlice? = firstOrNull {
    ((it.beginPosition.isBeforeNow() || it.beginPosition.isEqualsNow()) &&
            (it.endPosition == null || it.endPosition!!.isAfterNow()))
}

/**
 * Returns null when listFiles cannot read the directory. Because listFiles gives no order
 * guarantee, which match comes "first" among same-cycle files is not defined.
 */
fun File.getCurrentAiracFile(fileExtension: String = ""): File? {
    val currentAirac = AiracUtils.calculateCurrentAirac()

    return listFiles { _, name ->
        FileUtils.removeExtension(name).equals(currentAirac, ignoreCase = true)
    }?.firstOrNull { FileUtils.getFileExtension(it.name).equals(fileExtension, ignoreCase = true) }
}

/**
 * Picks the newest cycle that is not later than the current one. For example, with files 2301,
 * 2305 and 2312 and a current cycle of 2306, 2312 is filtered out and 2305 is returned.
 */
fun File.getActualAiracFile(fileExtension: String = ""): File? {
    val actualAirac = AiracUtils.calculateCurrentAirac().toInt()
    val airacs = listFiles(FilenameFilter { _, name ->
        FileUtils.getFileExtension(name).equals(fileExtension, ignoreCase = true) &&
                FileUtils.removeExtension(name).run { isValidAiracFormat && toInt() <= actualAirac }
    })

    if (airacs == null || airacs.isEmpty()) {
        return null
    } else {
        var actualFile = airacs[0]

        if (airacs.size > 1) {
            var maxAirac = FileUtils.removeExtension(actualFile.name).toInt()

            // This is a linear maximum scan. On equal cycle numbers the file seen earlier is kept.
            for (i in 1 until airacs.size) {
                val file = airacs[i]
                val currentFileAirac = FileUtils.removeExtension(file.name).toInt()

                if (maxAirac < currentFileAirac) {
                    maxAirac = currentFileAirac
                    actualFile = file
                }
            }
        }

        return actualFile
    }
}

fun String.getActualTimeSlicePath(): File? {
    val airacPath = File(this)

    if (!airacPath.isDirectory) return null
    else {
        // find time slice dates folders
        val timeSlices = airacPath.listFiles { dir, name ->
            dir.name == airacPath.name
                    && name.isValidTimeSliceDateFormat
                    && FileUtils.TIMESLICE_DIR_FORMATTER.parse(name).isBeforeNow()
        }

        if (timeSlices == null || timeSlices.isEmpty()) return null
        else {
            // get the greater one (the most previous slice to now)
            val actualTS = timeSlices
                .filter { it.listFiles()?.isNotEmpty() == true }.maxByOrNull { it.name.toInt() }

            if (actualTS == null) return null
            else {
                val timeSlicePaths = actualTS.listFiles()

                if (timeSlicePaths == null) return null
                else {
                    // Child folder names must parse as integers, or toInt throws. The
                    // largest-numbered non-empty child is the result.
                    val finalPath = timeSlicePaths
                        .filter { it.listFiles()?.isNotEmpty() == true }
                        .maxByOrNull { it.name.toInt() }

                    if (finalPath == null) return null
                    else {
                        return finalPath
                    }
                }
            }
        }
    }
}

/**
 * Performs the same two-level walk as getActualTimeSlicePath, but starts from this File rather
 * than from a path string.
 */
fun File.getActualTimeSlicePath1(): File? {
    if (!this.isDirectory) return null
    else {
        // find time slice dates folders
        val timeSlices = this.listFiles { dir, name ->
            dir.name == this.name
                    && name.isValidTimeSliceDateFormat
                    && FileUtils.TIMESLICE_DIR_FORMATTER.parse(name).isBeforeNow()
        }

        if (timeSlices == null || timeSlices.isEmpty()) return null
        else {
            // get the greater one (the most previous slice to now)
            val actualTS = timeSlices
                .filter { it.listFiles()?.isNotEmpty() == true }.maxByOrNull { it.name.toInt() }

            if (actualTS == null) return null
            else {
                val timeSlicePaths = actualTS.listFiles()

                if (timeSlicePaths == null) return null
                else {
                    val finalPath = timeSlicePaths
                        .filter { it.listFiles()?.isNotEmpty() == true }
                        .maxByOrNull { it.name.toInt() }

                    if (finalPath == null) return null
                    else {
                        return finalPath
                    }
                }
            }
        }
    }
}

/**
 * Mirrors getActualTimeSlicePath for the next slice. It takes date folders strictly after now and
 * picks the smallest number, but inside that folder it still takes the largest-numbered child.
 */
fun String.getFollowTimeSlicePath(): File? {
    val airacPath = File(this)

    if (!airacPath.isDirectory) return null
    else {
        // find time slice dates folders
        val timeSlices = airacPath.listFiles { dir, name ->
            dir.name == airacPath.name
                    && name.isValidTimeSliceDateFormat
                    && FileUtils.TIMESLICE_DIR_FORMATTER.parse(name).isAfterNow()
        }

        if (timeSlices == null || timeSlices.isEmpty()) return null
        else {
            // get the smallest one (the nearest upcoming slice)
            val followTS = timeSlices
                .filter { it.listFiles()?.isNotEmpty() == true }.minByOrNull { it.name.toInt() }

            if (followTS == null) return null
            else {
                val timeSlicePaths = followTS.listFiles()

                if (timeSlicePaths == null) return null
                else {
                    val finalPath = timeSlicePaths
                        .filter { it.listFiles()?.isNotEmpty() == true }
                        .maxByOrNull { it.name.toInt() }

                    if (finalPath == null) return null
                    else {
                        return finalPath
                    }
                }
            }
        }
    }
}

/**
 * Requires exactly six digits. Whether the date is real is not checked here.
 */
val String.isValidTimeSliceDateFormat: Boolean
    get() = this.matches(Regex("\\d{6}"))

/**
 * Requires exactly four digits.
 */
val String.isValidAiracFormat: Boolean
    get() = this.matches(Regex("\\d{4}"))
