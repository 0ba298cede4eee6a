/*
 * Exercises LibraryFragment inside MainActivity against a catalogue server whose zoo collection
 * holds a free, a reward and a pro picture. The ids are handed to pictures with .reward and .pro
 * suffixes, but the library lists them as zoo_reward and zoo_pro. Before each test the databases
 * are emptied, the server is started and HTTP initialised, and the test waits for the banner,
 * which arrives last. Only then is MainActivity built and its LibraryFragment taken. Tests click
 * tiles through tap() and check either the activity started next or the unlock row in the user
 * database.
 */
package com.obtetro.sandboxdemo.fragment.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PixelArtPreferences
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.calvofen.by.wallpaper.module_api.net.ServerManager
import com.calvofen.by.wallpaper.module_api.net.await
import com.calvofen.by.wallpaper.module_api.net.pictures
import com.calvofen.by.wallpaper.module_api.room.DBDataManager
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.mitavio.sdk.OmAds
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.App
import com.obtetro.sandboxdemo.activity.MainActivity
import com.obtetro.sandboxdemo.activity.ProActivity
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.adapter.CommonAdapter
import com.obtetro.sandboxdemo.adapter.HomeFixedTopicAdapter
import com.obtetro.sandboxdemo.fragment.RewardDialogFragment
import com.obtetro.sandboxdemo.fragment.emptyDatabases
import com.obtetro.sandboxdemo.fragment.offMain
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import standin.server.CatalogueServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryFragmentTest {

    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Started in open() and stopped in resetStandIn() after every test.
     */
    private lateinit var server: HttpServer
    private lateinit var host: MainActivity
    private lateinit var fragment: LibraryFragment

    @Before
    fun open() {
        // the library lists only the server's zoo: other tests' pictures and packages go
        emptyDatabases()
        // Deletes every package row, not only those of earlier zoo runs.
        offMain { DBDataManager.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM BeanBusinessPackageDBM") }
        server = CatalogueServer.startAtBaseUrl(
            pictures(folder.root, "zoo_free" to "animal_cat", "zoo_reward.reward" to "animal_fish", "zoo_pro.pro" to "fruit_apple")
        )
        // Called once the server is listening.
        ServerManager.instance.initHttp()
        // the banners come after the packages and the collections
        await("the catalogue") { DBDataManager.getInstance().bannerInfoDao.queryActiveBanners(System.currentTimeMillis())?.find { it.id == "banner-zoo" } }
        host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails if there is no LibraryFragment or more than one.
        fragment = host.supportFragmentManager.fragments.filterIsInstance<LibraryFragment>().single()
        // Lets the catalogue's pending work finish before any test reads the views.
        LibraryCatalogue.settle()
    }

    @After
    fun resetStandIn() {
        server.stop(0)
        // Undoes what aVideoClosedEarlyUnlocksNothing and
        // aProPictureOpensProAndForASubscriberTheEditor change.
        OmAds.videoCompletes = true
        PixelArtPreferences.subStatus = 0
    }

    /**
     * Returns the inner tile list of the first topic row; the !! fails if that row has not been
     * laid out.
     */
    private fun topicTiles(): RecyclerView {
        val topics = fragment.requireView().findViewById<RecyclerView>(R.id.rvFixedTopic)!!
        return topics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.recycler)!!
    }

    private fun tap(pay: String, tiles: RecyclerView = topicTiles()) {
        // When no tile has the id, indexOfFirst gives -1, no view holder matches it, and the !!
        // fails the test.
        val position = (tiles.adapter as CommonAdapter).data.indexOfFirst { it.beanResourceContents.id == "zoo_$pay" }
        tiles.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        LibraryCatalogue.settle()
    }

    /**
     * Null while zoo_reward has no user row, which is how aVideoClosedEarlyUnlocksNothing sees
     * that nothing was unlocked.
     */
    private fun rewardRow() = runBlocking(Dispatchers.IO) {
        DBUserManager.getInstance().userColorPropertyDao.queryByLinkResId("zoo_reward")
    }

    @Test
    fun listsTheCollectionsAndTheNewPictures() {
        val topics = fragment.requireView().findViewById<RecyclerView>(R.id.rvFixedTopic)!!.adapter as HomeFixedTopicAdapter
        assertEquals(listOf("zoo"), topics.data.map { it.title })
        assertEquals(setOf("zoo_free", "zoo_reward", "zoo_pro"), topics.data[0].list.map { it.beanResourceContents.id }.toSet())
        assertEquals(3, topicTiles().childCount)
        // the first tab's page: the new list
        val newList = host.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rv)!!
        assertEquals(3, newList.adapter!!.itemCount)
    }

    /** When the topics change, a row's exposures name the topic that it shows now. */
    @Test
    fun exposuresNameTheTopicThatARowShowsNow() {
        // Track logging puts each event in the log under the ThinkingAnalytics tag, where
        // ShadowLog reads it back.
        ThinkingAnalyticsSDK.enableTrackLog(true)
        val topics = fragment.requireView().findViewById<RecyclerView>(R.id.rvFixedTopic)!!.adapter as HomeFixedTopicAdapter
        // The same pictures under the new title kite; the log is cleared after the settle, so only
        // exposures after the rename count.
        topics.setNewInstance(mutableListOf(topics.data[0].copy(title = "kite")))
        LibraryCatalogue.settle()
        ShadowLog.clear()
        // as the screen pauses and resumes
        topics.setExpandedAll(false)
        topics.setExpandedAll(true)
        val shows = ShadowLog.getLogsForTag("ThinkingAnalytics").filter { it.msg.startsWith("track pixelart_show_all_content__all_page ") }
        // Needs at least one show event, and every one of them must name Collections_kite and not
        // the old title.
        assertTrue(shows.isNotEmpty() && shows.all { "Collections_kite" in it.msg })
    }

    @Test
    fun aFreePictureOpensTheEditor() {
        tap("free")
        val next = shadowOf(host).nextStartedActivity
        assertEquals(NewEditActivity::class.java.name, next.component!!.className)
        assertEquals("zoo_free", next.getStringExtra("KEY_INTENT_EDIT_RES_ID"))
    }

    @Test
    fun aFreePictureOnTheNewGridOpensTheEditor() {
        tap("free", host.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById(R.id.rv)!!)
        assertEquals("zoo_free", shadowOf(host).nextStartedActivity.getStringExtra("KEY_INTENT_EDIT_RES_ID"))
    }

    @Test
    fun aRewardPictureOpensAfterAWatchedVideoAndStaysUnlocked() {
        App.getInstance().countLiveData.value = 0
        tap("reward")
        val dialog = fragment.childFragmentManager.findFragmentByTag("RewardDialogFragment") as RewardDialogFragment
        // videoCompletes is still true here, so the watched video unlocks the picture, and the
        // row's isRewardStatus must be 2.
        dialog.requireView().findViewById<View>(R.id.tvWatch)!!.performClick()
        LibraryCatalogue.settle()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(NewEditActivity::class.java.name, next.component!!.className)
        assertEquals("zoo_reward", next.getStringExtra("KEY_INTENT_EDIT_RES_ID"))
        assertEquals(2, rewardRow()!!.isRewardStatus)
    }

    @Test
    fun aVideoClosedEarlyUnlocksNothing() {
        App.getInstance().countLiveData.value = 0
        // With the video ending early, neither an activity nor a row may appear.
        OmAds.videoCompletes = false
        tap("reward")
        val dialog = fragment.childFragmentManager.findFragmentByTag("RewardDialogFragment") as RewardDialogFragment
        dialog.requireView().findViewById<View>(R.id.tvWatch)!!.performClick()
        LibraryCatalogue.settle()
        assertNull(shadowOf(host).nextStartedActivity)
        assertNull(rewardRow())
    }

    @Test
    fun aProPictureOpensProAndForASubscriberTheEditor() {
        // subStatus is 0 from the reset, so the first tap leads to Pro; nextStartedActivity
        // removes that intent, so the second check sees only the subscriber's editor.
        assertEquals(false, PixelArtPreferences.isSubscribed)
        tap("pro")
        assertEquals(ProActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        PixelArtPreferences.subStatus = 1
        tap("pro")
        assertEquals(NewEditActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
