/*
 * Opens an MBTiles SQLite file read-only and serves its tiles through the shared MBTilesServer.
 * The constructor opens the database and getTile queries it. activate registers the source and
 * starts the server if it is not running. deactivate unregisters it, stops the server once no
 * sources remain and closes the database. activate reopens a closed database, so the two calls can
 * be repeated in turn.
 */
package com.norvino.smartsky.mbtiles

import android.database.sqlite.SQLiteDatabase
import java.io.File

class MBTilesSource @Throws(MBTilesSource.Error::class) constructor(private val filePath: String, val isVector: Boolean, id_: String? = null) {

    /**
     * Without an explicit id, the id is the file name up to its first dot, so
     * "/maps/alps.v2.mbtiles" gives "alps". It is declared before init so the error built there
     * can use it.
     */
    val id = id_ ?: filePath.substringAfterLast("/").substringBefore(".")
    private var db: SQLiteDatabase

    val format = if (isVector) vectorFormat else rasterFormat
    /**
     * Points at the local tile server on port 8888, with {z}, {x} and {y} left as literal
     * placeholders.
     */
    val url get() = "http://localhost:8888/$id/{z}/{x}/{y}.${format}"

    sealed class Error(message: String) : Exception(message)

    class CouldNotReadFileError(id: String, path: String, size: Long, override val cause: Throwable?) :
        Error("id = $id, path = $path, size = $size")

    init {
        /**
         * A RuntimeException while opening is rethrown as CouldNotReadFileError carrying the id,
         * the path and the file size; File.length gives 0 for a missing file.
         */
        db = try {
            SQLiteDatabase.openDatabase(filePath, null, SQLiteDatabase.OPEN_READONLY)
        } catch (exception: java.lang.RuntimeException) {
            throw CouldNotReadFileError(id, filePath, File(filePath).length(), exception)
        }
    }

    fun getTile(z: Int, x: Int, y: Int): ByteArray? {
        val selectionArgs = arrayOf(z.toString(), x.toString(), y.toString())
        // use closes the cursor. Only the first matching row's tile_data is returned, and the
        // result is null when no row matches or the column is absent.
        return db.rawQuery(QUERY_GET_TILE, selectionArgs).use { cursor ->
            if (cursor.count > 0) {
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex("tile_data")
                if (columnIndex >= 0)
                    cursor.getBlob(columnIndex)
                else
                    null
            } else
                null
        }
    }

    /** Begin serving tiles from this @MBTilesSource. */
    fun activate() {
        if (!db.isOpen) db = SQLiteDatabase.openDatabase(filePath, null, SQLiteDatabase.OPEN_READONLY)
        MBTilesServer.apply {
            sources[id] = this@MBTilesSource
            if (!isRunning) start()
        }
    }

    fun deactivate() {
        MBTilesServer.apply {
            sources.remove(id)
            if (isRunning && sources.isEmpty()) stop()
        }
        db.close()
    }

    companion object {
        const val QUERY_GET_TILE = "SELECT tile_data from tiles " +
                "where zoom_level = ? AND tile_column = ? AND tile_row= ?"

        const val rasterFormat = "png"
        const val vectorFormat = "pbf"
    }
}
