/*
 * Serves the Drive v3 calls from memory on a loopback port: a POST opens an upload session, the
 * matching PUT stores the file, and the other requests list, read or delete stored files, each
 * handled under the server's lock.
 */
package drive

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream

/**
 * Stands in for the Google Drive v3 files service (not on this machine): the four calls that the
 * app's Drive client makes (list in appDataFolder, resumable create/upload, get with alt=media,
 * delete), on the loopback interface, keeping what is uploaded in memory. The Drive client is
 * pointed at [rootUrl] through the "drive.rootUrl" system property (see BackupManager).
 */
class LocalDriveServer : AutoCloseable {

    private class StoredFile(val id: String, val name: String, val parents: List<String>, val createdTime: Long, val bytes: ByteArray)

    private val files = LinkedHashMap<String, StoredFile>()
    private val pendingUploads = HashMap<String, Pair<String, List<String>>>()
    private var nextId = 1
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val rootUrl: String get() = "http://${server.address.hostString}:${server.address.port}/"

    /** The names of the stored files, oldest first. */
    val fileNames: List<String> @Synchronized get() = files.values.map { it.name }

    init {
        server.createContext("/") { exchange -> synchronized(this) { answer(exchange) } }
        server.start()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        // The client gzips the upload's metadata.
        val body = (if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(exchange.requestBody) else exchange.requestBody).readBytes()
        val fileId = path.removePrefix("/drive/v3/files").removePrefix("/")
        when {
            exchange.requestMethod == "GET" && path == "/drive/v3/files" -> {
                // Newest first (orderBy createdTime desc).
                val listed = files.values.filter { "appDataFolder" in it.parents }.reversed()
                reply(exchange, 200, """{"files":[${listed.joinToString(",") { describe(it) }}]}""")
            }
            exchange.requestMethod == "POST" && path == "/upload/drive/v3/files" -> {
                // The resumable session: the metadata now, the content in the PUT to Location.
                val metadata = String(body, Charsets.UTF_8)
                val uploadId = "upload${nextId++}"
                pendingUploads[uploadId] = field(metadata, "name") to
                    Regex("\"parents\"\\s*:\\s*\\[([^]]*)]").find(metadata)?.groupValues?.get(1)
                        ?.split(',')?.map { it.trim().trim('"') }.orEmpty()
                exchange.responseHeaders.add("Location", "${rootUrl}upload/drive/v3/files?uploadType=resumable&upload_id=$uploadId")
                reply(exchange, 200, "")
            }
            exchange.requestMethod == "PUT" && path == "/upload/drive/v3/files" -> {
                // The whole content is taken from this one PUT, and Content-Range is ignored.
                // Drive instead accepts chunked resumable uploads and answers with 308 until the
                // last chunk arrives.
                val (name, parents) = pendingUploads.remove(query["upload_id"]) ?: return reply(exchange, 404, "")
                val file = StoredFile("file${nextId++}", name, parents, System.currentTimeMillis(), body)
                files[file.id] = file
                reply(exchange, 200, describe(file))
            }
            exchange.requestMethod == "GET" && query["alt"] == "media" ->
                files[fileId]?.let { reply(exchange, 200, it.bytes) } ?: reply(exchange, 404, "")
            exchange.requestMethod == "DELETE" ->
                if (files.remove(fileId) != null) reply(exchange, 204, null) else reply(exchange, 404, "")
            else -> reply(exchange, 400, "")
        }
    }

    private fun field(json: String, name: String): String =
        Regex("\"$name\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").find(json)?.groupValues?.get(1).orEmpty()

    private fun describe(file: StoredFile): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return """{"id":"${file.id}","name":"${file.name}","parents":[${file.parents.joinToString(",") { "\"$it\"" }}],""" +
            """"size":"${file.bytes.size}","createdTime":"${format.format(Date(file.createdTime))}"}"""
    }

    private fun reply(exchange: HttpExchange, status: Int, text: String) =
        reply(exchange, status, text.toByteArray(Charsets.UTF_8).takeIf { text.isNotEmpty() })

    private fun reply(exchange: HttpExchange, status: Int, bytes: ByteArray?) {
        exchange.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(status, bytes?.size?.toLong() ?: -1L)
        bytes?.let { exchange.responseBody.write(it) }
        exchange.close()
    }

    override fun close() = server.stop(0)
}
