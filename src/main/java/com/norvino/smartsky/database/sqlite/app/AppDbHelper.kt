/*
 * Defines the app's local SQLite schema and the column-name constants that queries elsewhere
 * share. When a database file has no schema yet, SQLiteOpenHelper calls onCreate, which builds the
 * route, aircraft, aircraft_type and performance_profile tables in turn through Anko's createTable
 * with IF NOT EXISTS. The companion holds the column names, and several are reused across tables,
 * so one constant can name columns in more than one table. The version is fixed at 1, and
 * onUpgrade leaves existing tables as they are.
 */
package com.norvino.smartsky.database.sqlite.app

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.norvino.smartsky.utils.TimeUtils

import java.text.SimpleDateFormat
import java.util.Locale

import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.NOT_NULL
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.UNIQUE
import org.jetbrains.anko.db.createTable

/**
 * Passes a null CursorFactory, so cursors are the default kind; the file name and version come
 * from the companion.
 */
class AppDbHelper(context: Context) : ManagedSQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * The framework runs this inside a transaction, only for a file with no schema yet. No table
     * has foreign keys, so the creation order does not matter.
     */
    override fun onCreate(db: SQLiteDatabase) {
        createTableRoute(db)
        createTableAircraft(db)
        createTableAircraftType(db)
        createTablePerformanceProfile(db)
    }

    /**
     * Route rows key on a TEXT uuid that is primary key, unique and not null; every other column
     * may be null. Quantities are stored as an INTEGER value beside a TEXT unit, for example
     * altitude_value 3500 with its unit in altitude_unit, so a reader needs both columns to
     * interpret a number.
     */
    private fun createTableRoute(db: SQLiteDatabase) {
        db.createTable(TABLE_ROUTE, true,
                UUID to TEXT + PRIMARY_KEY + UNIQUE + NOT_NULL,
                NAME to TEXT,
                DESCRIPTION to TEXT,
                COLUMN_ALTITUDE_VALUE to INTEGER,
                COLUMN_ALTITUDE_UNIT to TEXT,
                COLUMN_AIRSPEED_VALUE to INTEGER,
                COLUMN_AIRSPEED_UNIT to TEXT,
                COLUMN_FUEL_MAX_VALUE to INTEGER,
                COLUMN_FUEL_MAX_UNIT to TEXT,
                COLUMN_FUEL_CONSUMPTION_VALUE to INTEGER,
                COLUMN_FUEL_CONSUMPTION_UNIT to TEXT,
                COLUMN_ELEMENTS to TEXT,
                COLUMN_MODIFIED to TEXT,
                COLUMN_DELETED to INTEGER,
                COLUMN_COMPANY to INTEGER)
    }

    /**
     * Only uuid and tail_number are required; all other columns accept null. Glide airspeed,
     * default cruise altitude, max ceiling, take-off fuel and maximum fuel each pair an INTEGER
     * with a TEXT unit. The other unit columns, such as distance_unit and fuel_unit, stand alone
     * with no value column. The dinghy count, capacity and covered columns are INTEGER.
     */
    private fun createTableAircraft(db: SQLiteDatabase) {
        db.createTable(TABLE_AIRCRAFT, true,
                UUID to TEXT + PRIMARY_KEY + UNIQUE + NOT_NULL,
                COLUMN_TAIL_NUMBER to TEXT + NOT_NULL,
                COLUMN_CUSTOM_TYPE to TEXT,
                COLUMN_WAKE_CATEGORY to TEXT,
                COLUMN_CODE to TEXT,
                COLUMN_OPERATOR to TEXT,
                COLUMN_REGISTER_SIGN to TEXT,
                COLUMN_COLORS to TEXT,
                COLUMN_AIRSPEED_UNIT to TEXT,
                COLUMN_VERTICAL_AIRSPEED_UNIT to TEXT,
                COLUMN_VERTICAL_DISTANCE_UNIT to TEXT,
                COLUMN_DISTANCE_UNIT to TEXT,
                COLUMN_FUEL_UNIT to TEXT,
                COLUMN_FUEL_CONSUMPTION_UNIT to TEXT,
                COLUMN_GLIDE_AIRSPEED to INTEGER,
                COLUMN_GLIDE_AIRSPEED_UNIT to TEXT,
                COLUMN_GLIDE_RATIO to INTEGER,
                COLUMN_DEFAULT_CRUISE_ALTITUDE to INTEGER,
                COLUMN_DEFAULT_CRUISE_ALTITUDE_UNIT to TEXT,
                COLUMN_MAX_CEILING to INTEGER,
                COLUMN_MAX_CEILING_UNIT to TEXT,
                COLUMN_FUEL_TYPES to TEXT,
                COLUMN_FUEL_TAKE_OFF to INTEGER,
                COLUMN_FUEL_TAKE_OFF_UNIT to TEXT,
                COLUMN_FUEL_MAXIMUM to INTEGER,
                COLUMN_FUEL_MAXIMUM_UNIT to TEXT,
                COLUMN_NAVAIDS to TEXT,
                COLUMN_SURVEILLANCE to TEXT,
                COLUMN_ADDITIONAL_SURVEILLANCE to TEXT,
                COLUMN_PERFORM_BASED_NAVIGATION to TEXT,
                COLUMN_COMMUNICATION to TEXT,
                COLUMN_NAVIGATION to TEXT,
                COLUMN_SELECTIVE_CALLING_RADIO_SYSTEM to TEXT,
                COLUMN_DATA to TEXT,
                COLUMN_SPECIAL_HANDLING to TEXT,
                COLUMN_LIFE_JACKETS to TEXT,
                COLUMN_RADIOS to TEXT,
                COLUMN_KITS to TEXT,
                COLUMN_DINGHY_COUNT to INTEGER,
                COLUMN_DINGHY_CAPACITY to INTEGER,
                COLUMN_DINGHY_COLORS to TEXT,
                COLUMN_DINGHY_COVERED to INTEGER,
                COLUMN_REMARK to TEXT,
                COLUMN_FLIGHT_PERFORMANCE to TEXT,
                COLUMN_COMPANY to INTEGER,
                COLUMN_DELETED to INTEGER,
                COLUMN_MODIFIED to TEXT)
    }

    /**
     * This table keys on aircraft_id rather than uuid. A second row with the same aircraft_id is
     * rejected, while uuid, though not null, may repeat. Manufacturer, model and symbol are
     * required.
     */
    private fun createTableAircraftType(db: SQLiteDatabase) {
        db.createTable(TABLE_AIRCRAFT_TYPE, true,
                UUID to TEXT + NOT_NULL,
                COLUMN_AIRCRAFT_ID to TEXT + PRIMARY_KEY + NOT_NULL,
                COLUMN_MANUFACTURER to TEXT + NOT_NULL,
                COLUMN_MODEL to TEXT + NOT_NULL,
                COLUMN_SYMBOL to TEXT + NOT_NULL,
                COLUMN_CATEGORY to INTEGER,
                COLUMN_ENGINE_TYPE to TEXT,
                COLUMN_ENGINE_COUNT to INTEGER,
                COLUMN_WAKE_CATEGORY to TEXT)
    }

    /**
     * aircraft_id is required but carries no foreign-key constraint, so the database does not
     * check that the aircraft exists. Cruise airspeed, cruise fuel consumption and their units are
     * the only required phase values; climb and descent figures may be null. Unlike route and
     * aircraft, this table has no company column.
     */
    private fun createTablePerformanceProfile(db: SQLiteDatabase) {
        db.createTable(TABLE_PERFORMANCE_PROFILE, true,
                UUID to TEXT + PRIMARY_KEY + UNIQUE + NOT_NULL,
                COLUMN_AIRCRAFT_ID to TEXT + NOT_NULL,
                NAME to TEXT + NOT_NULL,
                COLUMN_CLIMB_AIRSPEED to INTEGER,
                COLUMN_CLIMB_AIRSPEED_UNIT to TEXT,
                COLUMN_CLIMB_FUEL_CONSUMPTION to INTEGER,
                COLUMN_CLIMB_FUEL_CONSUMPTION_UNIT to TEXT,
                COLUMN_CLIMB_VERTICAL_AIRSPEED to INTEGER,
                COLUMN_CLIMB_VERTICAL_AIRSPEED_UNIT to TEXT,
                COLUMN_CRUISE_AIRSPEED to INTEGER + NOT_NULL,
                COLUMN_CRUISE_AIRSPEED_UNIT to TEXT + NOT_NULL,
                COLUMN_CRUISE_FUEL_CONSUMPTION to INTEGER + NOT_NULL,
                COLUMN_CRUISE_FUEL_CONSUMPTION_UNIT to TEXT + NOT_NULL,
                COLUMN_DESCENT_AIRSPEED to INTEGER,
                COLUMN_DESCENT_AIRSPEED_UNIT to TEXT,
                COLUMN_DESCENT_FUEL_CONSUMPTION to INTEGER,
                COLUMN_DESCENT_FUEL_CONSUMPTION_UNIT to TEXT,
                COLUMN_DESCENT_VERTICAL_AIRSPEED to INTEGER,
                COLUMN_DESCENT_VERTICAL_AIRSPEED_UNIT to TEXT,
                COLUMN_DELETED to INTEGER,
                COLUMN_MODIFIED to TEXT)
    }

    /**
     * SQLiteOpenHelper calls this when DATABASE_VERSION exceeds the version stored in the file.
     * With an empty body, old tables keep their columns, so a change to the create methods reaches
     * only databases made fresh.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // 无升级逻辑
    }

    companion object {
        private const val DATABASE_NAME = "smartsky"
        /**
         * This is compared on each open with the version stored in the file. A lower stored value
         * leads to onUpgrade, and a higher one to onDowngrade, which by default throws.
         */
        private const val DATABASE_VERSION = 1

        /**
         * Formats in UTC with a fixed US locale, so the digits and field order do not depend on
         * device settings. Fields run from year down to second with zero padding, so the strings
         * it produces sort in time order when compared as text.
         */
        val TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeUtils.utcTimeZone }

        const val TABLE_ROUTE = "route"
        /**
         * These are declared under route but reused: uuid is a column in all four tables, and name
         * also appears in performance_profile.
         */
        const val UUID = "uuid"
        const val NAME = "name"
        const val DESCRIPTION = "description"
        const val COLUMN_ALTITUDE_VALUE = "altitude_value"
        const val COLUMN_ALTITUDE_UNIT = "altitude_unit"
        const val COLUMN_AIRSPEED_VALUE = "airspeed_value"
        /**
         * The aircraft table uses this too, along with fuel_consumption_unit below.
         */
        const val COLUMN_AIRSPEED_UNIT = "airspeed_unit"
        const val COLUMN_FUEL_MAX_VALUE = "fuel_max_value"
        const val COLUMN_FUEL_MAX_UNIT = "fuel_max_unit"
        const val COLUMN_FUEL_CONSUMPTION_VALUE = "fuel_consumption_value"
        const val COLUMN_FUEL_CONSUMPTION_UNIT = "fuel_consumption_unit"
        const val COLUMN_ELEMENTS = "elements"
        /**
         * modified and deleted are columns of route, aircraft and performance_profile; company
         * belongs only to route and aircraft.
         */
        const val COLUMN_MODIFIED = "modified"
        const val COLUMN_DELETED = "deleted"
        const val COLUMN_COMPANY = "company"

        const val TABLE_AIRCRAFT = "aircraft"
        const val COLUMN_TAIL_NUMBER = "tail_number"
        const val COLUMN_CUSTOM_TYPE = "custom_type"
        /**
         * This is also a column of aircraft_type, so renaming it changes both tables.
         */
        const val COLUMN_WAKE_CATEGORY = "wake_category"
        const val COLUMN_CODE = "code"
        const val COLUMN_OPERATOR = "operator"
        const val COLUMN_REGISTER_SIGN = "register_sign"
        const val COLUMN_COLORS = "colors"
        const val COLUMN_VERTICAL_AIRSPEED_UNIT = "vertical_airspeed_unit"
        const val COLUMN_VERTICAL_DISTANCE_UNIT = "vertical_distance_unit"
        const val COLUMN_DISTANCE_UNIT = "distance_unit"
        const val COLUMN_FUEL_UNIT = "fuel_unit"
        const val COLUMN_GLIDE_AIRSPEED = "glide_airspeed"
        const val COLUMN_GLIDE_AIRSPEED_UNIT = "glide_airspeed_unit"
        const val COLUMN_GLIDE_RATIO = "glide_ratio"
        const val COLUMN_DEFAULT_CRUISE_ALTITUDE = "default_cruise_altitude"
        const val COLUMN_DEFAULT_CRUISE_ALTITUDE_UNIT = "default_cruise_altitude_unit"
        const val COLUMN_MAX_CEILING = "max_ceiling"
        const val COLUMN_MAX_CEILING_UNIT = "max_ceiling_unit"
        const val COLUMN_FUEL_TYPES = "fuel_types"
        const val COLUMN_FUEL_TAKE_OFF = "fuel_take_off"
        const val COLUMN_FUEL_TAKE_OFF_UNIT = "fuel_take_off_unit"
        const val COLUMN_FUEL_MAXIMUM = "fuel_maximum"
        const val COLUMN_FUEL_MAXIMUM_UNIT = "fuel_maximum_unit"
        const val COLUMN_NAVAIDS = "navaids"
        const val COLUMN_SURVEILLANCE = "surveillance"
        const val COLUMN_ADDITIONAL_SURVEILLANCE = "additional_surveillance"
        const val COLUMN_PERFORM_BASED_NAVIGATION = "perform_based_navigation"
        const val COLUMN_COMMUNICATION = "communication"
        const val COLUMN_NAVIGATION = "navigation"
        const val COLUMN_SELECTIVE_CALLING_RADIO_SYSTEM = "selective_calling_radio_system"
        const val COLUMN_DATA = "data"
        const val COLUMN_SPECIAL_HANDLING = "special_handling"
        const val COLUMN_LIFE_JACKETS = "life_jackets"
        const val COLUMN_RADIOS = "radios"
        const val COLUMN_KITS = "kits"
        const val COLUMN_DINGHY_COUNT = "dinghy_count"
        const val COLUMN_DINGHY_CAPACITY = "dinghy_capacity"
        const val COLUMN_DINGHY_COLORS = "dinghy_colors"
        const val COLUMN_DINGHY_COVERED = "dinghy_covered"
        const val COLUMN_REMARK = "remark"
        const val COLUMN_FLIGHT_PERFORMANCE = "flight_performance"

        const val TABLE_AIRCRAFT_TYPE = "aircraft_type"
        /**
         * This is the primary key of aircraft_type and a required column of performance_profile.
         */
        const val COLUMN_AIRCRAFT_ID = "aircraft_id"
        const val COLUMN_MANUFACTURER = "manufacturer"
        const val COLUMN_MODEL = "model"
        const val COLUMN_SYMBOL = "symbol"
        const val COLUMN_CATEGORY = "category"
        const val COLUMN_ENGINE_TYPE = "engine_type"
        const val COLUMN_ENGINE_COUNT = "engine_count"

        const val TABLE_PERFORMANCE_PROFILE = "performance_profile"
        const val COLUMN_CLIMB_AIRSPEED = "climb_airspeed"
        const val COLUMN_CLIMB_AIRSPEED_UNIT = "climb_airspeed_unit"
        const val COLUMN_CLIMB_FUEL_CONSUMPTION = "climb_fuel_consumption"
        const val COLUMN_CLIMB_FUEL_CONSUMPTION_UNIT = "climb_fuel_consumption_unit"
        const val COLUMN_CLIMB_VERTICAL_AIRSPEED = "climb_vertical_airspeed"
        const val COLUMN_CLIMB_VERTICAL_AIRSPEED_UNIT = "climb_vertical_airspeed_unit"
        const val COLUMN_CRUISE_AIRSPEED = "cruise_airspeed"
        const val COLUMN_CRUISE_AIRSPEED_UNIT = "cruise_airspeed_unit"
        const val COLUMN_CRUISE_FUEL_CONSUMPTION = "cruise_fuel_consumption"
        const val COLUMN_CRUISE_FUEL_CONSUMPTION_UNIT = "cruise_fuel_consumption_unit"
        const val COLUMN_DESCENT_AIRSPEED = "descent_airspeed"
        const val COLUMN_DESCENT_AIRSPEED_UNIT = "descent_airspeed_unit"
        const val COLUMN_DESCENT_FUEL_CONSUMPTION = "descent_fuel_consumption"
        const val COLUMN_DESCENT_FUEL_CONSUMPTION_UNIT = "descent_fuel_consumption_unit"
        const val COLUMN_DESCENT_VERTICAL_AIRSPEED = "descent_vertical_airspeed"
        const val COLUMN_DESCENT_VERTICAL_AIRSPEED_UNIT = "descent_vertical_airspeed_unit"
    }
}
