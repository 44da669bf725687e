/*
 * Contract for turning the cursor's current row into one T.
 */
package com.norvino.smartsky.database.sqlite.aeronautical.rowparsers

import android.database.Cursor

interface CursorRowParser<T> {
    fun parseRow(cursor: Cursor): T
}
