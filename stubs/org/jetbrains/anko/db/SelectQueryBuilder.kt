// Stand-in for Anko SQLite (org.jetbrains.anko.db.SelectQueryBuilder): a SELECT built step by step and run on SQLiteDatabase.
package org.jetbrains.anko.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class SelectQueryBuilder(
        private val db: SQLiteDatabase,
        private val tableName: String,
        private val columns: Array<String>
) {
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null
    private var groupBy: String? = null
    private var limit: String? = null

    /**
     * A WHERE clause with `?` placeholders; the args are bound to them in order.
     */
    fun whereSimple(select: String, vararg args: String): SelectQueryBuilder {
        selection = select
        selectionArgs = arrayOf(*args)
        return this
    }

    /**
     * A WHERE clause taken as written, with its values already in the text.
     */
    fun whereArgs(select: String): SelectQueryBuilder {
        selection = select
        selectionArgs = null
        return this
    }

    fun groupBy(value: String): SelectQueryBuilder {
        groupBy = value
        return this
    }

    fun limit(count: Int): SelectQueryBuilder {
        limit = count.toString()
        return this
    }

    /**
     * Runs the query and hands the cursor, positioned before the first row, to f; the cursor is
     * closed when f returns.
     */
    fun <T> exec(f: Cursor.() -> T): T {
        val cursor = db.query(
                false,
                tableName,
                if (columns.isEmpty()) null else columns,
                selection,
                selectionArgs,
                groupBy,
                null,
                null,
                limit
        )
        return cursor.use { it.f() }
    }
}
