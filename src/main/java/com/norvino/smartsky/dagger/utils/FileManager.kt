/*
 * Resolves the on-disk layout for app data under an app directory: databases, cartography, raster
 * maps, chart library, procedures, navdata, NOTAMs and the user guide, plus GPX export folders on
 * external storage. Directory getters and path builders create folders on access, so callers get
 * paths whose parent folders already exist. Dated data lives in time-slice subfolders named by
 * buildTimeSlicePath, and lookups pick the current slice through getActualTimeSlicePath1 before
 * joining a fixed relative path. The companion part is static, does not use appDir, and builds its
 * export paths through FileUtils.createDir.
 */
package com.norvino.smartsky.dagger.utils

import android.os.Environment
import android.util.Log
import com.norvino.smartsky.extensions.getActualAiracFile
import com.norvino.smartsky.extensions.getActualTimeSlicePath1
import com.norvino.smartsky.models.fpl.FplRoute
import com.norvino.smartsky.models.procedures.utility.TimeSlice
import com.norvino.smartsky.models.track.Track
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class FileManager(private val appDir: File) {

    companion object {

        const val ROOT_DIR = "smartsky"
        const val CARTOGRAPHY_DIR = "cartography"
        const val CARTOGRAPHY_MBTILES = "cartography.mbtiles"
        const val RASTER_MAPS_DIR = "mapbox"
        const val LIBRARY_DIR = "library"
        const val PROCEDURES_DIR = "procedures"
        const val NAVDATA_DIR = "navdata"
        const val NOTAM_DIR = "notam"
        const val GPX_DIR = "gpx"
        const val RTE_GPX_DIR = "route"
        const val WPT_GPX_DIR = "wayPoints"
        const val TRACK_GPX_DIR = "tracks"
        const val GPX_EXT = ".gpx"
        const val NAVDATA_VERSION = "4.0"
        const val NAVDATA_DATABASE_DIR = "db"
        const val NAVDATA_DATABASE = "navdata.sqlite"
        const val NAVDATA_MBTILES_DIR = "mbtiles"
        const val NAVDATA_MBTILES = "navdata.mbtiles"
        const val OBSTACLES_MBTILES = "obstacles.mbtiles"
        const val USER_GUIDE_DIR = "userguide"

        /**
         * Formats a slice's begin date as a two-digit year, month and day, which names the first
         * level of each slice folder.
         */
        val TIME_SLICE_DIR_FORMATTER = SimpleDateFormat("yyMMdd", Locale.ENGLISH)

        /**
         * This path is rebuilt on each read and is never created here.
         */
        val downloadsDir: File
            get() = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "Download" + File.separator)

        /**
         * Each export getter calls FileUtils.createDir on every read, and gpxDir is resolved
         * first, so the folders exist before a file goes into them.
         */
        val tracksExportDir: String
            get() = FileUtils.createDir(gpxDir + TRACK_GPX_DIR)

        val routesExportDir: String
            get() = FileUtils.createDir(gpxDir + RTE_GPX_DIR)

        val waypointstExportDir: String
            get() = FileUtils.createDir(gpxDir + WPT_GPX_DIR)

        val gpxDir: String
            get() = FileUtils.createDir(Environment.getExternalStorageDirectory().absolutePath + File.separator + ROOT_DIR + File.separator + GPX_DIR)

        /**
         * A track named N maps to N.gpx in the tracks export folder, and routes and waypoints
         * follow the same pattern.
         */
        fun getTrackGpxFile(track: Track): File {
            return File(tracksExportDir, track.name + GPX_EXT)
        }

        fun getRouteExportFile(route: FplRoute): File {
            return File(routesExportDir, route.name + GPX_EXT)
        }

        val waypointstExportFile: File
            get() = File(waypointstExportDir, "UserWaypoints$GPX_EXT")
    }

    /**
     * appDir is created up front so the lazy database paths below have an existing parent.
     */
    init {
        createDir(appDir)
    }

    /**
     * lazy computes the path only once, and the file itself is not created here.
     */
    val appDatabaseFile: File by lazy { File(appDir, "database.db") }

    val notamDatabaseFile: File by lazy { File(appDir, "notam.db") }

    val cartographyDir: File
        get() = createDir(File(appDir, CARTOGRAPHY_DIR))

    val navDataRootDir: File
        get() = createDir(File(appDir, NAVDATA_DIR))

    val mapsRootDir: File
        get() = createDir(File(appDir, RASTER_MAPS_DIR))

    val chartsLibraryRootDir: File
        get() = createDir(File(appDir, LIBRARY_DIR))

    val proceduresDir: File
        get() = createDir(File(appDir, PROCEDURES_DIR))

    val notamRootDir: File
        get() = createDir(File(appDir, NOTAM_DIR))

    val userGuideDir: File
        get() = createDir(File(appDir, USER_GUIDE_DIR))

    /**
     * Returns null when there is no current slice folder, when that path is not a directory, or
     * when it holds no file matching cartography.mbtiles ignoring case. listFiles also returns
     * null on an I/O error.
     */
    val cartographyMbtilesFile: File?
        get() {
            val actualDir = cartographyDir.getActualTimeSlicePath1()
            if (actualDir != null && actualDir.isDirectory) {
                val actualFile =
                    actualDir.listFiles { _, name -> name.equals(CARTOGRAPHY_MBTILES, ignoreCase = true) }

                return if (actualFile != null && actualFile.isNotEmpty()) actualFile[0] else null
            }

            return null
        }

    /**
     * A slice with sequence number 3 goes to cartography/<yyMMdd>/3, two levels deep, and the
     * folder is created if it is absent.
     */
    fun buildCartographyMbtilesPath(timeSlice: TimeSlice): File =
        createDir(File(cartographyDir, buildTimeSlicePath(timeSlice)))

    fun getMapDir(uuid: String): File = createDir(File(mapsRootDir, uuid))
    /**
     * Only the map's uuid folder is created here. An airac value A gives A.mbtiles, and that file
     * is not created.
     */
    fun buildMapMbtilesPath(uuid: String, airac: String) =
            File(getMapDir(uuid), "$airac.mbtiles")

    fun getRasterMapMbtilesFile(uuid: String): File? {
        return getMapDir(uuid).getActualAiracFile("mbtiles")
    }

    fun getAirportDir(uuid: String): File = createDir(File(chartsLibraryRootDir, uuid))

    fun getProceduresDir(uuid: String): File = createDir(File(proceduresDir, uuid))

    fun getProceduresDir(uuid: String, timeSlice: TimeSlice): File =
        createDir(File(getProceduresDir(uuid), buildTimeSlicePath(timeSlice)))

    fun buildAirportTimeSliceDirPath(uuid: String, timeSlice: TimeSlice): File =
        createDir(File(getAirportDir(uuid), buildTimeSlicePath(timeSlice)))

    fun buildNotamMBtilesPath(lastUpdateTime: Long): File =
        File(notamRootDir, "notam_$lastUpdateTime.mbtiles")

    fun buildNavdataTimeSlicePath(uuid: String, timeSlice: TimeSlice): File =
        createDir(File(getNavDataDir(uuid), buildTimeSlicePath(timeSlice)))

    fun getNavDataDir(uuid: String): File = createDir(File(navDataRootDir, uuid))

    /**
     * Resolves <current slice>/4.0/db/navdata.sqlite and returns null when there is no current
     * slice. The file's existence is not checked. The two lookups below differ only in the file
     * name under mbtiles.
     */
    fun getNavdataDatabaseFile(uuid: String): File? {
        val actualDir = getNavDataDir(uuid).getActualTimeSlicePath1()
        return actualDir?.let { File(it, "$NAVDATA_VERSION/$NAVDATA_DATABASE_DIR/$NAVDATA_DATABASE") }
    }

    fun getNavdataMbtilesFile(uuid: String): File? {
        val actualDir = getNavDataDir(uuid).getActualTimeSlicePath1()
        return actualDir?.let { File(it, "$NAVDATA_VERSION/$NAVDATA_MBTILES_DIR/$NAVDATA_MBTILES") }
    }

    fun getObstaclesMbtilesFile(uuid: String): File? {
        val actualDir = getNavDataDir(uuid).getActualTimeSlicePath1()
        return actualDir?.let { File(it, "$NAVDATA_VERSION/$NAVDATA_MBTILES_DIR/$OBSTACLES_MBTILES") }
    }

    private fun buildTimeSlicePath(timeSlice: TimeSlice) =
            TIME_SLICE_DIR_FORMATTER.format(timeSlice.beginPosition) + "/" + timeSlice.sequenceNumber

    /**
     * File.mkdirs returns false both when the folder already exists and when creation fails, so
     * the log line also runs for existing folders. The folder is returned in every case.
     */
    private fun createDir(dir: File): File {
        if (!dir.mkdirs())
            Log.e("", "")
        return dir
    }

}
