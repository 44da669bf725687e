/*
 * Lazily builds one AppDbHelper on the first getDb call and returns its writable database, reusing
 * that helper afterwards; closeDatabase closes the helper and swallows any exception that close
 * throws.
 */
package com.norvino.smartsky.database.sqlite.app

import android.content.Context
import android.database.sqlite.SQLiteDatabase

class AppDatabase(private val context: Context) : DatabaseManager {
    private var dbHelper: AppDbHelper? = null

    override fun getDb(): SQLiteDatabase {
        return getDatabase()
    }

    private fun getDatabase(): SQLiteDatabase {
        if (dbHelper == null) {
            dbHelper = AppDbHelper(context)
        }
        return dbHelper!!.writableDatabase
    }

    override fun closeDatabase() {
        try {
            if (dbHelper != null) {
                dbHelper!!.close()
            }
        } catch (e: Exception) {
            // Nothing to do here
        }
    }
}
