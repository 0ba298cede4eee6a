/*
 * Starts CatalogueServer on copied pictures, runs ServerManager.instance.initHttp and reads the
 * results through the DAOs of DBDataManager. initHttp returns before its requests are stored, so
 * every read goes through await. The first test checks that categories, extension categories,
 * packages, resources, banners and click counts all land. The second removes the package-list
 * endpoint and checks that the other requests still store their rows.
 */
package com.calvofen.by.wallpaper.module_api.net

import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.CatalogueServer

@RunWith(RobolectricTestRunner::class)
class ServerManagerTest {

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: HttpServer
    /**
     * A getter rather than a stored value, so each use asks DBDataManager.getInstance() again.
     */
    private val data get() = DBDataManager.getInstance()

    @After
    fun stop() = server.stop(0)

    @Test
    fun initHttpFillsTheLibraryFromThePictures() {
        server = CatalogueServer.startAtBaseUrl(
            pictures(folder.root, "flower_rose" to "fruit_apple", "flower_tulip" to "animal_fish", "boat_sail" to "space_rocket")
        )
        // Two clicks are committed for pkg-flower_rose before the catalogue loads, so the stored
        // package is expected to carry click == 2.
        runBlocking { repeat(2) { ServerManager.clickCommitHotData("pkg-flower_rose") } }

        ServerManager.instance.initHttp()

        // The click counts come last, so once they are in every list before them is stored.
        await("the click counts") { data.businessPackageDao.queryPackagesByIds(listOf("pkg-flower_rose")).firstOrNull { it.click == 2 } }
        val collections = await("the collections") {
            // Filtering to the two test ids ignores any other collections the server serves.
            data.categoryDao.queryCategoriesByType("COLLECTIONS")!!.filter { it.category!!.id in setOf("cat-flower", "cat-boat") }
        }
        // The DAO's order puts boat before flower, so collections[1] below is the flower
        // collection.
        assertEquals(listOf("boat", "flower"), collections.map { it.category!!.defaultText })
        val flowers = collections[1].extensionCategoryList!!.sortedBy { it.extensionCategory!!.id }
        assertEquals(listOf("pkg-flower_rose", "pkg-flower_tulip"), flowers.map { it.beanBusinessRelation!!.businessPackage!!.id })
        flowers.forEach {
            assertEquals(1, it.extensionCategory!!.onlineStatus)
            // startDateTimeStamp must be set and in the past: at least 1 and below the current
            // time.
            assertTrue(it.extensionCategory!!.startDateTimeStamp in 1 until System.currentTimeMillis())
            assertEquals("1", it.beanBusinessRelation!!.businessPackage!!.status)
        }
        val tulip = flowers[1].beanBusinessRelation!!.resources!!.single()
        // The tulip was copied from animal_fish; its id, status "1" and deleted 0 are compared as
        // one nested pair.
        assertEquals("flower_tulip" to ("1" to 0), tulip.id to (tulip.status to tulip.deleted))
        // The stored snapshot must carry a width of 10 and a height of 8.
        assertEquals(10f to 8f, tulip.contentSnapshot!!.resourceWidth to tulip.contentSnapshot!!.resourceHeight)
        val banners = await("the banners") { data.bannerInfoDao.queryActiveBanners(System.currentTimeMillis()) }
        // The flower banner's jump link must end with the category query for flower.
        assertTrue(banners.any { it.id == "banner-flower" && it.jumpLink!!.endsWith("type=category&info=flower") })
    }

    @Test
    fun aFailedRequestLeavesTheOthersRunning() {
        server = CatalogueServer.startAtBaseUrl(pictures(folder.root, "tree_oak" to "fruit_cherry"))
        // With this context removed the server answers 404 to the package list, so that one
        // request fails.
        server.removeContext("/kkrapi/businessPackage/open/list")

        ServerManager.instance.initHttp()

        // The package list fails first; the categories, extension categories and banners after it still arrive.
        await("the banners") { data.bannerInfoDao.queryActiveBanners(System.currentTimeMillis())?.firstOrNull { it.id == "banner-tree" } }
        val tree = await("the category") { data.categoryDao.queryCategoriesByType("COLLECTIONS")!!.single { it.category!!.id == "cat-tree" } }
        assertEquals("pkg-tree_oak", tree.extensionCategoryList!!.single().extensionCategory!!.packageId)
        // The extension category keeps its packageId, but with no package row stored its relation
        // is null.
        assertNull(tree.extensionCategoryList!!.single().beanBusinessRelation)
        // Without the package list, no resource row exists for tree_oak.
        assertNull(runBlocking { data.resourceContentsDao.queryResourceByIdAsync("tree_oak") })
    }
}
