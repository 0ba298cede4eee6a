/*
 * Hosts ChallengeFragment over emptied databases and checks the levels seeded from the asset:
 * their order, the lock icons, which taps open NewEditActivity, the toast on a locked tile and how
 * finishing a level unlocks the next. open waits until the adapter has data. click waits for the
 * view holder, clicks and idles the looper. openedLevel reads the next started activity, checks
 * that it is the editor opened from "challenge", and returns the level id, or null when nothing
 * was started.
 */
package com.obtetro.sandboxdemo.fragment.challengeFragment

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PixelArtPreferences
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.adapter.AdapterChallenge
import com.obtetro.sandboxdemo.fragment.emptyDatabases
import com.obtetro.sandboxdemo.fragment.host
import com.obtetro.sandboxdemo.fragment.offMain
import com.obtetro.sandboxdemo.fragment.waitUntil
import eventbus.EventBusHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChallengeFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var fragment: ChallengeFragment

    /** A first install: no level in the database yet, so the asset's levels are seeded; ads on. */
    @Before
    fun firstInstall() {
        PixelArtPreferences.removeAdv = false
        // With no level rows left, the fragment seeds the levels from the asset again.
        emptyDatabases()
    }

    private fun open() {
        fragment = ChallengeFragment.newInstance()
        activity = host(fragment)
        waitUntil { adapter().data.isNotEmpty() }
    }

    private fun list() = fragment.requireView().findViewById<RecyclerView>(R.id.pic_rv)!!

    private fun adapter() = list().adapter as AdapterChallenge

    private fun click(position: Int) {
        // The RecyclerView may not have laid out that position yet.
        waitUntil { list().findViewHolderForAdapterPosition(position) != null }
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only starts made since
     * the previous call, or null.
     */
    private fun openedLevel(): String? = shadowOf(activity).nextStartedActivity?.let {
        assertEquals(NewEditActivity::class.java.name, it.component!!.className)
        assertEquals("challenge", it.getStringExtra("KEY_INTENT_PAGE_SOURCE"))
        it.getStringExtra("KEY_INTENT_EDIT_RES_ID")
    }

    @Test
    fun listsTheLevelsOfTheAsset() {
        open()
        assertEquals(listOf("challenge_1.png", "challenge_2.png", "challenge_3.png", "challenge_4.png"),
            adapter().data.map { it.beanResourceContents.id })
        assertEquals("0 challenges completed", fragment.requireView().findViewById<TextView>(R.id.tv_challenge_num)!!.text)
    }

    /** A tile shows the lock when one of its shown views draws the lock drawable. */
    private fun showsTheLock(position: Int): Boolean {
        waitUntil { list().findViewHolderForAdapterPosition(position) != null }
        // Only direct children of the tile that are shown are checked, by the resource id their
        // background or image drawable was created from.
        return (list().findViewHolderForAdapterPosition(position)!!.itemView as ViewGroup).children.any { view ->
            view.isShown && listOfNotNull(view.background, (view as? ImageView)?.drawable)
                .any { shadowOf(it).createdFromResId == R.drawable.pixel_img_lock_challenge }
        }
    }

    @Test
    fun theLockShowsOnTheLockedLevelsOnly() {
        open()
        // On a first install with ads on, only the first level is open.
        assertEquals(listOf(false, true, true, true), (0 until 4).map { showsTheLock(it) })
    }

    @Test
    fun anOpenLevelOpensTheEditor() {
        open()
        click(0)
        assertEquals("challenge_1.png", openedLevel())
    }

    @Test
    fun aLockedLevelShowsTheToast() {
        open()
        click(1)
        assertEquals(activity.getString(R.string.str_unlock_next_level_tips), ShadowToast.getTextOfLatestToast())
        assertNull(openedLevel())
    }

    @Test
    fun withAdsRemovedEveryLevelOpens() {
        // Set before open so the adapter binds the tiles with ads already removed.
        PixelArtPreferences.removeAdv = true
        open()
        click(3)
        assertEquals("challenge_4.png", openedLevel())
    }

    @Test
    fun finishingALevelUnlocksTheNext() {
        open()
        offMain {
            val dao = DBDataManager.getInstance().resourceContentsDao
            // Marks level 1 finished directly in the database. The posted event then makes the
            // fragment reload its list.
            dao.insertResource(dao.queryResourceById("challenge_1.png")!!.apply { isChallengeFinish = true })
        }
        EventBusHelper.getInstance().post(WorkStatueChangeRefreshEvent("challenge_1.png"))
        waitUntil { adapter().data.first().beanResourceContents.isChallengeFinish }
        assertEquals("10 challenges completed", fragment.requireView().findViewById<TextView>(R.id.tv_challenge_num)!!.text)
        click(1)
        assertEquals("challenge_2.png", openedLevel())
        click(2)
        // Level 3 stays locked because only level 1 is finished.
        assertNull(openedLevel())
    }
}
