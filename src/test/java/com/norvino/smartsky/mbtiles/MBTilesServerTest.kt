package com.norvino.smartsky.mbtiles

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MBTilesServerTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Only the first test stores its source here for tearDown to deactivate; the second test
     * deactivates its two sources itself.
     */
    private var source: MBTilesSource? = null

    @After
    fun tearDown() {
        // The safe call skips tests that left the field null.
        source?.deactivate()
    }

    /** An MBTiles file whose tiles are keyed by TMS row, each tile's bytes naming its row. */
    private fun mbtilesFile(name: String): String {
        // The path lies inside the rule's folder, which JUnit deletes after each test.
        val path = folder.root.resolve(name).path
        SQLiteDatabase.openOrCreateDatabase(path, null).use { db ->
            db.execSQL("CREATE TABLE metadata (name TEXT, value TEXT)")
            db.execSQL("CREATE TABLE tiles (zoom_level INTEGER, tile_column INTEGER, tile_row INTEGER, tile_data BLOB)")
            db.execSQL("INSERT INTO metadata VALUES (?, ?)", arrayOf<Any>("format", "png"))
            // Two tiles at zoom 2, column 1, on TMS rows 0 and 3; each blob's text names its row,
            // so a response shows which row was served.
            for (row in listOf(0, 3)) {
                db.execSQL("INSERT INTO tiles VALUES (?, ?, ?, ?)", arrayOf<Any>(2, 1, row, "tms-row-$row".toByteArray()))
            }
        }
        return path
    }

    /**
     * Connects to the fixed port the server uses; the 5-second timeouts make an unresponsive
     * server fail the test instead of blocking it.
     */
    private fun get(path: String): HttpURLConnection =
        (URL("http://127.0.0.1:8888$path").openConnection() as HttpURLConnection).apply {
            connectTimeout = 5000
            readTimeout = 5000
        }

    @Test
    fun tileIsServedWithItsRowFlippedAndAMissingTileIsNotFound() {
        source = MBTilesSource(mbtilesFile("world.v2.mbtiles"), isVector = false).apply { activate() }
        // The URL template takes "world", the file name before its first dot, and the png
        // extension.
        assertEquals("http://localhost:8888/world/{z}/{x}/{y}.png", source!!.url)

        // XYZ row 0 is the northmost row, TMS row 3 at zoom 2
        val north = get("/world/2/1/0.png")
        assertEquals(200, north.responseCode)
        assertEquals("image/png", north.contentType)
        // Zoom 2 has 4 rows, so XYZ y maps to TMS row 3 - y: y 0 reads row 3 and y 3 reads row 0.
        assertArrayEquals("tms-row-3".toByteArray(), north.inputStream.use { it.readBytes() })
        assertArrayEquals("tms-row-0".toByteArray(), get("/world/2/1/3.png").inputStream.use { it.readBytes() })

        // Column 2 has no tile in the file, and "other" names no active source; both give 404.
        assertEquals(404, get("/world/2/2/0.png").responseCode)
        assertEquals(404, get("/other/2/1/0.png").responseCode)
    }

    @Test
    fun serverStopsOnlyWhenTheLastSourceIsDeactivated() {
        val first = MBTilesSource(mbtilesFile("a.mbtiles"), isVector = false).apply { activate() }
        // The second source is vector, so its tiles are fetched with the pbf extension.
        val second = MBTilesSource(mbtilesFile("b.mbtiles"), isVector = true).apply { activate() }

        first.deactivate()
        assertTrue(MBTilesServer.isRunning)
        // The deactivated source's tiles are gone while the server still serves the other one.
        assertEquals(404, get("/a/2/1/0.png").responseCode)
        val vector = get("/b/2/1/0.pbf")
        assertEquals(200, vector.responseCode)
        // Vector tiles are sent with the protobuf content type.
        assertEquals("application/x-protobuf", vector.contentType)

        second.deactivate()
        assertFalse(MBTilesServer.isRunning)
    }
}
