// Stand-in for Anko SQLite (org.jetbrains.anko.db SQLiteDatabase extensions): createTable, select, update, replace.
package org.jetbrains.anko.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * Runs CREATE TABLE [IF NOT EXISTS] with one "name type modifiers" definition per column, in the
 * order given. Names are quoted, so they may be SQL keywords.
 */
fun SQLiteDatabase.createTable(tableName: String, ifNotExists: Boolean = false, vararg columns: Pair<String, SqlType>) {
    val definitions = columns.joinToString(", ") { (name, type) -> "${quote(name)} ${type.render()}" }
    val ifNotExistsText = if (ifNotExists) "IF NOT EXISTS " else ""
    execSQL("CREATE TABLE $ifNotExistsText${quote(tableName)} ($definitions)")
}

/**
 * Starts a query on the table; with no columns every column is read.
 */
fun SQLiteDatabase.select(tableName: String, vararg columns: String): SelectQueryBuilder =
        SelectQueryBuilder(this, tableName, arrayOf(*columns))

/**
 * Starts an UPDATE that sets the given columns; it runs on UpdateQueryBuilder.exec().
 */
fun SQLiteDatabase.update(tableName: String, vararg values: Pair<String, Any?>): UpdateQueryBuilder =
        UpdateQueryBuilder(this, tableName, arrayOf(*values))

/**
 * INSERT OR REPLACE of one row; returns its row id, or -1 on failure.
 */
fun SQLiteDatabase.replace(tableName: String, vararg values: Pair<String, Any?>): Long =
        replace(tableName, null, values.toContentValues())

internal fun quote(name: String): String = "\"" + name.replace("\"", "\"\"") + "\""

/**
 * The values go to SQLite as bound parameters through ContentValues.
 */
internal fun Array<out Pair<String, Any?>>.toContentValues(): ContentValues {
    val contentValues = ContentValues()
    for ((key, value) in this) {
        when (value) {
            null -> contentValues.putNull(key)
            is String -> contentValues.put(key, value)
            is Int -> contentValues.put(key, value)
            is Long -> contentValues.put(key, value)
            is Short -> contentValues.put(key, value)
            is Byte -> contentValues.put(key, value)
            is Double -> contentValues.put(key, value)
            is Float -> contentValues.put(key, value)
            is Boolean -> contentValues.put(key, value)
            is ByteArray -> contentValues.put(key, value)
            else -> throw IllegalArgumentException("Unsupported value type for column $key: ${value.javaClass.name}")
        }
    }
    return contentValues
}
