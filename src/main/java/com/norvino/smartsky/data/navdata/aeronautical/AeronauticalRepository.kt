/*
 * Base for aeronautical repositories; each read of db asks the database manager again and may
 * yield null.
 */
package com.norvino.smartsky.data.navdata.aeronautical

import android.database.sqlite.SQLiteDatabase

import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager

abstract class AeronauticalRepository(private val databaseManager: AeronauticalDatabaseManager) {

    protected val db: SQLiteDatabase?
        get() = databaseManager.getDb()

}
