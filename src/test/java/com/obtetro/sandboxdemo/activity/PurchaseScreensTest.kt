/*
 * Every test starts with no subscription, no remove-ads and an empty GoodsBoughtBean table.
 * freshInstall routes RxJava's io scheduler to one executor, so settle can block until every
 * queued io task has run and then deliver their main-thread results. Store callbacks such as
 * onAcknowledged and onPurchaseConsumed are called straight on the activities with chosen response
 * codes. bombs() reads the bought-bomb row, where null means nothing was granted.
 */
package com.obtetro.sandboxdemo.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PixelArtPreferences
import com.android.billingclient.api.BillingClient
import com.calvofen.by.wallpaper.module_api.bean.OpenSubSuccessEvent
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.fragment.offMain
import eventbus.EventBusHelper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ui.dialog.RemoveAdsDialog
import java.util.concurrent.Executors

/** The shop, Pro, remove-ads and settings screens, unpaid, with the store's answers handed to their listeners. */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreensTest {

    /** The goods view model's queries and saves run in order on one io thread: waits for them, then for their results. */
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun freshInstall() {
        // Set before any screen is built, so every io subscription in the test lands on this one
        // thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
        PixelArtPreferences.subStatus = 0
        PixelArtPreferences.removeAdv = false
        // The GoodsBoughtBean table outlives tests, so it is emptied here.
        offMain { DBUserManager.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM GoodsBoughtBean") }
    }

    @After
    fun resetRx() {
        // Restores the default schedulers. The executor is then shut down, since nothing will use
        // it again.
        RxJavaPlugins.reset()
        io.shutdown()
    }

    private fun settle() {
        // A single-thread executor runs tasks in order. When the empty task completes, every task
        // queued before it has finished.
        io.submit {}.get()
        ShadowLooper.idleMainLooper()
    }

    private fun bombs() = offMain {
        // A null result means no bomb row, so no bombs were bought.
        DBUserManager.getInstance().goodsBoughtDao.queryGoodsBought("GOODS_ID_BOMBS", "GOODS_ID_BOMBS", "GOODS_ID_BOMBS")
    }

    private fun openShop(): AllGoodsActivity {
        val shop = Robolectric.buildActivity(AllGoodsActivity::class.java).setup().get()
        val rvBomb = shop.findViewById<RecyclerView>(R.id.rvBomb)!!
        // Forces a layout at 1000x2000 so the bomb rows exist as children for getChildAt(0).
        rvBomb.measure(0, 0)
        rvBomb.layout(0, 0, 1000, 2000)
        settle()
        return shop
    }

    @Test
    fun proShowsTheDefaultPricesAndClosesOnAnAcknowledgedSubscription() {
        val pro = Robolectric.buildActivity(ProActivity::class.java).setup().get()
        // These are the built-in prices, because no store prices are loaded in the test.
        assertEquals("$19.99", pro.findViewById<TextView>(R.id.tvYearPrice)!!.text.toString())
        assertEquals("$1.99", pro.findViewById<TextView>(R.id.tvWeekPrice)!!.text.toString())
        assertEquals(pro.getString(R.string.payActivity_btn_price_show_year, "$19.99"), pro.findViewById<TextView>(R.id.tvStarSub)!!.text.toString())

        // the other screens (the finish screen's watermark) hear of the subscription by the event
        val events = mutableListOf<OpenSubSuccessEvent>()
        val subscriber = object {
            @Subscribe
            fun on(event: OpenSubSuccessEvent) {
                events += event
            }
        }
        EventBusHelper.getInstance().register(subscriber)
        // An ERROR acknowledgement leaves Pro open and posts nothing.
        pro.onAcknowledged(BillingClient.BillingResponseCode.ERROR)
        ShadowLooper.idleMainLooper()
        assertFalse(pro.isFinishing)
        // OK finishes Pro and posts exactly one OpenSubSuccessEvent(true), as the list compare
        // checks.
        pro.onAcknowledged(BillingClient.BillingResponseCode.OK)
        ShadowLooper.idleMainLooper()
        // Unregistered before the asserts, so the subscriber does not outlive the test.
        EventBusHelper.getInstance().unregister(subscriber)
        assertTrue(pro.isFinishing)
        assertEquals(listOf(OpenSubSuccessEvent(true)), events)
    }

    @Test
    fun shopShowsTheDefaultPackPricesAndNoPacksOnAFreshInstall() {
        val shop = openShop()
        val firstBomb = shop.findViewById<RecyclerView>(R.id.rvBomb)!!.getChildAt(0)
        // The first bomb pack sells for $0.99 and adds 3.
        assertEquals("$0.99", firstBomb.findViewById<TextView>(R.id.tv_price_coupon_layout)!!.text.toString())
        assertEquals("+3", firstBomb.findViewById<TextView>(R.id.tv_num_coupon_layout)!!.text.toString())
        assertEquals("$2.99", shop.findViewById<TextView>(R.id.tvGoBuyRemoveAdv)!!.text.toString())

        // no pack bought: the bomb count shown is the free one alone, and no ad-free uses are shown
        assertEquals(PixelArtPreferences.freePropsBomb.toString(), shop.findViewById<TextView>(R.id.tvBombTimes)!!.text.toString())
        assertEquals(View.GONE, shop.findViewById<View>(R.id.tvNoAdvTimes)!!.visibility)
        assertNull(bombs())
    }

    @Test
    fun aConsumedPackPurchaseGrantsThePackTimesItsQuantity() {
        val shop = openShop()
        // the 3-bomb pack is tapped, then the store hands back its consume result
        shop.findViewById<RecyclerView>(R.id.rvBomb)!!.getChildAt(0).findViewById<View>(R.id.tvBuBg)!!.performClick()
        ShadowLooper.idleMainLooper()
        // A consume that answers ERROR grants nothing.
        shop.onPurchaseConsumed("com.obtetro.pixelart.package.1", null, 2, BillingClient.BillingResponseCode.ERROR)
        settle()
        assertNull(bombs())

        // OK with quantity 2 of the 3-bomb pack stores 3 x 2 = 6 bombs.
        shop.onPurchaseConsumed("com.obtetro.pixelart.package.1", null, 2, BillingClient.BillingResponseCode.OK)
        settle()
        assertEquals(6, bombs()!!.goodsNum)
        // The count shown is the 6 bought plus the free bombs.
        assertEquals((6 + PixelArtPreferences.freePropsBomb).toString(), shop.findViewById<TextView>(R.id.tvBombTimes)!!.text.toString())
    }

    @Test
    fun buyWithNoBillingServiceLeavesTheShopUsableAndGrantsNothing() {
        val shop = openShop()
        // Without a billing service the purchase fails.
        shop.findViewById<RecyclerView>(R.id.rvBomb)!!.getChildAt(0).findViewById<View>(R.id.tvBuBg)!!.performClick()
        settle()
        // The progress overlay still hides and no row is written, so the shop stays usable.
        assertEquals(View.GONE, shop.findViewById<View>(R.id.flProgress)!!.visibility)
        assertNull(bombs())
    }

    @Test
    fun settingsShowTheRemoveAdsPriceAndOpenPro() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Settings show the same remove-ads price as the shop.
        assertEquals("$2.99", settings.findViewById<TextView>(R.id.tvRemoveAdvValue)!!.text.toString())
        // tvProKey starts ProActivity.
        settings.findViewById<View>(R.id.tvProKey)!!.performClick()
        assertEquals(ProActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
    }

    @Test
    fun removeAdsDialogOpensAndItsOpenButtonStartsTheCallback() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var opened = false
        val dialog = RemoveAdsDialog.newInstance().apply { setOpenCallback { opened = true } }
        dialog.show(host.supportFragmentManager, "remove_ads")
        ShadowLooper.idleMainLooper()
        // The open button runs the callback and dismisses the dialog, so its tag no longer finds a
        // fragment.
        dialog.requireView().findViewById<View>(R.id.tvOpen)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(opened)
        assertTrue(host.supportFragmentManager.findFragmentByTag("remove_ads") == null)
    }
}
