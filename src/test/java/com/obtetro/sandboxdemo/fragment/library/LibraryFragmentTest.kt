package com.obtetro.sandboxdemo.fragment.library

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PixelArtPreferences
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryFragmentTest {

    private lateinit var host: MainActivity
    private lateinit var fragment: LibraryFragment

    @Before
    fun open() {
        // the library lists only the catalogue: other tests' pictures and packages go
        emptyDatabases()
        offMain { DBDataManager.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM BeanBusinessPackageDBM") }
        LibraryCatalogue.insert()
        host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fragment = host.supportFragmentManager.fragments.filterIsInstance<LibraryFragment>().single()
        LibraryCatalogue.settle()
    }

    @After
    fun resetStandIn() {
        OmAds.videoCompletes = true
    }

    private fun topicTiles(): RecyclerView {
        val topics = fragment.requireView().findViewById<RecyclerView>(R.id.rvFixedTopic)!!
        return topics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.recycler)!!
    }

    private fun tap(pay: String, tiles: RecyclerView = topicTiles()) {
        val position = (tiles.adapter as CommonAdapter).data.indexOfFirst { it.beanResourceContents.id == "res-$pay" }
        tiles.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        LibraryCatalogue.settle()
    }

    private fun rewardRow() = runBlocking(Dispatchers.IO) {
        DBUserManager.getInstance().userColorPropertyDao.queryByLinkResId("res-reward")
    }

    @Test
    fun listsTheCollectionsAndTheNewPictures() {
        val topics = fragment.requireView().findViewById<RecyclerView>(R.id.rvFixedTopic)!!.adapter as HomeFixedTopicAdapter
        assertEquals(listOf("Animals"), topics.data.map { it.title })
        assertEquals(setOf("res-free", "res-reward", "res-pro"), topics.data[0].list.map { it.beanResourceContents.id }.toSet())
        assertEquals(3, topicTiles().childCount)
        // the first tab's page: the new list
        val newList = host.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rv)!!
        assertEquals(3, newList.adapter!!.itemCount)
    }

    @Test
    fun aFreePictureOpensTheEditor() {
        tap("free")
        val next = shadowOf(host).nextStartedActivity
        assertEquals(NewEditActivity::class.java.name, next.component!!.className)
        assertEquals("res-free", next.getStringExtra("KEY_INTENT_EDIT_RES_ID"))
    }

    @Test
    fun aFreePictureOnTheNewGridOpensTheEditor() {
        tap("free", host.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById(R.id.rv)!!)
        assertEquals("res-free", shadowOf(host).nextStartedActivity.getStringExtra("KEY_INTENT_EDIT_RES_ID"))
    }

    @Test
    fun aRewardPictureOpensAfterAWatchedVideoAndStaysUnlocked() {
        App.getInstance().countLiveData.value = 0
        tap("reward")
        val dialog = fragment.childFragmentManager.findFragmentByTag("RewardDialogFragment") as RewardDialogFragment
        dialog.requireView().findViewById<View>(R.id.tvWatch)!!.performClick()
        LibraryCatalogue.settle()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(NewEditActivity::class.java.name, next.component!!.className)
        assertEquals("res-reward", next.getStringExtra("KEY_INTENT_EDIT_RES_ID"))
        assertEquals(2, rewardRow()!!.isRewardStatus)
    }

    @Test
    fun aVideoClosedEarlyUnlocksNothing() {
        App.getInstance().countLiveData.value = 0
        OmAds.videoCompletes = false
        tap("reward")
        val dialog = fragment.childFragmentManager.findFragmentByTag("RewardDialogFragment") as RewardDialogFragment
        dialog.requireView().findViewById<View>(R.id.tvWatch)!!.performClick()
        LibraryCatalogue.settle()
        assertNull(shadowOf(host).nextStartedActivity)
        assertNull(rewardRow())
    }

    @Test
    fun aProPictureOpensProWhenNotSubscribed() {
        assertEquals(false, PixelArtPreferences.isSubscribed)
        tap("pro")
        assertEquals(ProActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
