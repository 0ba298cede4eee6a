/*
 * Runs a three-plan subscription screen where tapping a plan card updates productId, the selected
 * highlight and the start-button text. The start button buys the current productId through
 * PurchaseUtil, and restore asks PurchaseUtil to restore purchases. The legal links open in an
 * external viewer. initBilling registers this activity as the PurchaseListener, and nearly every
 * callback passes straight to the interface's default body. Only onAcknowledged acts on its own:
 * on an OK code it logs the bought plan, posts OpenSubSuccessEvent and closes the screen.
 */
package com.obtetro.sandboxdemo.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.calvofen.by.wallpaper.module_api.bean.OpenSubSuccessEvent
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.baseMvp.BaseActivity
import com.obtetro.sandboxdemo.pay.PurchaseUtil
import com.obtetro.sandboxdemo.pay.PurchaseUtil.PurchaseListener
import kotlinx.android.synthetic.main.activity_pro.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import eventbus.EventBusHelper

class ProActivity : BaseActivity(), View.OnClickListener, PurchaseListener {
    /**
     * Starts as the yearly product, which matches clProYear being preselected in initViews; the id
     * and the highlighted card must be changed together.
     */
    private var productId = "com.obtetro.pixelart.subscription.1"

    /**
     * The value is "my" when the caller gives no source, and it is sent with the page-open event.
     */
    private val pageSource by lazy {
        intent.getStringExtra("KEY_INTENT_PAGE_SOURCE") ?: "my"
    }

    override fun initListeners() {
        // 初始化页面显示
        tvYearPrice.text = PurchaseUtil.getPrice("", "com.obtetro.pixelart.subscription.1")
        tvMonthPrice.text = PurchaseUtil.getPrice("", "com.obtetro.pixelart.subscription.2")
        tvWeekPrice.text = PurchaseUtil.getPrice("", "com.obtetro.pixelart.subscription.3")
        tvStarSub.text = String.format(
            getString(R.string.payActivity_btn_price_show_year),
            tvYearPrice.text ?: ""
        )
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.activity_pro

    override fun initViews() {
        eventBusEnabled = false

        // Passing this as both context and listener is what routes the billing callbacks below to
        // this activity.
        PurchaseUtil.initBilling(this, this)

        ivBack.setOnClickListener(this)

        // The yearly card is preselected so the screen agrees with productId's default.
        clProYear.isSelected = true
        clProYear.setOnClickListener(this)
        clProMonth.setOnClickListener(this)
        clProWeek.setOnClickListener(this)
        tvStarSub.setOnClickListener(this)
        tvTermsOfUse.setOnClickListener(this)
        tvPrivacy.setOnClickListener(this)
        tvRestore.setOnClickListener(this)

        // Logs the paywall being shown, tagged with the caller's page source.
        AnalyticsLogger.trackClick("subscribes", "content", "done", "source", pageSource)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
            // Each plan branch sets its product id and selects only its own card. The yearly plan
            // shows its price on the button, while monthly and weekly show the free-trial text.
            R.id.clProYear -> {
                productId = "com.obtetro.pixelart.subscription.1"

                clProYear.isSelected = true
                clProMonth.isSelected = false
                clProWeek.isSelected = false
                tvStarSub.text = String.format(
                    getString(R.string.payActivity_btn_price_show_year),
                    tvYearPrice.text ?: ""
                )
            }
            R.id.clProMonth -> {
                productId = "com.obtetro.pixelart.subscription.2"

                clProYear.isSelected = false
                clProMonth.isSelected = true
                clProWeek.isSelected = false
                tvStarSub.text = getString(R.string.start_your_free_trial)
            }
            R.id.clProWeek -> {
                productId = "com.obtetro.pixelart.subscription.3"

                clProYear.isSelected = false
                clProMonth.isSelected = false
                clProWeek.isSelected = true
                tvStarSub.text = getString(R.string.start_your_free_trial)
            }
            R.id.tvStarSub -> {
                // The purchase runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed. It reads productId when tapped, so the last selected plan is the one
                // bought.
                lifecycleScope.launch {
                    PurchaseUtil.purchase(productId, "", this@ProActivity)
                }
            }
            R.id.tvTermsOfUse -> {
                val uri = Uri.parse("http://docs.example/terms/Terms%20of%20Service.html")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            R.id.tvPrivacy -> {
                val uri = Uri.parse("http://docs.example/file/Privacy%20Policy.html")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
            R.id.tvRestore -> {
                // The restore call also runs in lifecycleScope and has no local handling; any
                // results arrive through the listener callbacks.
                lifecycleScope.launch {
                    PurchaseUtil.restorePurchases()
                }
            }
        }
    }

    companion object ProActivityCompanion {
        @JvmStatic
        fun start(context: Context, pageSource: String) {
            val starter = Intent(context, ProActivity::class.java)
                .putExtra("KEY_INTENT_PAGE_SOURCE", pageSource)
            context.startActivity(starter)
        }
    }

    override fun onConnectionFailed(code: Int) {
        // The explicit super<PurchaseListener> picks the interface's default body for this
        // callback; the same delegation repeats for the overrides below.
        super<PurchaseListener>.onConnectionFailed(code)
    }

    override fun onReady() {
        super<PurchaseListener>.onReady()
    }

    override fun onPurchaseConsumed(type: String, data: String?, code: Int, price: Int) {
        super<PurchaseListener>.onPurchaseConsumed(type, data, code, price)
    }

    override fun onPurchasesVerified(purchases: List<Purchase>) {
        super<PurchaseListener>.onPurchasesVerified(purchases)
    }

    override fun onPurchaseError(status: Int, tag: String) {
        super<PurchaseListener>.onPurchaseError(status, tag)
    }

    override fun onSkuPurchased(error: String, tag: Int) {
        super<PurchaseListener>.onSkuPurchased(error, tag)
    }

    override fun onPurchaseStateInvalid(state: Int) {
        super<PurchaseListener>.onPurchaseStateInvalid(state)
    }

    override fun onProductDetailsLoaded() {
        super<PurchaseListener>.onProductDetailsLoaded()
    }

    /**
     * Only this callback finishes the flow. Any code other than BillingResponseCode.OK leaves the
     * screen open and logs nothing.
     */
    override fun onAcknowledged(code: Int) {
        super<PurchaseListener>.onAcknowledged(code)
        if(code == BillingClient.BillingResponseCode.OK){
            // The work is moved onto the main dispatcher because it calls finish() and posts to
            // the event bus.
            lifecycleScope.launch(Dispatchers.Main) {
                // The type label comes from productId at acknowledgement time: ".1" is yearly,
                // ".2" is monthly and anything else is weekly. If the user picks another card
                // while a purchase is pending, the logged type follows the new selection.
                AnalyticsLogger.trackClick(
                    "subscribes",
                    "content",
                    "buy_success",
                    "type",
                    when(productId){
                        "com.obtetro.pixelart.subscription.1" -> {
                            "yearly"
                        }
                        "com.obtetro.pixelart.subscription.2" -> {
                            "monthly"
                        }
                        else -> {
                            "weekly"
                        }
                    },
                    "item_id",
                    productId
                )

                // 订阅成功时，发送成功的消息
                EventBusHelper.getInstance().post(OpenSubSuccessEvent())
                // The screen closes only after the success event is posted.
                finish()
            }
        }
    }

    /**
     * A billing disconnect also just passes to the interface default, with no retry here.
     */
    override fun onDisconnected() {
        super<PurchaseListener>.onDisconnected()
    }
}
