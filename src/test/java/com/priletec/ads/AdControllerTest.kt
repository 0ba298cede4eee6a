/*
 * Tests AdController's rewarded video with OmAds' behaviour switched by flags. Each test inits
 * AdController on a fresh Robolectric activity, idles the main looper and records the listener
 * callbacks in events. OmAds.adsReady decides whether a video is ready, and OmAds.videoCompletes
 * whether it runs to the end; both are reset after each test.
 */
package com.priletec.ads

import android.app.Activity
import com.mitavio.sdk.OmAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The rewarded video as BaseActivity.showRewardAd uses it (BaseActivity is not in the build yet, so
 * the test goes through AdController, which it calls): the reward is given on omComplete only.
 */
@RunWith(RobolectricTestRunner::class)
class AdControllerTest {

    private lateinit var activity: Activity
    /**
     * Callbacks are appended in the order they arrive. JUnit makes a new test instance for each
     * test, so every test starts with an empty list.
     */
    private val events = mutableListOf<String>()
    private val videoListener = object : AdController.VideoAdListener {
        override fun onOpen() {
            events += "open"
        }

        override fun onClose() {
            events += "close"
        }

        override fun omComplete() {
            events += "reward"
        }
    }

    @Before
    fun initAds() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdController.instance().init(activity, object : AdController.MediationListener {
            override fun onInitSucceed() {
            }

            override fun onFailed(error: String) {
            }
        })
        // Runs whatever init queued on the main looper before any test asks for a video.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun resetStandIn() {
        OmAds.adsReady = true
        OmAds.videoCompletes = true
    }

    @Test
    fun videoWatchedToTheEndGivesTheReward() {
        assertTrue(AdController.instance().hasRewardVideo(activity))
        AdController.instance().showRewardVideo(activity, null, videoListener)
        ShadowLooper.idleMainLooper()
        // A video watched to the end reports open and then reward, with no close.
        assertEquals(listOf("open", "reward"), events)
    }

    @Test
    fun videoClosedEarlyGivesNoReward() {
        OmAds.videoCompletes = false
        AdController.instance().showRewardVideo(activity, null, videoListener)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("open", "close"), events)
    }

    @Test
    fun noReadyVideoIsReportedBeforeShowing() {
        OmAds.adsReady = false
        assertFalse(AdController.instance().hasRewardVideo(activity))
        // Both AdController and ads.AdManager report no video while OmAds has none ready.
        assertFalse(ads.AdManager.getInstance().hasRewardVideo(activity))
    }
}
