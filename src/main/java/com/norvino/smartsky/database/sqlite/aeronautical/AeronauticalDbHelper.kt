/*
 * Opens an existing aeronautical SQLite file at a given path and brings its schema up to version 2
 * through chained migrations. SQLiteOpenHelper compares the file's user_version with
 * DATABASE_VERSION and calls onUpgrade, which looks up each one-step migration by key, while
 * creating a new database is refused. The companion holds the table and column names that queries
 * build on, plus NAME_ALIAS for choosing a localized name column.
 */
package com.norvino.smartsky.database.sqlite.aeronautical

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.norvino.smartsky.database.sqlite.aeronautical.migration.Migration_1_2

import java.util.Locale

class AeronauticalDbHelper(context: Context, name: String) : SQLiteOpenHelper(context, name, null, DATABASE_VERSION) {

    /**
     * Keyed by "old_new" for single steps, and a step with no entry is skipped without error; the
     * map is built on first use.
     */
    private val migrations: Map<String, SQLiteMigration> by lazy {
        mapOf(
            "1_2" to Migration_1_2()
        )
    }

    /**
     * The file must already exist with a nonzero version; AeronauticalDatabaseManagerImpl raises
     * version 0 to 1 before opening, so this is not reached.
     */
    override fun onCreate(db: SQLiteDatabase) {
        throw IllegalStateException("We always connect to existing database")
    }

    /**
     * Splits the jump into single steps: oldVersion 1 and newVersion 2 give 1..2, which becomes
     * ["1_2"] and runs Migration_1_2, while 1 to 3 would run "1_2" then "2_3", in that order.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        (oldVersion..newVersion).zipWithNext { a, b -> "${a}_$b" }.forEach { version ->
            migrations[version]?.migrate(db)
        }
    }

    /**
     * Left empty, so a file whose version is above 2 opens as it is, where SQLiteOpenHelper by
     * default would throw.
     */
    override fun onDowngrade(db: SQLiteDatabase, dbVersion: Int, appDbVersion: Int) {
    }

    companion object {
        const val TABLE_DESIGNATED_POINT = "DesignatedPoint"
        const val TABLE_NAVAID = "Navaid"
        const val TABLE_RUNWAY = "Runway"
        const val TABLE_AIRPORT_HELIPORT = "AirportHeliport"
        const val TABLE_AIRSPACE = "Airspace"
        const val TABLE_ROUTE_SEGMENT = "RouteSegment"

        const val UUID = "uuid"
        const val NAME = "name"
        const val NAME_RU = "name_ru"

        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val DESIGNATOR = "designator"
        const val TYPE = "type"
        const val MAGNETIC_VARIATION = "magneticVariation"
        const val ELEVATION = "elevationValue"
        const val ELEVATION_UNIT = "elevationUnit"
        const val COMPOSITION = "composition"
        const val CONTROL_TYPE = "controltype"
        const val ORGANISATIONS = "organisationAuthority"
        const val TIMESHEET = "timesheet"
        const val AIRPORT_HELIPORT_UUID = "uuidAirportHeliport"

        const val FREQUENCY = "frequencyValue"
        const val FREQUENCY_UNIT = "frequencyValue"
        const val RADIO = "radio"
        const val NAVAID_START_UUID = "uuidNvdStart"
        const val TRUE_BEARING = "trueBearing"

        const val CHANNEL = "channel"
        const val SERVICE = "service"

        const val WIDTH = "widthValue"
        const val WIDTH_LEFT = "widthLeftValue"
        const val WIDTH_LEFT_UNIT = "widthLeftUnit"
        const val WIDTH_RIGHT = "widthRightValue"
        const val WIDTH_RIGHT_UNIT = "widthRightUnit"
        const val WIDTH_UNIT = "widthUnit"
        const val LENGTH = "lengthValue"
        const val LENGTH_UNIT = "lengthUnit"
        const val MAGNETIC_TRACK = "magneticTrack"
        const val REVERSE_MAGNETIC_TRACK = "reverseMagneticTrack"
        const val TRUE_TRACK = "trueTrack"
        const val REVERSE_TRUE_TRACK = "reverseTrueTrack"

        const val LOWER_LIMIT_REFERENCE = "lowerLimitReference"
        const val LOWER_LIMIT = "lowerLimitValue"
        const val LOWER_LIMIT_UNIT = "lowerLimitUnit"
        const val UPPER_LIMIT_REFERENCE = "upperLimitReference"
        const val UPPER_LIMIT = "upperLimitValue"
        const val UPPER_LIMIT_UNIT = "upperLimitUnit"

        const val DESIGNATOR_POINT_START_UUID = "uuidDsgnPtStart"
        const val DESIGNATOR_POINT_END_UUID = "uuidDsgnPtEnd"
        const val NAVAID_END_UUID = "uuidNvdEnd"

        const val GEOMETRY = "geom"
        const val REPORTING_ARC = "reportingAtc"
        const val START = "start"
        const val END = "end"
        const val STATUS = "status"
        const val IS_CLOSED = "abandoned"

        const val LOWER_LEFT_LAT = "lowerLeftLatitude"
        const val LOWER_LEFT_LON = "lowerLeftLongitude"
        const val UPPER_RIGHT_LAT = "upperRightLatitude"
        const val UPPER_RIGHT_LON = "upperRightLongitude"
        const val ICAO_CODE = "locationIndicatorICAO"

        /**
         * A getter, so the locale is read on each use. COALESCE picks the first non-null column:
         * under a Russian locale a row with name_ru null and name "X" still yields "X" as name,
         * and elsewhere name wins with name_ru as the fallback.
         */
        val NAME_ALIAS: String
            get() = if (Locale.getDefault().language.equals("ru", ignoreCase = true)) {
                "COALESCE($NAME_RU,$NAME) as $NAME"
            } else {
                "COALESCE($NAME,$NAME_RU) as $NAME"
            }

        /**
         * Target version for upgrades; adding a step needs a matching migrations entry.
         */
        private const val DATABASE_VERSION = 2
    }
}
