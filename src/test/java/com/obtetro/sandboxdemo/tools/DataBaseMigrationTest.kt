/*
 * Checks that a finished legacy GreenDao work moves into Room. A user page and an offline work
 * named owl are written, DataBaseMigration.migration is started, and the test polls until the
 * legacy pages are gone before reading the migrated rows.
 */
package com.obtetro.sandboxdemo.tools

import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.obtetro.sandboxdemo.bean.UserOfflineWork
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils
import com.obtetro.sandboxdemo.databaseAPI.dao.UserColorProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBaseMigrationTest {

    @Test
    fun legacyWorkMovesIntoRoomAndShowsInMyWorks() {
        GreenDaoUtils.insertUserPage(UserColorProperty(false, "owlfinish", "{\"1\":255}", false, "", "", "[3]"))
        GreenDaoUtils.insertData(UserOfflineWork().apply { filename = "owl"; name = "owl"; isFinish = true })

        DataBaseMigration.migration()
        // The migration runs on a background coroutine and clears the legacy works when it is done.
        val deadline = System.currentTimeMillis() + 30_000
        while (GreenDaoUtils.queryUserPage().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        runBlocking(Dispatchers.IO) {
            val work = DBUserManager.getInstance().userColorPropertyDao.queryByLinkResId("owl")!!
            // The user row keeps the legacy colour and click JSON, is marked as old data with
            // isPainted 2, and is listed among the workType 1 works.
            assertEquals(listOf("{\"1\":255}", "[3]"), listOf(work.colorJson, work.clickJson))
            assertTrue(work.isOldData && work.isPainted == 2)
            assertTrue(work in DBUserManager.getInstance().userColorPropertyDao.getUserColorPropertyListByWorkType(workType = 1))
            // A resource row with id owl is created too, marked as old data and with owl as its
            // snapshot resource.
            val resource = DBDataManager.getInstance().resourceContentsDao.queryResourceById("owl")!!
            assertTrue(resource.isOldData && resource.contentSnapshot?.resource == "owl")
        }
    }
}
