/*
 * Builds the settings screen. Each row is wired either to the shared onClick dispatcher or to its
 * own listener, and initViews reads the starting state of toggles and icons from preferences, the
 * GreenDao record and DailyNotifyHelper. Purchases go through PurchaseUtil, and initViews
 * registers this activity with it as the listener. Most billing callbacks at the bottom only
 * delegate to their inherited versions; a successful remove-ads purchase also logs an analytics
 * event. Vibration changes are written to the database at once, and the daily-notify icon is
 * re-read on every resume.
 */
package com.obtetro.sandboxdemo.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope

import app.analytics.AnalyticsLogger
import app.analytics.DailyNotifyHelper
import app.prefs.PixelArtPreferences
import app.util.setVisibleOrGone

import billing.GoogleBillingManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.App
import com.obtetro.sandboxdemo.baseMvp.BaseActivity
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils
import com.obtetro.sandboxdemo.pay.PurchaseUtil

import kotlinx.coroutines.launch

/**
 * Acts as its own click listener and billing listener, so the same instance is passed to
 * PurchaseUtil.initBilling for the callbacks below to be reached.
 */
class SettingActivity : BaseActivity(), View.OnClickListener,PurchaseUtil.PurchaseListener{

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initViews() {
        eventBusEnabled = false

        findViewById<AppCompatTextView>(R.id.tvVersion).text = "V 3.2.1"

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvRemoveAdvKey).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvRestorePurchaseKey).setOnClickListener(this)
        // The checkbox is set from the stored record before its change listener is attached on the
        // next line, so this first assignment does not trigger a database write.
        findViewById<AppCompatCheckBox>(R.id.cbVibration).isChecked = GreenDaoUtils.queryStarColoringInfoBean().isOpenVibration
        findViewById<AppCompatCheckBox>(R.id.cbVibration).setOnCheckedChangeListener(this@SettingActivity::onVibrationToggled)
        findViewById<AppCompatTextView>(R.id.tvProKey).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.cbDailyUpdateNotify).isSelected = DailyNotifyHelper.isEnabled(this)
        // The click only flips the stored setting through DailyNotifyHelper; the icon's selected
        // state is set once above and re-read in onResume.
        findViewById<AppCompatImageView>(R.id.cbDailyUpdateNotify).setOnClickListener {
            DailyNotifyHelper.toggle(this)
        }
        findViewById<AppCompatTextView>(R.id.tvRateUsKey).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvPrivacyPolicyKey).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvTermsOfUse).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btnRemoveAdv).setOnClickListener(this)
        // This button and the copy-device-id button are wired to onClick but hidden here, so their
        // branches only run once these visibility calls are changed.
        findViewById<AppCompatButton>(R.id.btnRemoveAdv).setVisibleOrGone(false)
        findViewById<AppCompatButton>(R.id.btnRemoveAdv).text = "去广告会员去除 "+PixelArtPreferences.removeAdv
        findViewById<AppCompatButton>(R.id.btnCopyDeviceId).setVisibleOrGone(false)
        findViewById<AppCompatButton>(R.id.btnCopyDeviceId).setOnClickListener(this)
        // Registration happens during initViews, before any purchase or restore can be started
        // from onClick.
        PurchaseUtil.initBilling(this,this@SettingActivity)
        // Picks the icon from the subscription flag: for example isSubscribed false selects
        // img_im_vip_white_un, true selects img_im_vip_white.
        findViewById<AppCompatImageView>(R.id.ivProBack).setImageResource(if (!PixelArtPreferences.isSubscribed)  R.drawable.img_im_vip_white_un else R.drawable.img_im_vip_white)
        // The remove-ads price is read once here, from whatever PurchaseUtil returns at this
        // moment.
        findViewById<AppCompatTextView>(R.id.tvRemoveAdvValue).text = PurchaseUtil.getDefaultPrice(skuId = "com.obtetro.pixelart.remove.ads")
    }

    /**
     * Sets the flag on the queried record, then persists it with updateStarColoringInfoBean();
     * buttonView is not used.
     */
    private fun onVibrationToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        GreenDaoUtils.queryStarColoringInfoBean().isOpenVibration = isChecked
        GreenDaoUtils.updateStarColoringInfoBean()
    }

    override fun initListeners() {

    }

    override fun initData() {

    }

    /**
     * Dispatches by view id; a null view or an id with no branch passes through the when with no
     * effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvRemoveAdvKey -> {
                // A purchase is started only when the preference says remove-ads is not owned yet;
                // otherwise only a toast is shown.
                if (!PixelArtPreferences.removeAdv) {
                    startPurchase("com.obtetro.pixelart.remove.ads")
                }else {
                    Toast.makeText(this, R.string.removeAdvYet, Toast.LENGTH_SHORT).show()
                }
            }
            R.id.tvProKey -> {
                // ProActivity is opened with the source "settings" only for non-subscribers;
                // subscribers just get a toast.
                if (!PixelArtPreferences.isSubscribed) {
                    ProActivity.start(this, "settings")
                } else{
                    Toast.makeText(this, R.string.proYet, Toast.LENGTH_SHORT).show()
                }
            }
            R.id.tvRestorePurchaseKey ->{
                // Launched in lifecycleScope, so the coroutine is cancelled when this activity is
                // destroyed.
                lifecycleScope.launch{
                    PurchaseUtil.restorePurchases()
                }
            }
            R.id.tvRateUsKey -> {
                // First targets the Play Store app explicitly; if startActivity throws, the same
                // store URL is opened by any app that can view it.
                try {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                } catch (e: Exception) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            R.id.tvPrivacyPolicyKey -> {
                val url = "http://privacy.example/docs/Privacy%20Policy.html"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            R.id.tvTermsOfUse -> {
                val url = "http://terms.example/docs/Terms%20of%20Service.html"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
            R.id.btnRemoveAdv -> {
                GoogleBillingManager.restorePurchases()
                Toast.makeText(this, "删除去广告会员完成，请等待5s杀死APP后重新打开", Toast.LENGTH_LONG).show()
            }
            R.id.btnCopyDeviceId -> {
                // Copies App.deviceId as plain text with an empty label.
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", App.deviceId)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Like the other billing callbacks below except onSkuPurchased, this override only delegates
     * to the inherited implementation.
     */
    override fun onPurchaseConsumed(
        sku: String,
        token: String?,
        code: Int,
        status: Int
    ) {
        super.onPurchaseConsumed(sku,token,code,status)
    }

    override fun onResume() {
        super.onResume()
        // Uses ?. so a missing view is tolerated; re-reading on each resume picks up changes made
        // while this screen was not in front.
        findViewById<AppCompatImageView>(R.id.cbDailyUpdateNotify)?.isSelected = DailyNotifyHelper.isEnabled(this)
    }

    override fun onPurchasesVerified(purchases: List<Purchase>) {
        super.onPurchasesVerified(purchases)
    }

    override fun onPurchaseError(code: Int, message: String) {
        super.onPurchaseError(code,message)
    }

    override fun onSkuPurchased(skuId: String, code: Int) {
        super.onSkuPurchased(skuId,code)
        // Analytics fire only for the remove-ads SKU with an OK response; other SKUs or failed
        // codes log nothing beyond the inherited handling.
        if(skuId == "com.obtetro.pixelart.remove.ads" && code == BillingClient.BillingResponseCode.OK)
            AnalyticsLogger.trackClick("removeads", "content", "buy_success", "source", "settings")
    }

    override fun onConnectionFailed(code: Int) {
        super.onConnectionFailed(code)
    }

    override fun onProductDetailsLoaded() {
        super.onProductDetailsLoaded()
    }

    override fun onAcknowledged(code: Int) {
        super.onAcknowledged(code)
    }

    override fun onDisconnected() {
        super.onDisconnected()
    }

    override fun onConsumeResult(code: Int) {
        super.onConsumeResult(code)
    }

    override fun onReady() {
        super.onReady()
    }

    override fun onPurchaseStateInvalid(code: Int) {
        super.onPurchaseStateInvalid(code)
    }
}
