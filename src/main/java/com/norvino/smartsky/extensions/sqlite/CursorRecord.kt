/*
 * Reads one column of a cursor's current row as a typed value, turning SQL NULL into null for the
 * numeric readers.
 */
package com.norvino.smartsky.extensions.sqlite

import android.database.Cursor

class CursorRecord(private val cursor: Cursor, private val columnIndex: Int) {
    fun asDouble(): Double? = if (cursor.isNull(columnIndex)) null else cursor.getDouble(columnIndex)
    /**
     * Any value above zero counts as true.
     */
    fun asBoolean(): Boolean = cursor.getInt(columnIndex) > 0
    fun asInt(): Int? = if (cursor.isNull(columnIndex)) null else cursor.getInt(columnIndex)
    fun asString(): String? = cursor.getString(columnIndex)
    fun asFloat(): Float? = if (cursor.isNull(columnIndex)) null else cursor.getFloat(columnIndex)
    fun asBlob() = cursor.getBlob(columnIndex)
    /**
     * Splits comma-separated text, trimming each item.
     */
    fun asList(): List<String>? = cursor.getString(columnIndex)?.split(",")?.map { it.trim() }
}
