/*
 * Adds SQLite helpers: looking up a column by name as a CursorRecord, parsing one or many rows
 * through a CursorRowParser, and small conversions for SQL values. The SelectQueryBuilder variants
 * run the query with exec and pass the resulting cursor to the matching Cursor parser.
 */
package com.norvino.smartsky.extensions.sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import com.norvino.smartsky.database.sqlite.aeronautical.rowparsers.CursorRowParser

import org.jetbrains.anko.db.SelectQueryBuilder

/**
 * Returns null when the cursor has no such column, because getColumnIndex then yields -1.
 */
operator fun Cursor.get(columnName: String): CursorRecord? {
    val columnIndex = getColumnIndex(columnName)
    return if (columnIndex != -1) CursorRecord(this, columnIndex) else null
}

fun SQLiteDatabase.truncate(tableName: String): Int {
    return delete(tableName, null, null)
}

/**
 * Accepts only zero or one row: more than one throws, and none gives null.
 */
fun <T> Cursor.parseRow(parser: CursorRowParser<out T>): T? {
    if (this.count > 1) {
        throw SQLiteException("parseSingle accepts only cursors with getCount() == 1 or empty cursors")
    }
    val parsed = if (this.count == 0) {
        null
    } else {
        this.moveToFirst()
        parser.parseRow(this)
    }
    return parsed
}

fun <T> Cursor.parseRows(parser: CursorRowParser<out T>): List<T> {
    val result = mutableListOf<T>()
    // Starts from the cursor's current position, so a fresh cursor yields every row; a parser
    // exception drops only that row.
    while (this.moveToNext()) {
        try {
            result.add(parser.parseRow(this))
        } catch (e: Exception) {
            // rows that fail to parse are skipped
        }
    }
    return result
}

fun <T> SelectQueryBuilder.parseRow(parser: CursorRowParser<out T>): T? = exec { parseRow(parser) }

fun <T> SelectQueryBuilder.parseRows(parser: CursorRowParser<out T>): List<T> = exec { parseRows(parser) }

// quotes each value for SQL, doubling embedded single quotes
fun Iterable<String>.toValuesString(): String = this.joinToString(prefix = "(", postfix = ")") {
    "'" + it.replace("'", "''") + "'"
}

fun allArgsNull(vararg args: Any?): Boolean = args.all { it == null }
fun allArgsNotNull(vararg args: Any?): Boolean = args.all { it != null }
fun Boolean.toSqlBoolean(): Int = if (this) SQL_TYPE_TRUE else SQL_TYPE_FALSE

const val SQL_TYPE_TRUE = 1
const val SQL_TYPE_FALSE = 0
