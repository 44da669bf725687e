/*
 * Base for one schema step; migrate applies the changes to db.
 */
package com.norvino.smartsky.database.sqlite.aeronautical

import android.database.sqlite.SQLiteDatabase

abstract class SQLiteMigration(val oldVersion: Int, val newVersion: Int) {
    abstract fun migrate(db: SQLiteDatabase)
}
