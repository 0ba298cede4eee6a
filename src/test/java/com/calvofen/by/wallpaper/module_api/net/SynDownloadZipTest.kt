/*
 * Checks SynDownloadZip.downloadZip against local HTTP servers. The first test loads the catalogue
 * through initHttp, awaits the resource row and downloads its snapshot zip. It then expects
 * <filesDir>/kite_red to hold a config.json that names the main picture, that picture byte-equal
 * to the source PNG, and no leftover kite_red.zip. The second test serves a zip with only a
 * config.json and expects false, with no PNG and no folder left.
 */
package com.calvofen.by.wallpaper.module_api.net

import app.util.ResourceDirChecker
import com.calvofen.by.wallpaper.module_api.bean.ResFileInfoBean
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.CatalogueServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class SynDownloadZipTest {

    @get:Rule
    val folder = TemporaryFolder()
    private val filesDir get() = RuntimeEnvironment.getApplication().filesDir

    @Test
    fun aResourceZipUnpacksIntoItsFolder() {
        val server = CatalogueServer.startAtBaseUrl(pictures(folder.root, "kite_red" to "space_rocket"))
        try {
            ServerManager.instance.initHttp()
            // initHttp stores rows asynchronously, so await polls until the kite_red resource
            // exists.
            val resource = await("the resource") { DBDataManager.getInstance().resourceContentsDao.queryResourceByIdAsync("kite_red") }

            // As the colouring screen asks for it: the snapshot's zip, the resource id, the snapshot's code.
            assertTrue(SynDownloadZip.getInstance().downloadZip(resource.contentSnapshot?.resource, resource.id, resource.contentSnapshot?.code))
        } finally {
            // Stopping in finally frees the port even when the download throws; the file checks
            // run afterwards because the unpacked files stay on disk.
            server.stop(0)
        }
        assertTrue(ResourceDirChecker.hasPngFile("kite_red"))
        // config.json names the main file through mainFileName and mainFileExt, so the picture
        // path is built from it rather than assumed.
        val config = Gson().fromJson(File(filesDir, "kite_red/config.json").readText(), ResFileInfoBean::class.java)
        val picture = File(filesDir, "kite_red/${config.mainFileName}.${config.mainFileExt}")
        assertArrayEquals(File(CatalogueServer.PICTURES, "space_rocket.png").readBytes(), picture.readBytes())
        // The downloaded archive must be gone once it has been unpacked.
        assertFalse(File(filesDir, "kite_red.zip").exists())
    }

    @Test
    fun aZipWithNoPngIsRefused() {
        // Builds in memory a zip whose only entry is config.json holding {}.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { it.putNextEntry(ZipEntry("config.json")); it.write("{}".toByteArray()) }
        }.toByteArray()
        // Port 0 lets the system choose a free loopback port, and the root context answers any
        // path with status 200 and the zip.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(200, zip.size.toLong()); ex.responseBody.use { it.write(zip) } }
            start()
        }
        try {
            val url = "http://${server.address.hostString}:${server.address.port}/empty.zip"
            assertFalse(SynDownloadZip.getInstance().downloadZip(url, "empty", "empty"))
        } finally {
            server.stop(0)
        }
        // A refused zip must leave neither a PNG nor its folder behind.
        assertFalse(ResourceDirChecker.hasPngFile("empty"))
        assertFalse(File(filesDir, "empty").exists())
    }
}
