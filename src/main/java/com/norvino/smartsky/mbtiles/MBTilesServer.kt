package com.norvino.smartsky.mbtiles

import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Local HTTP server the map layers read their tiles from: a GET of
 * http://localhost:8888/{id}/{z}/{x}/{y}.{png|pbf} answers with that tile of the registered
 * source id, or 404. The map asks for XYZ tiles, while MBTiles files number their rows from the
 * south (TMS), so the row is flipped before the lookup. Only the loopback interface is served.
 */
object MBTilesServer {

    private const val TAG = "MBTilesServer"
    private const val PORT = 8888
    private const val WORKER_THREADS = 4

    /** Sources by id; the id is the first path segment of a tile URL. */
    val sources: MutableMap<String, MBTilesSource> = ConcurrentHashMap()

    @Volatile
    var isRunning = false
        private set

    private var serverSocket: ServerSocket? = null
    private var workers: ExecutorService? = null

    private val tilePath = Regex("""^/([^/]+)/(\d+)/(\d+)/(\d+)\.(\w+)$""")

    /**
     * Binds the port and starts accepting requests on a background thread. Fails with an
     * IOException when the port cannot be bound.
     */
    @Synchronized
    fun start() {
        if (isRunning) return
        val socket = ServerSocket(PORT, 50, InetAddress.getByName("localhost"))
        val pool = Executors.newFixedThreadPool(WORKER_THREADS)
        serverSocket = socket
        workers = pool
        isRunning = true
        Thread({ acceptLoop(socket, pool) }, TAG).apply { isDaemon = true }.start()
    }

    /**
     * Closes the port; requests being answered are left to finish.
     */
    @Synchronized
    fun stop() {
        if (!isRunning) return
        isRunning = false
        try {
            serverSocket?.close()
        } catch (e: IOException) {
            Log.w(TAG, "closing the server socket failed", e)
        }
        workers?.shutdown()
        serverSocket = null
        workers = null
    }

    private fun acceptLoop(socket: ServerSocket, pool: ExecutorService) {
        while (!socket.isClosed) {
            val client = try {
                socket.accept()
            } catch (e: SocketException) {
                // Closed by stop().
                break
            } catch (e: IOException) {
                Log.w(TAG, "accept failed", e)
                continue
            }
            try {
                pool.execute { handle(client) }
            } catch (e: Exception) {
                client.close()
            }
        }
    }

    private fun handle(client: Socket) {
        client.use {
            try {
                val reader = BufferedReader(InputStreamReader(it.getInputStream(), Charsets.US_ASCII))
                val requestLine = reader.readLine() ?: return
                // The headers are read up to the blank line and ignored.
                while (true) {
                    val header = reader.readLine()
                    if (header.isNullOrEmpty()) break
                }
                val output = it.getOutputStream()
                val parts = requestLine.split(" ")
                if (parts.size < 2 || parts[0] != "GET") {
                    respond(output, 405, "Method Not Allowed", null, null)
                    return
                }
                val tile = findTile(parts[1].substringBefore('?'))
                if (tile == null) {
                    respond(output, 404, "Not Found", null, null)
                } else {
                    respond(output, 200, "OK", tile.first, tile.second)
                }
            } catch (e: IOException) {
                Log.w(TAG, "request failed", e)
            }
        }
    }

    /**
     * The content type and bytes of the tile the path names, or null when the path is not a tile
     * path, the source is not registered, or the source has no such tile.
     */
    private fun findTile(path: String): Pair<String, ByteArray>? {
        val match = tilePath.matchEntire(path) ?: return null
        val (id, zText, xText, yText, extension) = match.destructured
        val source = sources[id] ?: return null
        val z = zText.toIntOrNull() ?: return null
        val x = xText.toIntOrNull() ?: return null
        val y = yText.toIntOrNull() ?: return null
        if (z > 30) return null
        val tmsRow = (1 shl z) - 1 - y
        val data = source.getTile(z, x, tmsRow) ?: return null
        val contentType = if (extension == MBTilesSource.vectorFormat) "application/x-protobuf" else "image/png"
        return contentType to data
    }

    private fun respond(output: OutputStream, code: Int, reason: String, contentType: String?, body: ByteArray?) {
        val headers = StringBuilder()
            .append("HTTP/1.1 ").append(code).append(' ').append(reason).append("\r\n")
            .append("Connection: close\r\n")
        if (contentType != null) headers.append("Content-Type: ").append(contentType).append("\r\n")
        // Vector tiles are usually stored gzip-compressed; they are sent as they are and marked.
        if (body != null && isGzip(body)) headers.append("Content-Encoding: gzip\r\n")
        headers.append("Content-Length: ").append(body?.size ?: 0).append("\r\n\r\n")
        output.write(headers.toString().toByteArray(Charsets.US_ASCII))
        if (body != null) output.write(body)
        output.flush()
    }

    private fun isGzip(data: ByteArray): Boolean =
        data.size >= 2 && data[0] == 0x1f.toByte() && data[1] == 0x8b.toByte()
}
