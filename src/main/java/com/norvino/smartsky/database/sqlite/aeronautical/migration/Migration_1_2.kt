package com.norvino.smartsky.database.sqlite.aeronautical.migration

import android.database.sqlite.SQLiteDatabase

import com.norvino.smartsky.database.sqlite.aeronautical.SQLiteMigration

/**
 * Runs once when moving from schema version 1 to 2. Its statements rewrite existing rows, so it
 * must not be applied to a database already at version 2.
 */
class Migration_1_2 : SQLiteMigration(1, 2) {

    override fun migrate(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE AirportHeliport ADD COLUMN name_ru TEXT")
        db.execSQL("ALTER TABLE Navaid ADD COLUMN name_ru TEXT")
        // Existing DesignatedPoint rows get 'TPT'. The other added columns start as NULL.
        db.execSQL("ALTER TABLE DesignatedPoint ADD COLUMN type TEXT DEFAULT 'TPT'")
        db.execSQL("ALTER TABLE RouteSegment ADD COLUMN type TEXT")
        db.execSQL("ALTER TABLE Airspace ADD COLUMN service TEXT")
        db.execSQL("ALTER TABLE Airspace ADD COLUMN name_ru TEXT")
        db.execSQL("ALTER TABLE Airspace ADD COLUMN organisationAuthority TEXT")
        // Inverts every stored abandoned value, so running it a second time would restore the old
        // meaning.
        db.execSQL("UPDATE AirportHeliport SET abandoned = NOT abandoned")
        // SQLite evaluates both assignments against the old row, so controltype receives the
        // previous type before type becomes 'AIRPORT'. Rows with any other type are untouched.
        db.execSQL(
            "UPDATE AirportHeliport SET controltype = type , type = 'AIRPORT'\n" +
                    "             WHERE type = 'MILITARY' OR type = 'CIVIL' OR type = 'JOINT'"
        )
        db.execSQL(
            "UPDATE Airspace SET designator = NULL WHERE type = 'SECTOR'"
        )
    }
}
