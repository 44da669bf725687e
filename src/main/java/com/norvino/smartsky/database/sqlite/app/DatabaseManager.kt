/*
 * Contract for handing out an SQLiteDatabase and closing it.
 */
package com.norvino.smartsky.database.sqlite.app

import android.database.sqlite.SQLiteDatabase

interface DatabaseManager {
    fun getDb(): SQLiteDatabase

    fun closeDatabase()
}
