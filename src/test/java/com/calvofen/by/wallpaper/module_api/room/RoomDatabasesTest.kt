/*
 * Exercises the two Room databases, DBDataManager for the catalogue and DBUserManager for the
 * user's works, with every call on Dispatchers.IO. One test inserts a resource, package, extension
 * category and category, then reads them back through the relation queries. The other writes
 * version-1 schemas by hand with SQLiteDatabase and opens them through Room with the migrations.
 * It checks that the old rows survive and that the newer tables work.
 */
package com.calvofen.by.wallpaper.module_api.room

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import com.calvofen.by.wallpaper.module_api.bean.BeanBusinessPackageDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanExtensionCategoryDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.bean.GoodsBoughtBean
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoomDatabasesTest {

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    private fun <T> offMainThread(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun catalogueAndUserWorkRoundTripThroughTheDaos() = offMainThread {
        val data = DBDataManager.getInstance()
        val resource = BeanResourceContentsDBM(
            id = "res-1", businessPackageId = "pkg-1", payTypeCode = "pro", templateResType = 1,
            contentSnapshot = BeanContentSnapshotDBM(resource = "res-1.png", copyright = 1, resourceWidth = 32f)
        )
        data.resourceContentsDao.insertResources(listOf(resource))
        // The row read back must equal the inserted bean, so every column, including the nested
        // contentSnapshot, has to round-trip.
        assertEquals(resource, data.resourceContentsDao.queryResourceById("res-1"))

        data.businessPackageDao.insertPackages(listOf(BeanBusinessPackageDBM().apply { id = "pkg-1"; deleted = 0; status = "1" }))
        data.extensionCategoryDao.insertExtensionCategories(
            listOf(BeanExtensionCategoryDBM(id = "ext-1", categoryId = "cat-1", packageId = "pkg-1"))
        )
        // The category is inserted last, yet the query still links it to ext-1 and pkg-1 through
        // categoryId and packageId, so insert order does not affect the relation.
        data.categoryDao.insertCategories(listOf(BeanCategoryDBM(id = "cat-1", type = "COLLECTIONS", deleted = 0, status = "1")))
        // single picks cat-1 from whatever other COLLECTIONS rows the shared database already
        // holds.
        val category = data.categoryDao.queryCategoriesByType("COLLECTIONS")!!.single { it.category?.id == "cat-1" }
        val packageRelation = category.extensionCategoryList!!.single().beanBusinessRelation!!
        assertEquals("pkg-1", packageRelation.businessPackage?.id)
        // Resources attach to the package relation through businessPackageId pkg-1.
        assertEquals(listOf(resource), packageRelation.resources)

        val userDao = DBUserManager.getInstance().userColorPropertyDao
        val work = UserColorPropertyBean(
            id = "work-1", linkPackageId = "pkg-1", linkResId = "res-1", clickJson = "[1]", isPainted = 1, paintProgress = 0.25f
        )
        userDao.insertUserColorProperty(work)
        // queryByLinkResId finds the work by its linkResId, res-1.
        assertEquals(work, userDao.queryByLinkResId("res-1"))
        assertTrue(work in userDao.getUserColorPropertyListByWorkType(workType = 1))
    }

    @Test
    fun migrationsKeepRows() = offMainThread {
        val app = RuntimeEnvironment.getApplication()
        writeVersion1(
            "data_v1.db",
            DBDataManager_Impl.CREATE_SQL.map {
                it.replace(", `isAnimation` TEXT", "").replace(", `templateResType` INTEGER NOT NULL", "")
            } + "INSERT INTO BeanResourceContentsDBM (id, isCustom, isOldData, isChallenge, isChallengeFinish) VALUES ('old', 0, 1, 1, 0)"
        )
        val data = Room.databaseBuilder(app, DBDataManager::class.java, "data_v1.db")
            .addMigrations(DBDataManager.MIGRATION_1_2).build()
        assertEquals(listOf("old"), data.resourceContentsDao.queryChallengePixelResourceList().map { it.id })

        writeVersion1(
            "user_v1.db",
            listOf(
                DBUserManager_Impl.CREATE_SQL[0].replace(", `workType` INTEGER NOT NULL, `paintProgress` REAL NOT NULL", ""),
                "INSERT INTO UserColorPropertyBean VALUES ('w', '0', 'p', 'old', '{}', '[]', 5, 0, 0, 0, 1, 0, 0)"
            )
        )
        val user = Room.databaseBuilder(app, DBUserManager::class.java, "user_v1.db")
            .addMigrations(DBUserManager.MIGRATION_1_2, DBUserManager.MIGRATION_2_3).build()
        assertEquals(listOf("w"), user.userColorPropertyDao.getUserColorPropertyListNoWorkType().map { it.id })
        // The goods table is not in the hand-written version-1 schema, so this insert works only
        // if the migrations created it.
        user.goodsBoughtDao.insertGoodsBought(GoodsBoughtBean("coupon", goodsNum = 2))
        // The same name is passed for all three query arguments, and goodsNum 2 must come back.
        assertEquals(2, user.goodsBoughtDao.queryGoodsBought("coupon", "coupon", "coupon")?.goodsNum)
    }

    private fun writeVersion1(name: String, sql: List<String>) {
        // getDatabasePath gives the file Room opens by name, and its parent folder may not exist
        // yet.
        val file = RuntimeEnvironment.getApplication().getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            sql.forEach(db::execSQL)
            // Marking the file as version 1 makes Room run the migrations from 1 when it opens it.
            db.version = 1
        }
    }
}
