/*
 * Opens the aeronautical SQLite file named by the stored nav-data record and hands it out for
 * reading. getDb reads that record from Realm, then openDatabase patches a zero schema version and
 * only then builds or reuses one AeronauticalDbHelper. The helper and the version flag are shared
 * state, set lazily and cleared together by closeDatabase, so the next getDb repeats both steps.
 */
package com.norvino.smartsky.database.sqlite.aeronautical

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import com.norvino.smartsky.Logger
import com.norvino.smartsky.dagger.utils.FileManager
import com.norvino.smartsky.data.navdata.RealmNavData
import com.norvino.smartsky.extensions.realm.useRealmGetDeepCopy

import java.io.File
import java.util.Objects

class AeronauticalDatabaseManagerImpl(private val context: Context, private val fileManager: FileManager) :
    AeronauticalDatabaseManager {
    /**
     * Built on the first open and reused on every later call, whatever file is passed, until
     * closeDatabase clears it.
     */
    private var dbHelperInstance: AeronauticalDbHelper? = null
    private var isVersionChecked: Boolean = false

    override fun getDb(): SQLiteDatabase? {
        return try {
            // Only a record with at least one downloaded time slice counts; otherwise navdata is
            // null and getDb returns null without touching SQLite.
            val navdata: RealmNavData? = useRealmGetDeepCopy { db ->
                db.where(RealmNavData::class.java)
                    .findFirst()
                    ?.takeIf {
                        !it.downloadedTimeSlices.isNullOrEmpty()
                    }
            }
            navdata?.uuid?.let {
                openDatabase(it)
            }
        } catch (e: Exception) {
            // Every failure yields null, but only open failures are logged.
            if (e is CouldNotOpenDatabaseException)
                Logger.logError(e)

            null
        }
    }

    private fun getDbHelper(dbFile: File): AeronauticalDbHelper {
        return dbHelperInstance ?: initDbHelper(dbFile)
    }

    private fun getDatabaseFile(uuid: String): File =
        Objects.requireNonNull<File>(fileManager.getNavdataDatabaseFile(uuid), "Database file is null")

    /**
     * Shares the instance lock with closeDatabase, so an open and a close never interleave.
     */
    @Synchronized
    private fun openDatabase(uuid: String): SQLiteDatabase {
        val dbFile = getDatabaseFile(uuid)
        // Must run before the helper opens the file: the helper's onCreate throws, and version 0
        // would make it call onCreate.
        checkZeroVersion(dbFile)
        val dbHelper = getDbHelper(dbFile)
        return dbHelper.readableDatabase
    }

    private fun initDbHelper(dbFile: File): AeronauticalDbHelper {
        try {
            return AeronauticalDbHelper(context, dbFile.absolutePath).also {
                dbHelperInstance = it
            }
        } catch (e: SQLiteException) {
            throw CouldNotOpenDatabaseException("aeronautical", e)
        }
    }

    private fun checkZeroVersion(dbFile: File) {
        if (isVersionChecked) return
        try {
            val db = SQLiteDatabase.openDatabase(dbFile.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)

            // Version 0 becomes 1, so the helper then upgrades through the 1_2 migration instead
            // of creating.
            if (db.version == 0) {
                db.execSQL("PRAGMA user_version = 1")
            }

            db.close()
            isVersionChecked = true
        } catch (e: SQLiteException) {
            throw CouldNotOpenDatabaseException("aeronautical", e)
        }
    }

    @Synchronized
    override fun closeDatabase() {
        try {
            dbHelperInstance?.close()
            dbHelperInstance = null
            isVersionChecked = false
        } catch (_: Exception) {
        }
    }
}
