/*
 * Contract for handing out the aeronautical SQLite database and closing it.
 */
package com.norvino.smartsky.database.sqlite.aeronautical

import android.database.sqlite.SQLiteDatabase

interface AeronauticalDatabaseManager {
    fun getDb(): SQLiteDatabase?
    fun closeDatabase()
}
