/*
 * Drives MainActivity under Robolectric with native graphics: the launch from the splash screen,
 * push and remove-ads intents, the rate-us popup after finished works, the notification permission
 * request and the Back exit dialog. Each test builds its own activity through open(), which runs
 * the whole lifecycle with setup(). The Room databases, GreenDao counters and preferences outlive
 * a single test, so tests that write to them reset or delete their rows in finally blocks. The
 * first test needs its catalogue server listening before the splash starts.
 */
package com.obtetro.sandboxdemo.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.prefs.PixelArtPreferences
import com.calvofen.by.wallpaper.module_api.bean.BeanContentSnapshotDBM
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.net.await
import com.calvofen.by.wallpaper.module_api.net.pictures
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.google.android.material.tabs.TabLayout
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.adapter.HomeFixedTopicAdapter
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils
import com.obtetro.sandboxdemo.fragment.challengeFragment.ChallengeFragment
import com.obtetro.sandboxdemo.fragment.import_.CreateFragment
import com.obtetro.sandboxdemo.fragment.library.LibraryFragment
import com.obtetro.sandboxdemo.fragment.myWork.MyWorkPageFragment
import com.obtetro.sandboxdemo.fragment.offMain
import com.obtetro.sandboxdemo.fragment.waitUntil
import com.obtetro.sandboxdemo.view.NumViewNewTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.server.CatalogueServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    /**
     * A fresh directory for each test, removed afterwards; the catalogue server's pictures are
     * written under its root.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * A getter, so each use reads the Application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns the controller rather than the activity, so a caller can still call newIntent on it,
     * as aRemoveAdsIntentShowsTheRemoveAdsDialog does.
     */
    private fun open(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    @Test
    fun theLauncherPassesTheSplashToMainWithFourTabsAndTheServersLibrary() {
        // The server must be up before the splash is built, because the test then waits for the
        // catalogue's cat-kite collection to reach the database.
        val server = CatalogueServer.startAtBaseUrl(pictures(folder.root, "kite_red" to "fruit_apple", "kite_blue" to "animal_fish"))
        try {
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // as in a new process, no open counter is cached from an earlier test
            GreenDaoUtils::class.java.getDeclaredField("sUserEventBean").apply { isAccessible = true }.set(null, null)
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
            // Blocks until the COLLECTIONS category cat-kite has been written by the sync that the
            // splash started.
            await("the catalogue") { DBDataManager.getInstance().categoryDao.queryCategoriesByType("COLLECTIONS")!!.find { it.category!!.id == "cat-kite" } }
            // Advances 1.5 s of main-looper time, so the splash's delayed steps within that span
            // run; the splash must be finishing afterwards.
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
            assertTrue(splash.isFinishing)
            // Reads APP_OPENED from the database file, opened read-only, so the check sees the
            // persisted counter and not a cached bean; one launch must leave exactly 1.
            val opened = SQLiteDatabase.openDatabase(app.getDatabasePath("obtetro-pixelart-db").path, null, SQLiteDatabase.OPEN_READONLY)
                .use { db -> db.rawQuery("SELECT APP_OPENED FROM USER_EVENT_BEAN", null).use { it.moveToFirst(); it.getInt(0) } }
            assertEquals(1, opened)
            // nextStartedActivity takes the intent the splash started, and MainActivity is built
            // from it just as the splash asked.
            val main = open(shadowOf(splash).nextStartedActivity).get()

            val tabs = main.findViewById<TabLayout>(R.id.main_tab_layout)!!
            // Each tab has a custom view, so the title comes from its tab_pager_text rather than
            // from the tab's own text.
            val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tab_pager_text)!!.text.toString() }
            assertEquals(listOf("Library", "Create", "Challenge", "Me"), titles)
            val pager = main.findViewById<ViewPager>(R.id.main_view_pager)!!
            // Asks the pager's adapter for the item at each position; the class order must match
            // the tab titles above.
            val pages = (0 until 4).map { pager.adapter!!.instantiateItem(pager, it)::class.java }
            assertEquals(listOf(LibraryFragment::class.java, CreateFragment::class.java, ChallengeFragment::class.java, MyWorkPageFragment::class.java), pages)

            // single() fails if the activity holds no LibraryFragment or more than one.
            val library = main.supportFragmentManager.fragments.filterIsInstance<LibraryFragment>().single()
            val topics = library.requireView().findViewById<RecyclerView>(R.id.rvFixedTopic)!!.adapter as HomeFixedTopicAdapter
            // The topic list fills asynchronously, so this polls until a topic titled kite is
            // present.
            waitUntil { topics.data.any { it.title == "kite" } }
            // Compared as a set, so the order of the tiles within the topic does not matter.
            assertEquals(setOf("kite_blue", "kite_red"), topics.data.single { it.title == "kite" }.list.map { it.beanResourceContents.id }.toSet())

            // Selecting the fourth tab must move the pager to page 3, which shows the tabs and
            // pager are linked.
            tabs.getTabAt(3)!!.select()
            assertEquals(3, pager.currentItem)
        } finally {
            server.stop(0)
            // other tests list the library: its pictures go
            offMain {
                // LIKE 'kite%' removes both kite pictures, and 'pkg-kite%' their packages; other
                // rows stay.
                DBDataManager.getInstance().openHelper.writableDatabase.apply {
                    execSQL("DELETE FROM BeanResourceContentsDBM WHERE id LIKE 'kite%'")
                    execSQL("DELETE FROM BeanBusinessPackageDBM WHERE id LIKE 'pkg-kite%'")
                }
            }
        }
    }

    @Test
    fun aCollectNewPicturePushOpensItsTopic() {
        // The push payload arrives as the JSON string extra extraMap; its categoryId must reach
        // TopicHistoryActivity unchanged as KEY_TOPIC_ID.
        val push = Intent(app, MainActivity::class.java)
            .putExtra("extraMap", """{"type":"collectNewPicture","openType":"1","categoryId":"cat-kite"}""")
        val next = shadowOf(open(push).get()).nextStartedActivity
        assertEquals(TopicHistoryActivity::class.java.name, next.component!!.className)
        assertEquals("cat-kite", next.getStringExtra("KEY_TOPIC_ID"))
    }

    /** A one-cell picture, coloured with one tap: NewEditActivity finishes the work. */
    private fun finishAWork() {
        // The nanoTime suffix keeps the two works of one test apart, and the rate prefix is what
        // the cleanup's LIKE 'rate%' matches.
        val id = "rate" + System.nanoTime()
        val dir = File(app.filesDir, id).apply { mkdirs() }
        // One pixel is one cell, so this picture has a single red cell to paint.
        val cell = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        File(dir, "image.png").outputStream().use { cell.compress(Bitmap.CompressFormat.PNG, 100, it) }
        offMain {
            // The row's snapshot resource is the bare name image.png, which matches the file
            // written into the directory named by the id.
            DBDataManager.getInstance().resourceContentsDao.insertResource(
                BeanResourceContentsDBM(id = id, contentSnapshot = BeanContentSnapshotDBM(code = id, resource = "image.png"))
            )
        }
        val edit = Robolectric.buildActivity(NewEditActivity::class.java, Intent().putExtra("KEY_INTENT_EDIT_RES_ID", id)).setup().get()
        // The spinner disappears once the picture is shown, and only then can the cell be tapped.
        waitUntil { edit.findViewById<View>(R.id.progress_bar)!!.visibility == View.GONE }
        val num = edit.findViewById<NumViewNewTool>(R.id.view_num)!!
        val t = SystemClock.uptimeMillis()
        // A DOWN and an UP 10 ms apart, 5 px past the coordinates getCellX/getCellY give for cell
        // 0, form a tap on that cell.
        num.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, num.getCellX(0) + 5, num.getCellY(0) + 5, 0))
        num.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, num.getCellX(0) + 5, num.getCellY(0) + 5, 0))
        // Painting the only cell completes the work, and the editor finishes itself.
        waitUntil { edit.isFinishing }
    }

    @Test
    fun rateUsShowsAtTheFirstFinishedWorkAndNotAgainAtTheSecond() {
        val counts = GreenDaoUtils.queryStarColoringInfoBean()
        // These counters are cleared so that this test starts as if rate-us had never been shown;
        // the finally block stores them cleared again.
        counts.showRateUsCount = 0
        counts.showRateUsWindowForOneWork = false
        try {
            val main = open().get()
            // Null unless the newest popup is still showing and contains rate_push_us, so a
            // dismissed popup counts as absent.
            val rateUs = { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.findViewById<View>(R.id.rate_push_us) }
            // Called directly to run what MainActivity does on regaining focus; with no finished
            // work, nothing shows.
            main.onWindowFocusChanged(true)
            assertNull(rateUs())

            finishAWork()
            main.onWindowFocusChanged(true)
            assertNotNull(rateUs())
            // The popup is closed after the first finished work, so the second finished work must
            // not bring it back.
            shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.rate_push_close)!!.performClick()

            finishAWork()
            main.onWindowFocusChanged(true)
            assertNull(rateUs())
        } finally {
            counts.showRateUsCount = 0
            counts.showRateUsWindowForOneWork = false
            // Writes the reset counters back through GreenDaoUtils.
            GreenDaoUtils.updateStarColoringInfoBean()
            offMain {
                DBDataManager.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM BeanResourceContentsDBM WHERE id LIKE 'rate%'")
                // The colouring progress of the rate works lives in the user database, keyed by
                // linkResId, and goes too.
                DBUserManager.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM UserColorPropertyBean WHERE linkResId LIKE 'rate%'")
            }
        }
    }

    @Test
    fun withNotificationsOffMainAsksForThemOnce() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // With notifications off and the flag saying they were never asked for, the first
        // MainActivity must ask for POST_NOTIFICATIONS and nothing else.
        notifications.setNotificationsEnabled(false)
        PixelArtPreferences.requestedNotificationPermissiom = false
        try {
            val first = open().get()
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(first).lastRequestedPermission.requestedPermissions.toList())
            // A second MainActivity instance asks for nothing, because the first one's request is
            // remembered.
            assertNull(shadowOf(open().get()).lastRequestedPermission)
        } finally {
            notifications.setNotificationsEnabled(true)
            PixelArtPreferences.requestedNotificationPermissiom = false
        }
    }

    @Test
    fun backAsksToExit() {
        val main = open().get()
        // Back goes straight to onKeyDown; it returns false, yet a dialog shows and the activity
        // keeps running.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The message sits in android.R.id.message and must be the exit_app string.
        assertEquals(main.getString(R.string.exit_app), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(main.isFinishing)
    }

    @Test
    fun aRemoveAdsIntentShowsTheRemoveAdsDialog() {
        val main = open()
        // The intent is delivered to the running activity, and the dialog fragment is only found
        // after the looper has run the posted work.
        main.newIntent(Intent(app, MainActivity::class.java).putExtra("KEY_INTENT_SHOW_REMOVE_ADV", true))
        ShadowLooper.idleMainLooper()
        assertNotNull(main.get().supportFragmentManager.findFragmentByTag("RemoveAdvDialogFragment"))
    }
}
