/*
 * Runs the in-app shop screen that sells bomb, bucket, hint and remove-ads coupons, each shown as
 * a two-column grid of coupon cards. Every grid starts from a fixed coupon list whose default
 * prices are replaced by store prices from PurchaseUtil when those are known. Stored totals are
 * loaded through GoodsBoughtViewModel, and LiveData observers turn them into per-item counters on
 * screen. A card tap remembers the coupon in selectedGoods and starts a purchase. When
 * PurchaseUtil reports the purchase as consumed, the coupon's amount is added to the matching
 * stored total and saved. initViews must run before initListeners, because the list builders fill
 * adapters that initViews creates.
 */
package com.obtetro.sandboxdemo.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PixelArtPreferences
import app.util.NoopLogger
import app.util.ScreenMetrics
import app.analytics.DensityUtil2.dpToPxInt
import app.util.setVisibleOrGone
import com.android.billingclient.api.Purchase
import com.calvofen.by.wallpaper.module_api.bean.GoodsBoughtBean
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.App
import com.obtetro.sandboxdemo.adapter.CouponAdapter
import com.obtetro.sandboxdemo.baseMvp.BaseActivity
import com.obtetro.sandboxdemo.bean.CouponGoodsBean
import com.obtetro.sandboxdemo.pay.PurchaseUtil
import decoration.GridSpacingDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import app.wallpaper.viewmodel.GoodsBoughtViewModel

/**
 * Acts as its own click listener and as the billing listener registered with
 * PurchaseUtil.initBilling, so purchase results come back through the overridden callbacks at the
 * bottom of this class.
 */
class AllGoodsActivity : BaseActivity(), View.OnClickListener, PurchaseUtil.PurchaseListener {

    /**
     * Scoped to this activity by the viewModels delegate; it loads and saves the per-type totals
     * that the observers in initData read.
     */
    private val viewModel: GoodsBoughtViewModel by viewModels()

    /**
     * Latest stored total for each item type, cached from the boughtGoods observer. Each stays
     * null until that observer delivers a value or onPurchaseConsumed creates a fresh bean, and
     * onPurchaseConsumed adds new amounts onto whatever is cached here.
     */
    private var bombBought: GoodsBoughtBean? = null
    private var bucketBought: GoodsBoughtBean? = null
    private var hintBought: GoodsBoughtBean? = null
    private var removeAdsBought: GoodsBoughtBean? = null

    /**
     * Backing lists for the four grids. They are handed to the adapters by setNewInstance and are
     * only appended to, so each init helper must run once per activity instance; a second call
     * would add four more cards.
     */
    private val bombGoods = arrayListOf<CouponGoodsBean>()
    private val bucketGoods = arrayListOf<CouponGoodsBean>()
    private val hintGoods = arrayListOf<CouponGoodsBean>()
    private val removeAdsGoods = arrayListOf<CouponGoodsBean>()

    /**
     * The coupon tapped most recently. It is needed because coupons of different types share store
     * SKUs (bombs and buckets both use package.1, for example), so onPurchaseConsumed cannot tell
     * the item type from skuId alone.
     */
    private var selectedGoods: CouponGoodsBean? = null


    companion object {

        /**
         * Opens the shop and records where it was opened from; initViews reads that value to
         * choose an auto-scroll target and to tag the analytics event.
         */
        @JvmStatic
        fun start(context: Context, pageSource: String) {
            val starter = Intent(context, AllGoodsActivity::class.java)
            starter.putExtra("KEY_INTENT_PAGE_SOURCE", pageSource)
            context.startActivity(starter)
        }

    }

    /**
     * Read once, on first use. When the extra is missing it falls back to "me", which matches none
     * of the window sources, so no auto-scroll happens.
     */
    private val pageSource by lazy {
        intent.getStringExtra("KEY_INTENT_PAGE_SOURCE") ?: "me"
    }

    override fun getLayoutId(): Int = R.layout.activity_all_goods

    /**
     * Looks up the platform's status bar height dimension by name and returns 0 when the resource
     * id cannot be found. The auto-scroll code subtracts this value from the screen height.
     */
    private fun getStatusBarHeight(): Int {
        val statusBarHeight: Int
        val resourceId = resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
        NoopLogger.logVerbose(
            logTag,
            "getStatusBarHeight = $statusBarHeight"
        )

        return statusBarHeight
    }

    /**
     * Builds the four bomb coupons. Each bean pairs a goodsId carrying the GOODS_ID_BOMBS prefix
     * with a store SKU, an amount, a default price string and the drawables and colour used to
     * style the card.
     */
    private fun initBombGoods() {
        bombGoods.add(
            CouponGoodsBean(
                "GOODS_ID_BOMBS_1",
                "com.obtetro.pixelart.package.1",
                3,
                "$" + "0.99",
                R.drawable.bomb_coupon_bomb_icon_1,
                R.drawable.bomb_coupon_bomb_coupon_plus_symbol_1,
                R.color.color13,
                R.drawable.bomb_coupon_bomb_coupon_round_bg_1
            )
        )

        bombGoods.add(
            CouponGoodsBean(
                "GOODS_ID_BOMBS_2",
                "com.obtetro.pixelart.package.2",
                8,
                "$" + "1.99",
                R.drawable.bomb_coupon_bomb_icon_1,
                R.drawable.bomb_coupon_bomb_coupon_plus_symbol_1,
                R.color.color13,
                R.drawable.bomb_coupon_bomb_coupon_round_bg_1
            )
        )

        bombGoods.add(
            CouponGoodsBean(
                "GOODS_ID_BOMBS_3",
                "com.obtetro.pixelart.package.3",
                16,
                "$" + "2.99",
                R.drawable.bomb_coupon_bomb_icon_1,
                R.drawable.bomb_coupon_bomb_coupon_plus_symbol_1,
                R.color.color13,
                R.drawable.bomb_coupon_bomb_coupon_round_bg_1
            )
        )

        bombGoods.add(
            CouponGoodsBean(
                "GOODS_ID_BOMBS_4",
                "com.obtetro.pixelart.package.5",
                35,
                "$" + "4.99",
                R.drawable.bomb_coupon_bomb_icon_1,
                R.drawable.bomb_coupon_bomb_coupon_plus_symbol_1,
                R.color.color13,
                R.drawable.bomb_coupon_bomb_coupon_round_bg_1
            )
        )

        // The built-in price is replaced only when PurchaseUtil returns more than the bare "$".
        // For example, if the store price for package.1 is not available yet and "$" comes back,
        // the card keeps "$0.99".
        for (bean in bombGoods) {
            val price = PurchaseUtil.getPrice("", bean.skuId)
            if (price != "$") {
                bean.goodsPrice = price
            }
        }

        // The grid is filled only after the price loop, so the first draw already shows store
        // prices where they were found.
        bombAdapter.setNewInstance(bombGoods)

    }

    /**
     * Same structure as the bomb list, with larger bucket amounts per SKU and bucket styling; the
     * goodsId prefix GOODS_ID_BUCKETS is what onPurchaseConsumed matches on.
     */
    private fun initBucketGoods() {
        bucketGoods.add(
            CouponGoodsBean(
                "GOODS_ID_BUCKETS_1",
                "com.obtetro.pixelart.package.1",
                5,
                "$" + "0.99",
                R.drawable.bucket_coupon_bucket_icon_1,
                R.drawable.bucket_coupon_bucket_coupon_plus_symbol_1,
                R.color.color14,
                R.drawable.bucket_coupon_bucket_coupon_round_bg_1
            )
        )

        bucketGoods.add(
            CouponGoodsBean(
                "GOODS_ID_BUCKETS_2",
                "com.obtetro.pixelart.package.2",
                12,
                "$" + "1.99",
                R.drawable.bucket_coupon_bucket_icon_1,
                R.drawable.bucket_coupon_bucket_coupon_plus_symbol_1,
                R.color.color14,
                R.drawable.bucket_coupon_bucket_coupon_round_bg_1
            )
        )

        bucketGoods.add(
            CouponGoodsBean(
                "GOODS_ID_BUCKETS_3",
                "com.obtetro.pixelart.package.3",
                24,
                "$" + "2.99",
                R.drawable.bucket_coupon_bucket_icon_1,
                R.drawable.bucket_coupon_bucket_coupon_plus_symbol_1,
                R.color.color14,
                R.drawable.bucket_coupon_bucket_coupon_round_bg_1
            )
        )

        bucketGoods.add(
            CouponGoodsBean(
                "GOODS_ID_BUCKETS_4",
                "com.obtetro.pixelart.package.5",
                40,
                "$" + "4.99",
                R.drawable.bucket_coupon_bucket_icon_1,
                R.drawable.bucket_coupon_bucket_coupon_plus_symbol_1,
                R.color.color14,
                R.drawable.bucket_coupon_bucket_coupon_round_bg_1
            )
        )

        // Falls back to the built-in price in the same way as the bomb list when only "$" comes
        // back.
        for (bean in bucketGoods) {
            val price = PurchaseUtil.getPrice("", bean.skuId)
            if (price != "$") {
                bean.goodsPrice = price
            }
        }
        bucketAdapter.setNewInstance(bucketGoods)

    }

    /**
     * Hint coupons use SKUs package.4 and package.6 for the two larger packs, where the other
     * lists use package.3 and package.5.
     */
    private fun initHintGoods() {
        hintGoods.add(
            CouponGoodsBean(
                "GOODS_ID_HINTS_1",
                "com.obtetro.pixelart.package.1",
                8,
                "$" + "0.99",
                R.drawable.hint_coupon_hint_icon_1,
                R.drawable.hint_coupon_hint_coupon_plus_symbol_1,
                R.color.color15,
                R.drawable.hint_coupon_hint_coupon_round_bg_1
            )
        )

        hintGoods.add(
            CouponGoodsBean(
                "GOODS_ID_HINTS_2",
                "com.obtetro.pixelart.package.2",
                16,
                "$" + "1.99",
                R.drawable.hint_coupon_hint_icon_1,
                R.drawable.hint_coupon_hint_coupon_plus_symbol_1,
                R.color.color15,
                R.drawable.hint_coupon_hint_coupon_round_bg_1
            )
        )

        hintGoods.add(
            CouponGoodsBean(
                "GOODS_ID_HINTS_3",
                "com.obtetro.pixelart.package.4",
                30,
                "$" + "3.99",
                R.drawable.hint_coupon_hint_icon_1,
                R.drawable.hint_coupon_hint_coupon_plus_symbol_1,
                R.color.color15,
                R.drawable.hint_coupon_hint_coupon_round_bg_1
            )
        )

        hintGoods.add(
            CouponGoodsBean(
                "GOODS_ID_HINTS_4",
                "com.obtetro.pixelart.package.6",
                50,
                "$" + "5.99",
                R.drawable.hint_coupon_hint_icon_1,
                R.drawable.hint_coupon_hint_coupon_plus_symbol_1,
                R.color.color15,
                R.drawable.hint_coupon_hint_coupon_round_bg_1
            )
        )

        // Same price override rule as the other lists: a bare "$" keeps the built-in text.
        for (bean in hintGoods) {
            val price = PurchaseUtil.getPrice("", bean.skuId)
            if (price != "$") {
                bean.goodsPrice = price
            }
        }

        hintAdapter.setNewInstance(hintGoods)

    }

    /**
     * Created in initViews and filled by the init helpers, so using one before initViews has run
     * throws an uninitialized-property exception.
     */
    private lateinit var bombAdapter: CouponAdapter

    private lateinit var bucketAdapter: CouponAdapter

    private lateinit var hintAdapter: CouponAdapter

    private lateinit var removeAdvAdapter: CouponAdapter

    /**
     * Derives the premium section from PixelArtPreferences.isSubscribed. When subscribed, the four
     * counter images are forced visible; when not, they are left as they were, so other code
     * decides whether they show.
     */
    private fun updatePremiumState() {
        val isPremium = PixelArtPreferences.isSubscribed
        findViewById<AppCompatTextView>(R.id.tvPremiumDetails).setVisibleOrGone(!isPremium)
        findViewById<Group>(R.id.gpPremiumBought).setVisibleOrGone(isPremium)
        if (isPremium) {
            findViewById<AppCompatImageView>(R.id.ivBombTimes).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivBucketTimes).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivHintTimes).visibility = View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivNoAdvTimes).visibility = View.VISIBLE
        }

        // These two views are shown or hidden in both states, unlike the counter images above.
        findViewById<Group>(R.id.gpPremiumUnLimitedUse).setVisibleOrGone(isPremium)
        findViewById<AppCompatImageView>(R.id.ivRemoveAdvTimesUnLimited).setVisibleOrGone(isPremium)

    }

    /**
     * Recomputes the standalone remove-ads button from PixelArtPreferences.removeAdv. Once that
     * flag is set, the button is disabled and relabelled as purchased. Otherwise it is enabled and
     * shows the store price of the remove-ads SKU.
     */
    private fun updateRemoveAdsButton() {
        if (PixelArtPreferences.removeAdv) {
            findViewById<AppCompatTextView>(R.id.tvGoBuyRemoveAdv).setBackgroundResource(R.drawable.removeads_purchase_bg_inactive)
            findViewById<AppCompatTextView>(R.id.tvGoBuyRemoveAdv).setText(R.string.premium_purchased)
            findViewById<AppCompatTextView>(R.id.tvGoBuyRemoveAdv).isEnabled = false
            findViewById<AppCompatImageView>(R.id.ivNoAdvTimes).setVisibleOrGone(true)
            findViewById<AppCompatTextView>(R.id.tvNoAdvTimes).setVisibleOrGone(false)
            findViewById<AppCompatImageView>(R.id.ivRemoveAdvTimesUnLimited).setVisibleOrGone(true)
        } else {
            findViewById<AppCompatTextView>(R.id.tvGoBuyRemoveAdv).setBackgroundResource(R.drawable.removeads_purchase_bg_active)
            findViewById<AppCompatTextView>(R.id.tvGoBuyRemoveAdv).isEnabled = true
            findViewById<AppCompatTextView>(R.id.tvGoBuyRemoveAdv).text = PurchaseUtil.getPrice("", "com.obtetro.pixelart.remove.ads")
            // With ads not removed, the unlimited marker follows the subscription flag alone.
            findViewById<AppCompatImageView>(R.id.ivRemoveAdvTimesUnLimited).setVisibleOrGone(PixelArtPreferences.isSubscribed)
        }
    }

    /**
     * Remove-ads coupons reuse the package SKUs of the other types but each card gets its own
     * plus-symbol drawable. Their goodsId prefix GOODS_ID_REMOVE_ADS sends purchases into the
     * remove-ads total.
     */
    private fun initRemoveAdsGoods() {

        removeAdsGoods.add(
            CouponGoodsBean(
                "GOODS_ID_REMOVE_ADS_1",
                "com.obtetro.pixelart.package.1",
                10,
                "$" + "0.99",
                R.drawable.remove_ads_coupon_removeads_icon_1,
                R.drawable.remove_ads_coupon_removeads_coupon_plus_symbol_1,
                R.color.color16,
                R.drawable.remove_ads_coupon_removeads_coupon_round_bg_1
            )
        )

        removeAdsGoods.add(
            CouponGoodsBean(
                "GOODS_ID_REMOVE_ADS_2",
                "com.obtetro.pixelart.package.2",
                20,
                "$" + "1.99",
                R.drawable.remove_ads_coupon_removeads_icon_1,
                R.drawable.remove_ads_coupon_removeads_coupon_plus_symbol_2,
                R.color.color16,
                R.drawable.remove_ads_coupon_removeads_coupon_round_bg_1
            )
        )

        removeAdsGoods.add(
            CouponGoodsBean(
                "GOODS_ID_REMOVE_ADS_3",
                "com.obtetro.pixelart.package.3",
                30,
                "$" + "2.99",
                R.drawable.remove_ads_coupon_removeads_icon_1,
                R.drawable.remove_ads_coupon_removeads_coupon_plus_symbol_3,
                R.color.color16,
                R.drawable.remove_ads_coupon_removeads_coupon_round_bg_1
            )
        )

        removeAdsGoods.add(
            CouponGoodsBean(
                "GOODS_ID_REMOVE_ADS_4",
                "com.obtetro.pixelart.package.5",
                50,
                "$" + "4.99",
                R.drawable.remove_ads_coupon_removeads_icon_1,
                R.drawable.remove_ads_coupon_removeads_coupon_plus_symbol_4,
                R.color.color16,
                R.drawable.remove_ads_coupon_removeads_coupon_round_bg_1
            )
        )

        // A bare "$" from PurchaseUtil keeps the built-in price here as well.
        for (bean in removeAdsGoods) {
            val price = PurchaseUtil.getPrice("", bean.skuId)
            if (price != "$") {
                bean.goodsPrice = price
            }
        }

        removeAdvAdapter.setNewInstance(removeAdsGoods)

    }

    /**
     * The static coupon lists are built before queryGoods is called. The observers in initData may
     * then update the counters once stored totals arrive.
     */
    override fun initListeners() {

        // Header state is set first from preferences alone, so it is correct before any stored
        // totals load.
        updatePremiumState()
        updateRemoveAdsButton()

        // Each builder fills an adapter created in initViews.
        initBombGoods()
        initBucketGoods()
        initHintGoods()

        initRemoveAdsGoods()

        // Each load is expected to answer through boughtGoods with a matching id key,
        // which the when branches in initData match on.
        viewModel.queryGoods("GOODS_ID_BOMBS")
        viewModel.queryGoods("GOODS_ID_BUCKETS")
        viewModel.queryGoods("GOODS_ID_HINTS")
        viewModel.queryGoods("GOODS_ID_REMOVE_ADS")

    }

    /**
     * Registers three observers on the view model. boughtGoods shows stored totals, goodsNumChange
     * shows free counts, and saveSuccess hides the progress overlay after a save. Each observer is
     * bound to this activity's lifecycle.
     */
    override fun initData() {

        // Each emission is a pair of a type id and its stored bean. The pair is handled per type,
        // so the four queries may answer in any order.
        viewModel.boughtGoods.observe(this, {
            val goodsId = it.first
            val goodsBoughtBean = it.second
            // Subscribers see the unlimited markers for every type whatever id arrived, and the
            // per-type branches below are skipped, so the cached beans are not updated while
            // subscribed.
            if (PixelArtPreferences.isSubscribed) {
                findViewById<AppCompatImageView>(R.id.ivBombTimes).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvBombTimes).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.ivBucketTimes).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvBucketTimes).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.ivHintTimes).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvHintTimes).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.ivNoAdvTimes).visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tvNoAdvTimes).visibility = View.GONE

                findViewById<Group>(R.id.gpPremiumUnLimitedUse).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.ivRemoveAdvTimesUnLimited).visibility =
                    View.VISIBLE

                return@observe
            }
            // Only the four bare type ids are matched. An id that matches none of them is ignored.
            when (goodsId) {
                "GOODS_ID_BOMBS" -> {
                    bombBought = goodsBoughtBean
                    // Icon and count are shown only when the purchased amount is above zero, but
                    // the text adds the free amount. For example, goodsNum 5 and freePropsBomb 2
                    // show "7", while goodsNum 0 hides the counter even if free bombs remain.
                    findViewById<AppCompatImageView>(R.id.ivBombTimes).setVisibleOrGone(goodsBoughtBean.goodsNum > 0)
                    findViewById<AppCompatTextView>(R.id.tvBombTimes).setVisibleOrGone(goodsBoughtBean.goodsNum > 0)
                    findViewById<AppCompatTextView>(R.id.tvBombTimes).text =
                        (goodsBoughtBean.goodsNum+PixelArtPreferences.freePropsBomb).toString()
                }
                "GOODS_ID_HINTS" -> {
                    hintBought = goodsBoughtBean
                    // Hints add the freePropsFind preference, not a hint-named one.
                    findViewById<AppCompatImageView>(R.id.ivHintTimes).setVisibleOrGone(goodsBoughtBean.goodsNum > 0)
                    findViewById<AppCompatTextView>(R.id.tvHintTimes).setVisibleOrGone(goodsBoughtBean.goodsNum > 0)
                    findViewById<AppCompatTextView>(R.id.tvHintTimes).text =
                        (goodsBoughtBean.goodsNum + PixelArtPreferences.freePropsFind ).toString()
                }
                "GOODS_ID_BUCKETS" -> {
                    bucketBought = goodsBoughtBean
                    findViewById<AppCompatImageView>(R.id.ivBucketTimes).setVisibleOrGone(goodsBoughtBean.goodsNum > 0)
                    findViewById<AppCompatTextView>(R.id.tvBucketTimes).setVisibleOrGone(goodsBoughtBean.goodsNum > 0)
                    findViewById<AppCompatTextView>(R.id.tvBucketTimes).text =
                        (goodsBoughtBean.goodsNum + PixelArtPreferences.freePropsBucket).toString()
                }
                "GOODS_ID_REMOVE_ADS" -> {
                    removeAdsBought = goodsBoughtBean
                    // The icon also shows when ads are already removed, but the numeric text is
                    // then hidden, so removeAdv=true with goodsNum 3 shows the icon without "3".
                    findViewById<AppCompatImageView>(R.id.ivNoAdvTimes).setVisibleOrGone(goodsBoughtBean.goodsNum > 0 || PixelArtPreferences.removeAdv)
                    findViewById<AppCompatTextView>(R.id.tvNoAdvTimes).setVisibleOrGone(goodsBoughtBean.goodsNum > 0 && !PixelArtPreferences.removeAdv)
                    findViewById<AppCompatTextView>(R.id.tvNoAdvTimes).text =
                        goodsBoughtBean.goodsNum.toString()
                    findViewById<AppCompatImageView>(R.id.ivRemoveAdvTimesUnLimited).setVisibleOrGone(
                        PixelArtPreferences.removeAdv
                    )

                    // Publishes the remove-ads count on the application-wide LiveData so other
                    // screens observing it get the same value.
                    App.getInstance().countLiveData.value = goodsBoughtBean.goodsNum


                }
            }

        })

        // For non-subscribers, a count change for a type redraws that counter from the free amount
        // in preferences alone. The counter is hidden when that amount is 0. Remove-ads changes
        // are not matched here.
        viewModel.goodsNumChange.observe(this, {
            val goodsId = it.first
            val times = it.second
            if (!PixelArtPreferences.isSubscribed) {
                when (goodsId) {

                    "GOODS_ID_BOMBS" -> {

                        findViewById<AppCompatImageView>(R.id.ivBombTimes).setVisibleOrGone(PixelArtPreferences.freePropsBomb > 0)
                        findViewById<AppCompatTextView>(R.id.tvBombTimes).setVisibleOrGone(PixelArtPreferences.freePropsBomb > 0)
                        findViewById<AppCompatTextView>(R.id.tvBombTimes).text =
                            PixelArtPreferences.freePropsBomb.toString()
                    }
                    "GOODS_ID_HINTS" -> {

                        findViewById<AppCompatImageView>(R.id.ivHintTimes).setVisibleOrGone(PixelArtPreferences.freePropsFind > 0)
                        findViewById<AppCompatTextView>(R.id.tvHintTimes).setVisibleOrGone(PixelArtPreferences.freePropsFind > 0)
                        findViewById<AppCompatTextView>(R.id.tvHintTimes).text =
                            PixelArtPreferences.freePropsFind.toString()
                    }
                    "GOODS_ID_BUCKETS" -> {

                        findViewById<AppCompatImageView>(R.id.ivBucketTimes).setVisibleOrGone(PixelArtPreferences.freePropsBucket > 0)
                        findViewById<AppCompatTextView>(R.id.tvBucketTimes).setVisibleOrGone(PixelArtPreferences.freePropsBucket > 0)
                        findViewById<AppCompatTextView>(R.id.tvBucketTimes).text =
                            PixelArtPreferences.freePropsBucket.toString()
                    }
                }
            }
        })



        // The progress overlay shown on a coupon tap stays up until a save finishes, so a
        // successful purchase hides it only after the new total is stored.
        viewModel.saveSuccess.observe(this, {
            findViewById<FrameLayout>(R.id.flProgress).setVisibleOrGone(false)
        })
    }

    /**
     * Wires clicks, the header scroll effect and the four coupon grids, then registers with
     * billing and optionally auto-scrolls to the section named by pageSource.
     */
    override fun initViews() {
        eventBusEnabled = false

        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvPremiumDetails).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvGoBuyRemoveAdv).setOnClickListener(this)

        // Shows the top background as soon as the content scrolls away from the top and removes it
        // again at scrollY 0. The visibility check avoids setting VISIBLE again on every scroll
        // event.
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                if (scrollY > 0) {
                    if (findViewById<View>(R.id.vTopBg).visibility != View.VISIBLE) {
                        findViewById<View>(R.id.vTopBg).visibility = View.VISIBLE
                    }
                } else {
                    findViewById<View>(R.id.vTopBg).visibility = View.GONE
                }
                NoopLogger.logVerbose(logTag, "scrollY -- = $scrollY")
            }
        })

        // Registers tvBuBg as the card child whose taps reach the item child click listener set
        // further down.
        bombAdapter = CouponAdapter().apply {
            addChildClickViewIds(R.id.tvBuBg)
        }

        // The two-column grid sets the card layout; the spacing decoration is added once per
        // RecyclerView when initViews runs.
        val bombLayoutManager = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(R.id.rvBomb).run {
            layoutManager = bombLayoutManager
            adapter = bombAdapter
            addItemDecoration(
                GridSpacingDecoration(
                    2,
                    dpToPxInt(20f),
                    dpToPxInt(20f),
                    dpToPxInt(22f),
                    0
                )
            )
        }

        bucketAdapter = CouponAdapter().apply {
            addChildClickViewIds(R.id.tvBuBg)
        }

        val bucketLayoutManager = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(R.id.rvBucket).run {
            layoutManager = bucketLayoutManager
            adapter = bucketAdapter
            addItemDecoration(
                GridSpacingDecoration(
                    2,
                    dpToPxInt(20f),
                    dpToPxInt(20f),
                    dpToPxInt(22f),
                    0
                )
            )
        }

        hintAdapter = CouponAdapter().apply {
            addChildClickViewIds(R.id.tvBuBg)
        }

        val hintLayoutManager = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(R.id.rvHint).run {
            layoutManager = hintLayoutManager
            adapter = hintAdapter
            addItemDecoration(
                GridSpacingDecoration(
                    2,
                    dpToPxInt(20f),
                    dpToPxInt(20f),
                    dpToPxInt(22f),
                    0
                )
            )
        }

        removeAdvAdapter = CouponAdapter().apply {
            addChildClickViewIds(R.id.tvBuBg)
        }

        val removeAdvLayoutManager = GridLayoutManager(this, 2)

        findViewById<RecyclerView>(R.id.rvRemoveAdv).run {
            layoutManager = removeAdvLayoutManager
            adapter = removeAdvAdapter
            addItemDecoration(
                GridSpacingDecoration(
                    2,
                    dpToPxInt(20f),
                    dpToPxInt(20f),
                    dpToPxInt(22f),
                    0
                )
            )
        }

        // All four grids handle taps the same way; the adapter's own data list is read at the
        // tapped position, so the coupon is the one actually shown in that grid.
        bombAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.tvBuBg -> {
                    // The overlay is shown before the purchase starts. It is hidden again by the
                    // progress observer or by onPurchaseError or onConnectionFailed.
                    findViewById<FrameLayout>(R.id.flProgress).setVisibleOrGone(true)
                    val data = adapter.data
                    val goods = data[position]
                    // The tapped coupon is remembered so onPurchaseConsumed knows which item type
                    // and amount to grant.
                    this.selectedGoods = goods as CouponGoodsBean
                    this.startPurchase(goods.skuId, null, goods.goodsId)
                }
            }

        }

        // Same tap handling as the bomb grid.
        bucketAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.tvBuBg -> {
                    findViewById<FrameLayout>(R.id.flProgress).setVisibleOrGone(true)
                    val data = adapter.data
                    val goods = data[position]
                    this.selectedGoods = goods as CouponGoodsBean
                    this.startPurchase(goods.skuId, null, goods.goodsId)
                }
            }

        }

        // Same tap handling as the bomb grid.
        hintAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.tvBuBg -> {
                    findViewById<FrameLayout>(R.id.flProgress).setVisibleOrGone(true)
                    val data = adapter.data
                    val goods = data[position]
                    this.selectedGoods = goods as CouponGoodsBean
                    this.startPurchase(goods.skuId, null, goods.goodsId)
                }
            }

        }

        // Same tap handling as the bomb grid; the goodsId prefix routes the result into the
        // remove-ads total.
        removeAdvAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.tvBuBg -> {
                    findViewById<FrameLayout>(R.id.flProgress).setVisibleOrGone(true)
                    val data = adapter.data
                    val goods = data[position]
                    this.selectedGoods = goods as CouponGoodsBean
                    this.startPurchase(goods.skuId, null, goods.goodsId)
                }
            }

        }

        // Registers this activity as the billing listener. Purchase, consume and error callbacks
        // below arrive through this registration.
        PurchaseUtil.initBilling(this, this)

        // Only these three sources trigger an auto-scroll; any other value, including the "me"
        // default, leaves the page at the top.
        if (pageSource == "hint_window" || pageSource == "bomb_window" || pageSource == "bucket_window") {

            // once laid out, scroll so the section the user came from sits around the screen center
            findViewById<NestedScrollView>(R.id.scrollView).viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {

                        NoopLogger.logVerbose(logTag, "onGlobalLayout")

                        // Vertical middle of the area below the status bar. For example, a 2000 px
                        // screen with a 100 px status bar gives centerY 950.
                        val centerY = (ScreenMetrics.getScreenHeight() - getStatusBarHeight()) / 2

                        // Top of the target section is its title's y plus 40 dp; bomb_window falls
                        // into the else branch.
                        val topY = when (pageSource) {

                            "hint_window" -> {
                                findViewById<AppCompatTextView>(R.id.tvHintTitle).y + dpToPxInt(40f)
                            }
                            "bucket_window" -> {
                                findViewById<AppCompatTextView>(R.id.tvBucketTitle).y + dpToPxInt(40f)
                            }
                            else -> {
                                findViewById<AppCompatTextView>(R.id.tvBombTitle).y + dpToPxInt(40f)
                            }
                        }

                        // Bottom of the section is the grid's y plus its height plus 40 dp, so the
                        // section spans from just below the title to just below the grid.
                        val bottomY = when (pageSource) {

                            "hint_window" -> {
                                findViewById<RecyclerView>(R.id.rvHint).y + findViewById<RecyclerView>(
                                    R.id.rvHint
                                ).height + dpToPxInt(40f)
                            }
                            "bucket_window" -> {
                                findViewById<RecyclerView>(R.id.rvBucket).y + findViewById<RecyclerView>(
                                    R.id.rvBucket
                                ).height + dpToPxInt(40f)
                            }
                            else -> {
                                findViewById<RecyclerView>(R.id.rvBomb).y + findViewById<RecyclerView>(
                                    R.id.rvBomb
                                ).height + dpToPxInt(40f)

                            }
                        }


                        NoopLogger.logVerbose(
                            logTag,
                            "centerY = $centerY -- topY = $topY -- bottomY = $bottomY -- rvBomb.y -- ${findViewById<RecyclerView>(
                                R.id.rvBomb
                            ).y} -- rvBomb.height = ${findViewById<RecyclerView>(
                                R.id.rvBomb
                            ).height}"
                        )

                        // Scrolls only when the section starts below the middle, placing the
                        // section's midpoint at centerY. For example, topY 1500 and bottomY 2100
                        // give height 600 and scrollY 1500 - (950 - 300) = 850, putting the
                        // section between 650 and 1250 on screen.
                        if (centerY < topY) {
                            val scrollY = (topY - (centerY - (bottomY - topY) / 2)).toInt()
                            NoopLogger.logVerbose(logTag, "scrollY = $scrollY")
                            findViewById<NestedScrollView>(R.id.scrollView).smoothScrollTo(
                                0,
                                scrollY
                            )
                        }

                        // The listener removes itself after the first layout pass, so the
                        // auto-scroll happens once and later layouts do not pull the page back.
                        findViewById<NestedScrollView>(R.id.scrollView).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )

                    }

                })
        }

        // A click listener makes the overlay take taps while it is visible. onClick has no branch
        // for its id, so these taps do nothing and do not reach the cards underneath.
        findViewById<FrameLayout>(R.id.flProgress).setOnClickListener(this)

        // Logs the page view with the source it was opened from.
        AnalyticsLogger.trackClick("packpage", "content", "done", "source", pageSource)

    }

    /**
     * Handles the close button, the premium details link and the standalone remove-ads button; all
     * other ids, including the overlay, fall through.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> {
                super.onBackPressed()
            }

            R.id.tvPremiumDetails -> {
                ProActivity.start(this, "packpage")
            }

            R.id.tvGoBuyRemoveAdv -> {
                // This purchase uses the dedicated remove-ads SKU with no selected coupon. Its
                // result is handled by onSkuPurchased, not onPurchaseConsumed.
                this.startPurchase("com.obtetro.pixelart.remove.ads")
            }
        }
    }

    /**
     * Premium and remove-ads state can change while this screen is hidden, for instance after
     * visiting ProActivity, so both are recomputed on every resume.
     */
    override fun onResume() {
        super.onResume()

        updatePremiumState()
        updateRemoveAdsButton()
    }

    /**
     * Grants a consumed coupon purchase. It adds the selected coupon's amount times the purchased
     * quantity onto the cached total for that type and saves it. The saveSuccess observer then
     * hides the overlay.
     */
    override fun onPurchaseConsumed(
        skuId: String,
        purchaseToken: String?,
        quantity: Int,
        resultCode: Int
    ) {
        super.onPurchaseConsumed(skuId, purchaseToken, quantity, resultCode)

        // Only resultCode 0 goes on to grant items; any other code returns after the base
        // handling.
        if (resultCode != 0) return

        // Consumable packs all share the "com.obtetro.pixelart.package" prefix. The remove-ads item
        // is a separate SKU, handled in onSkuPurchased.
        if (!skuId.startsWith("com.obtetro.pixelart.package")) return

        // Copied to a local so the value cannot change while the branches below use it. Nothing is
        // granted when no coupon was tapped.
        val temp = selectedGoods
        if (temp != null) {
            if (temp.goodsId.startsWith("GOODS_ID_BOMBS")) {
                // A type with no cached total yet starts from a new bean for that type, so the
                // first purchase still gets saved.
                if (bombBought == null) {
                    bombBought = GoodsBoughtBean("GOODS_ID_BOMBS")
                }
                // For example, buying GOODS_ID_BOMBS_2 (8 bombs) with quantity 1 while the cached
                // total is 3 saves 11.
                bombBought?.let { changing ->
                    changing.goodsNum += temp.goodsNum * quantity
                    viewModel.saveGoods(changing)
                }
                AnalyticsLogger.trackClick("packpage", "content", "buy_success", "type", "bomb", "item_id", skuId)
            } else if (temp.goodsId.startsWith("GOODS_ID_BUCKETS")) {
                if (bucketBought == null) {
                    bucketBought = GoodsBoughtBean("GOODS_ID_BUCKETS")
                }
                bucketBought?.let { changing ->
                    changing.goodsNum += temp.goodsNum * quantity
                    viewModel.saveGoods(changing)
                }
                AnalyticsLogger.trackClick("packpage", "content", "buy_success", "type", "bucket", "item_id", skuId)
            } else if (temp.goodsId.startsWith("GOODS_ID_HINTS")) {
                if (hintBought == null) {
                    hintBought = GoodsBoughtBean("GOODS_ID_HINTS")
                }
                hintBought?.let { changing ->
                    changing.goodsNum += temp.goodsNum * quantity
                    viewModel.saveGoods(changing)
                }
                AnalyticsLogger.trackClick("packpage", "content", "buy_success", "type", "hint", "item_id", skuId)
            } else if (temp.goodsId.startsWith("GOODS_ID_REMOVE_ADS")) {
                if (removeAdsBought == null) {
                    removeAdsBought = GoodsBoughtBean("GOODS_ID_REMOVE_ADS")
                }
                removeAdsBought?.let { changing ->
                    changing.goodsNum += temp.goodsNum * quantity
                    viewModel.saveGoods(changing)
                }
                AnalyticsLogger.trackClick("packpage", "content", "buy_success", "type", "ad", "item_id", skuId)
            } else {
                // A goodsId with none of the four prefixes is only logged; nothing is saved and
                // the overlay stays up.
                NoopLogger.logVerbose(
                    logTag,
                    "onConsumePurchaseResult = ${temp.goodsId}"
                )
            }
        }

    }

    /**
     * These overrides forward to the listener's default handling and add nothing on this screen.
     */
    override fun onConsumeResult(code: Int) {
        super.onConsumeResult(code)
    }

    override fun onReady() {
        super.onReady()
    }

    override fun onPurchasesVerified(purchases: List<Purchase>) {
        super.onPurchasesVerified(purchases)
    }

    override fun onPurchaseStateInvalid(state: Int) {
        super.onPurchaseStateInvalid(state)
    }

    /**
     * Hides the overlay so the screen is usable again after a failed purchase. The change is
     * posted on the main dispatcher through lifecycleScope, which also cancels it if the activity
     * is destroyed.
     */
    override fun onPurchaseError(code: Int, errMsg: String) {
        super.onPurchaseError(code, errMsg)
        lifecycleScope.launch(Dispatchers.Main) {
            findViewById<FrameLayout>(R.id.flProgress).setVisibleOrGone(false)
        }

    }

    /**
     * A failed billing connection also hides the overlay, in the same way as a purchase error.
     */
    override fun onConnectionFailed(code: Int) {
        super.onConnectionFailed(code)
        lifecycleScope.launch(Dispatchers.Main) {
            findViewById<FrameLayout>(R.id.flProgress).setVisibleOrGone(false)
        }
    }

    /**
     * Reacts only to a successful purchase of the remove-ads SKU: it redraws the button from
     * preferences and logs the sale on the main dispatcher. Coupon SKUs are handled in
     * onPurchaseConsumed.
     */
    override fun onSkuPurchased(skuId: String, code: Int) {
        super.onSkuPurchased(skuId, code)
        if (skuId != "com.obtetro.pixelart.remove.ads") return
        if (code != 0) return
        lifecycleScope.launch(Dispatchers.Main) {
            updateRemoveAdsButton()
            AnalyticsLogger.trackClick("removeads", "content", "buy_success", "source", "packpage")
        }
    }

    override fun onAcknowledged(code: Int) {
        super.onAcknowledged(code)
    }

    override fun onProductDetailsLoaded() {
        super.onProductDetailsLoaded()
    }

    /**
     * Has an empty body, so a billing disconnect changes nothing on this screen.
     */
    override fun onDisconnected() {

    }

}
