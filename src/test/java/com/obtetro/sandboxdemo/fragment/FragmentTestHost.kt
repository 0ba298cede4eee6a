/*
 * Shared helpers for the Robolectric fragment tests: they run Room work off the test thread, wipe
 * the tables the tests rely on, host a fragment and pump the main looper until asynchronous loads
 * finish. Tests usually call emptyDatabases, then host, then waitUntil before asserting.
 */
package com.obtetro.sandboxdemo.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Room refuses the main thread, which is the test's thread. */
fun <T> offMain(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** The databases outlive one test: each test starts with no picture and no work. */
fun emptyDatabases() = offMain {
    // DELETE without a WHERE clause removes every row of each table.
    DBDataManager.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM BeanResourceContentsDBM")
    DBUserManager.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM UserColorPropertyBean")
}

/** Shows the fragment in a plain activity, as MainActivity's pager would show a tab. */
fun host(fragment: Fragment): AppCompatActivity {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    // commitNow attaches the fragment and builds its view before host returns, so callers can look
    // up views at once.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return activity
}

/** Runs the main looper while the view models load on their io threads, until done() holds. */
fun waitUntil(done: () -> Boolean) {
    // Up to 300 rounds of idling 20 ms and sleeping 10 ms, which is about 3 s of real sleep,
    // before the AssertionError.
    repeat(300) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
