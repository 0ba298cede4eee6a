// Stand-in for the game's catalogue server (the REST API that app/api/ApiService.kt declares), which can't be had.
// A small HTTP server on loopback that computes all it serves from a folder of PNG pictures, read at each request
// (one pixel is one cell): one business package, one resource and one extension category per picture, one
// COLLECTIONS category per name prefix ("fruit" for fruit_apple.png), one banner per category, the picture itself as
// the thumbnail and a zip per picture holding the PNG and its config.json. A mark before .png sets the pay type
// (fruit_pear.reward.png, animal_bird.pro.png; else free). Frames beside a picture (space_star.1.png, .2.png, ...)
// make it animated: its zip holds each frame as 001.txt, 002.txt, ... (one RRGGBBAA colour a line, row by row). Clicks
// posted to resourceStatistics are counted in memory and served back by queryList. Start it with main (folder, port)
// or startAtBaseUrl.
package standin.server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

object CatalogueServer {
    const val PICTURES = "stubs/standin/server/pictures"
    private const val BASE_URL = "app.config.baseUrl"
    private const val LOOPBACK = "127.0.0.1"
    private const val BANNER_DAYS = 365L
    private val FRAME = Regex(".*\\.[0-9]+\\.png")
    private val gson = Gson()

    /** Click, save and complete counts per posted resource id. */
    private val statistics = ConcurrentHashMap<String, MutableMap<String, Int>>()

    @JvmStatic
    fun main(args: Array<String>) {
        val server = start(File(args.getOrElse(0) { PICTURES }), args.getOrNull(1)?.toInt() ?: 0)
        println("catalogue stand-in serving ${args.getOrElse(0) { PICTURES }} on http://$LOOPBACK:${server.address.port}")
    }

    /**
     * Starts on the loopback port that the app's base URL setting names (a free one when it names none) and points
     * the setting at it.
     */
    fun startAtBaseUrl(pictures: File = File(PICTURES)): HttpServer {
        val port = System.getProperty(BASE_URL)?.let { URI(it).port }?.takeIf { it > 0 } ?: 0
        return start(pictures, port).also { System.setProperty(BASE_URL, "http://$LOOPBACK:${it.address.port}") }
    }

    fun start(pictures: File, port: Int = 0): HttpServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName(LOOPBACK), port), 0)
        fun list(path: String, rows: (List<Picture>, String) -> Map<String, Any>) = server.createContext(path) { ex ->
            val all = pictures(pictures)
            val records = mapOf("data" to rows(all, base(ex)), "timestamp" to (all.maxOfOrNull { it.modified } ?: 0L).toString())
            reply(ex, 200, "application/json", gson.toJson(envelope(records)).toByteArray())
        }
        list("/kkrapi/businessPackage/open/list") { all, base -> mapOf("businessPackage" to all.map { packageOf(it, all, base) }) }
        list("/kkrapi/category/open/list") { all, _ -> mapOf("category" to groups(all).map { (name, _) -> categoryOf(name, groups(all)) }) }
        list("/kkrapi/extensionCategory/open/list") { all, _ -> mapOf("extensionCategory" to all.map { extensionOf(it, all) }) }
        list("/kkrapi/language/open/list") { _, _ -> mapOf("language" to emptyList<Any>()) }
        list("/kkrapi/extensionBanner/open/list") { all, base ->
            mapOf("extensionBanner" to groups(all).map { (name, members) -> bannerOf(name, members, groups(all), base) })
        }
        server.createContext("/kkrapi/resourceStatistics/save") { ex ->
            @Suppress("UNCHECKED_CAST")
            val body = gson.fromJson(ex.requestBody.reader().readText(), Map::class.java) as Map<String, Any?>
            val id = body["resourceId"]?.toString() ?: ""
            val action = body["action"]?.toString() ?: ""
            if (ex.requestMethod != "POST" || id.isEmpty() || action !in listOf("click", "save", "complete")) {
                reply(ex, 400, "application/json", gson.toJson(mapOf("code" to 400, "msg" to "resourceId and action wanted")).toByteArray())
            } else {
                statistics.getOrPut(id) { ConcurrentHashMap() }.merge(action, 1, Int::plus)
                reply(ex, 200, "application/json", gson.toJson(envelope(id)).toByteArray())
            }
        }
        server.createContext("/kkrapi/resourceStatistics/queryList") { ex ->
            val counts = statistics.mapValues { (_, c) -> listOf("save", "complete", "click").associateWith { c[it] ?: 0 } }
            reply(ex, 200, "application/json", gson.toJson(envelope(counts)).toByteArray())
        }
        server.createContext("/files/") { ex ->
            val name = ex.requestURI.path.substringAfterLast('/')
            val picture = pictures(pictures).firstOrNull { name == "${it.id}.png" || name == "${it.id}.zip" }
            when {
                picture == null -> reply(ex, 404, "text/plain", "no picture $name".toByteArray())
                name.endsWith(".png") -> reply(ex, 200, "image/png", picture.file.readBytes())
                else -> reply(ex, 200, "application/zip", zipOf(picture))
            }
        }
        server.start()
        return server
    }

    /** A PNG of the folder: its size read from the IHDR chunk that follows the 8-byte signature. */
    private class Picture(val file: File, val width: Int, val height: Int) {
        private val base = file.name.removeSuffix(".png")
        val payType = base.substringAfterLast('.', "").takeIf { it == "reward" || it == "pro" } ?: "free"
        val name = base.removeSuffix(".$payType")
        val frames = generateSequence(1) { it + 1 }.map { File(file.parentFile, "$base.$it.png") }.takeWhile { it.isFile }.toList()
        val id = name.lowercase().replace(Regex("[^a-z0-9_-]"), "-")
        val group = name.substringBefore('_')
        val modified = file.lastModified()
        val date: String = SimpleDateFormat("yyyy-MM-dd").format(Date(modified))
    }

    private fun pictures(folder: File): List<Picture> =
        (folder.listFiles { f -> f.isFile && f.name.endsWith(".png") && !f.name.matches(FRAME) } ?: emptyArray()).sortedBy { it.name }.mapNotNull { f ->
            DataInputStream(f.inputStream()).use { input ->
                val head = ByteArray(16)
                if (f.length() < 24) return@use null
                input.readFully(head)
                val signature = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
                if (!head.copyOfRange(0, 4).contentEquals(signature) || String(head, 12, 4) != "IHDR") null
                else Picture(f, input.readInt(), input.readInt())
            }
        }

    private fun groups(all: List<Picture>) = all.groupBy { it.group }.toSortedMap().toList()

    /** Higher sequences come first in the app's lists, so the first in name order gets the highest. */
    private fun sequence(index: Int, size: Int) = size - index

    private fun packageOf(p: Picture, all: List<Picture>, base: String): Map<String, Any> {
        val zip = "$base/files/${p.id}.zip"
        val png = "$base/files/${p.id}.png"
        val newest = all.maxOf { it.date }
        val resource = mapOf(
            "id" to p.id, "deleted" to 0, "businessPackageId" to "pkg-${p.id}", "packageId" to "pkg-${p.id}",
            "contentId" to p.id, "sequence" to 1, "defaultText" to p.name, "code" to p.id, "resource" to zip,
            "thumbnail" to png, "status" to "1", "payTypeCode" to p.payType,
            "contentSnapshot" to mapOf(
                "id" to p.id, "deleted" to 0, "code" to p.id, "resource" to zip, "thumbnail" to png, "type" to "png",
                "resourceWidth" to p.width, "resourceHeight" to p.height
            )
        )
        return mapOf(
            "id" to "pkg-${p.id}", "deleted" to 0, "packageId" to "pkg-${p.id}", "defaultText" to p.name,
            "activeDate" to p.date, "sequence" to sequence(all.indexOf(p), all.size), "status" to "1",
            "categoryIds" to "cat-${p.group}", "categoryNames" to p.group, "platform" to "android", "code" to p.id,
            "resource" to zip, "thumbnail" to png, "isNew" to if (p.date == newest) 1 else 0, "isAnimation" to if (p.frames.isEmpty()) "0" else "1",
            "resourceContents" to listOf(resource)
        )
    }

    private fun categoryOf(name: String, groups: List<Pair<String, List<Picture>>>) = mapOf(
        "id" to "cat-$name", "deleted" to 0, "defaultText" to name, "platform" to "android", "type" to "COLLECTIONS",
        "sequence" to sequence(groups.indexOfFirst { it.first == name }, groups.size), "status" to "1",
        "worksTotal" to groups.first { it.first == name }.second.size.toString()
    )

    /** Links a picture's package into its category from the picture's date on. */
    private fun extensionOf(p: Picture, all: List<Picture>) = mapOf(
        "id" to "ext-${p.id}", "deleted" to 0, "categoryId" to "cat-${p.group}", "packageId" to "pkg-${p.id}",
        "sequence" to sequence(all.indexOf(p), all.size), "onlineStatus" to 1, "relationType" to "package",
        "startDate" to p.date
    )

    /** Shows a category's first picture and opens the category; it runs for a year from the category's newest picture. */
    private fun bannerOf(name: String, members: List<Picture>, groups: List<Pair<String, List<Picture>>>, base: String): Map<String, Any> {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val newest = members.maxOf { it.modified }
        val png = "$base/files/${members.first().id}.png"
        return mapOf(
            "id" to "banner-$name", "deleted" to 0, "extensionImg" to png, "bannerImgAddress" to png, "baseResource" to png,
            "jumpLink" to "$base/?type=category&info=${URLEncoder.encode(name, "UTF-8")}", "relationType" to "category",
            "resourceId" to "cat-$name", "platform" to "android", "onlineStatus" to 1,
            "sequence" to sequence(groups.indexOfFirst { it.first == name }, groups.size),
            "startDate" to members.minOf { it.date }, "endDate" to format.format(Date(newest + BANNER_DAYS * 86_400_000L))
        )
    }

    private fun zipOf(p: Picture): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("${p.name}.png"))
            zip.write(p.file.readBytes())
            zip.putNextEntry(ZipEntry("config.json"))
            val config = mapOf("mainFileName" to p.name, "mainFileExt" to "png", "finishFile" to "${p.name}.png", "version" to p.date)
            zip.write(gson.toJson(config).toByteArray())
            p.frames.forEachIndexed { i, frame ->
                zip.putNextEntry(ZipEntry("%03d.txt".format(i + 1)))
                val image = ImageIO.read(frame)
                val colours = (0 until image.height).flatMap { y -> (0 until image.width).map { x -> image.getRGB(x, y) } }
                zip.write(colours.joinToString("\n") { "%06X%02X".format(it and 0xFFFFFF, it ushr 24) }.toByteArray())
            }
            zip.closeEntry()
        }
        return out.toByteArray()
    }

    private fun envelope(records: Any) = mapOf("code" to 0, "msg" to "success", "records" to records)

    private fun base(ex: HttpExchange) = "http://$LOOPBACK:${ex.localAddress.port}"

    private fun reply(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
}
