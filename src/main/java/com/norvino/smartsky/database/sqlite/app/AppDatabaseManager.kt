/*
 * Base for data classes that reach SQLite through an injected DatabaseManager.
 */
package com.norvino.smartsky.database.sqlite.app

import android.database.sqlite.SQLiteDatabase

abstract class AppDatabaseManager(private val databaseManager: DatabaseManager) {

    protected fun getDb(): SQLiteDatabase {
        return databaseManager.getDb()
    }
}
