// Stand-in for Anko SQLite (org.jetbrains.anko.db.UpdateQueryBuilder): an UPDATE with a WHERE clause, run on SQLiteDatabase.
package org.jetbrains.anko.db

import android.database.sqlite.SQLiteDatabase

class UpdateQueryBuilder(
        private val db: SQLiteDatabase,
        private val tableName: String,
        private val values: Array<out Pair<String, Any?>>
) {
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null

    /**
     * A WHERE clause with `?` placeholders; the args are bound to them in order.
     */
    fun whereSimple(select: String, vararg args: String): UpdateQueryBuilder {
        selection = select
        selectionArgs = arrayOf(*args)
        return this
    }

    /**
     * Runs the UPDATE; returns the number of rows changed.
     */
    fun exec(): Int = db.update(tableName, values.toContentValues(), selection, selectionArgs)
}
