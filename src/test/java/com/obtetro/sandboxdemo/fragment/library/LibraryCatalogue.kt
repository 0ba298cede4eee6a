/*
 * Seeds Room with a fixed three-picture catalogue and opens library screens over it for
 * Robolectric tests. insert writes the resources, their packages, their links to one category and
 * the category itself, then removes any saved user work on those resources. open calls insert
 * before building the activity, so the screen's first queries already find the rows. settle then
 * pumps the main looper so that results from background threads reach the views. All three run on
 * the test thread and block until they are done.
 */
package com.obtetro.sandboxdemo.fragment.library

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.calvofen.by.wallpaper.module_api.bean.BeanBusinessPackageDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The rows that the server's catalogue leaves in Room (ServerManager writes them at start): one
 * collection, "Animals", of three packages, one picture each: free, reward and pro (newest first,
 * most clicked last), with small PNG covers; and no work of the user's on them (the databases
 * outlive a test).
 */
object LibraryCatalogue {
    /**
     * Pay type codes. Each one also names its resource (res-free), package (pkg-free), link
     * (ext-free) and cover file, and its index becomes the sequence and drives the ordering fields
     * below.
     */
    val pictures = listOf("free", "reward", "pro")

    fun insert() = runBlocking(Dispatchers.IO) {
        val app = RuntimeEnvironment.getApplication()
        val data = DBDataManager.getInstance()
        data.resourceContentsDao.insertResources(pictures.mapIndexed { i, pay ->
            val cover = File(app.filesDir, "cover_$pay.png")
            // Each cover is a 4x4 PNG filled with one colour, and the red part grows with the
            // index: index 2 gives rgb(80, 120, 200).
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * i, 120, 200)) }
                .compress(Bitmap.CompressFormat.PNG, 100, cover.outputStream())
            BeanResourceContentsDBM(
                id = "res-$pay", businessPackageId = "pkg-$pay", payTypeCode = pay, sequence = i,
                contentSnapshot = BeanContentSnapshotDBM(code = "code-$pay", thumbnail = cover.path)
            )
        })
        // activeDate counts down as the index grows, so free carries the latest date. click = 10 *
        // i gives 0, 10 and 20, so pro has the most clicks.
        data.businessPackageDao.insertPackages(pictures.mapIndexed { i, pay ->
            BeanBusinessPackageDBM(id = "pkg-$pay", deleted = 0, status = "1", activeDate = "2024-01-0${3 - i}")
                .apply { isNew = 1; click = 10 * i }
        })
        // Links each package into cat-animals at the same sequence; the category row itself is
        // written after these links.
        data.extensionCategoryDao.insertExtensionCategories(pictures.mapIndexed { i, pay ->
            BeanExtensionCategoryDBM(
                id = "ext-$pay", categoryId = "cat-animals", packageId = "pkg-$pay", sequence = i,
                deleted = 0, onlineStatus = 1, startDateTimeStamp = 1000L
            )
        })
        data.categoryDao.insertCategories(
            listOf(BeanCategoryDBM(id = "cat-animals", type = "COLLECTIONS", defaultText = "Animals", deleted = 0, status = "1"))
        )
        val works = DBUserManager.getInstance().userColorPropertyDao
        // A resource with no saved work gives null here, and its delete is skipped.
        pictures.forEach { pay -> works.queryByLinkResId("res-$pay")?.let(works::deleteUserColorProperty) }
    }

    /** Starts a screen of the library over the catalogue, and lets its lists fill. */
    fun <T : Activity> open(type: Class<T>, extras: Intent.() -> Unit): T {
        // insert runs first so that the activity's initial loads find the catalogue. extras fills
        // in the intent before setup() drives the activity through create, start and resume.
        insert()
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(extras)
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** Lets the view models' io threads and Room's executor finish, and the main thread take their results. */
    fun settle() = repeat(30) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}
