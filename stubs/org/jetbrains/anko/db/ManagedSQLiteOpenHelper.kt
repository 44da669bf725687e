// Stand-in for Anko SQLite (org.jetbrains.anko.db.ManagedSQLiteOpenHelper): the base of the app's own SQLite open helper.
package org.jetbrains.anko.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * A plain SQLiteOpenHelper: subclasses create and upgrade their tables in onCreate / onUpgrade and
 * open the database through readableDatabase / writableDatabase.
 */
abstract class ManagedSQLiteOpenHelper(
        context: Context,
        name: String?,
        factory: SQLiteDatabase.CursorFactory? = null,
        version: Int = 1
) : SQLiteOpenHelper(context, name, factory, version)
