/*
 * MainActivity hosts four tab fragments in a pager and wires up ads, billing, a one-time
 * notification permission request and push-notification routing. initViews looks up the pager, tab
 * layout and root view, and initListeners dereferences them with !!, so initViews must run first.
 * Push extras arrive through onCreate's intent or onNewIntent, and both go through parsePushIntent
 * and then handlePushType. The rate-us popup is checked each time the window gains focus and is
 * shown only at fixed work counts. Back presses close popups before the activity offers an exit
 * confirmation.
 */
package com.obtetro.sandboxdemo.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.calvofen.by.wallpaper.module_api.bean.AliPushBean
import com.calvofen.by.wallpaper.module_api.bean.FourInOne
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtetro.sandboxdemo.App
import com.obtetro.sandboxdemo.R
import com.obtetro.sandboxdemo.adManager.KKSDKManager
import com.obtetro.sandboxdemo.baseMvp.AbsAdvRelatedActivity
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils
import com.obtetro.sandboxdemo.fragment.challengeFragment.ChallengeFragment
import com.obtetro.sandboxdemo.fragment.import_.CreateFragment
import com.obtetro.sandboxdemo.fragment.library.LibraryFragment
import com.obtetro.sandboxdemo.fragment.myWork.MyWorkPageFragment
import com.obtetro.sandboxdemo.pay.PurchaseUtil
import com.obtetro.sandboxdemo.view.NoScrollViewPager
import com.priletec.ads.AdController
import com.yalantis.ucrop.UCrop
import java.io.File
import app.analytics.AnalyticsLogger
import app.analytics.CameraUtils
import app.analytics.DailyNotifyHelper as NotificationHelper
import app.wallpaper.viewmodel.AdRuleViewModel as MainViewModel
import app.prefs.PixelArtPreferences
import app.util.NoopLogger
import ui.dialog.RemoveAdsDialog
import interceptor.BackPressInterceptor
import permissions.RxPermissions

class MainActivity : AbsAdvRelatedActivity(), View.OnClickListener, PurchaseUtil.PurchaseListener {

    private var viewPager: NoScrollViewPager? = null
    private var tabLayout: TabLayout? = null

    private var rootLayout: ConstraintLayout? = null

    /**
     * Set by startCrop to the file uCrop writes into, then read when the crop result comes back.
     */
    private var cropFile: File? = null

    private var popupWindow: PopupWindow? = null
    private var popupContent: RelativeLayout? = null
    private var removeAdsPopup: PopupWindow? = null
    /**
     * Records the type of the last push parsed from an intent, from either the JSON payload or the
     * plain extras.
     */
    private var pushType: String? = null

    /**
     * Order matters: index 0 to 3 must match the tab positions used by TabChangeListener and
     * setupTabIcons.
     */
    private var fragments: MutableList<Fragment> = ArrayList()

    private val viewModel2: MainViewModel by viewModels()

    /**
     * Maps tab positions to page names for page-view analytics; positions outside 0 to 3 are
     * ignored, and reselecting or leaving a tab logs nothing.
     */
    class TabChangeListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            when (tab.position) {
                0 -> AnalyticsLogger.trackPvBegin("library")
                1 -> AnalyticsLogger.trackPvBegin("create")
                2 -> AnalyticsLogger.trackPvBegin("challenge")
                3 -> AnalyticsLogger.trackPvBegin("me")
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

    }

    companion object {
        @JvmStatic
        fun launch(context: Context, type: String?, newHotTabType: String?, defaultText: String?, extraMap: String?, openType: String?, categoryId: String?) {
            // The extra keys here are the ones parsePushIntent reads back; "imageUrl" is not set
            // here, so pushes started through launch parse an empty image URL.
            val intent = Intent(context, MainActivity::class.java)
                            .putExtra("type", type)
                            .putExtra("newHotTabType", newHotTabType)
                            .putExtra("defaultText", defaultText)
                            .putExtra("extraMap", extraMap)
                            .putExtra("openType", openType)
                            .putExtra("categoryId", categoryId)
            context.startActivity(intent)
        }
    }

    //检测 rate us ，dialog 展示
    private fun checkRateUsDialog() {
        // Only counts of exactly 1 or 10 do anything; a count of 5, for example, falls through the
        // when without showing a popup.
        val starColoringInfoBean = GreenDaoUtils.queryStarColoringInfoBean()
        if (!starColoringInfoBean.showRateUsFinish) {
            when (starColoringInfoBean.showRateUsCount) {
                1 -> {
                    if (!starColoringInfoBean.showRateUsWindowForOneWork) {
                        // The flag is set before showing, so later focus changes at the same count
                        // skip the popup.
                        starColoringInfoBean.showRateUsWindowForOneWork = true
                        showRateUsPopup()
                    }
                }
                10 -> {
                    if (!starColoringInfoBean.showRateUsWindowForTenWork) {
                        starColoringInfoBean.showRateUsWindowForTenWork = true
                        showRateUsPopup()
                        // After the tenth-work prompt, the finish flag makes the outer check skip
                        // everything on later calls.
                        starColoringInfoBean.showRateUsFinish = true
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun initListeners() {
        // Fragments must be added before setupViewPager, because the adapter reads the list live
        // for getItem and getCount.
        KKSDKManager.getInstanceLazy().initAds(this, false)
        fragments.add(LibraryFragment.newInstance())
        fragments.add(CreateFragment.newInstance())
        fragments.add(ChallengeFragment.newInstance())
        fragments.add(MyWorkPageFragment.newInstance())

        //初始化 Adapter
        setupViewPager(viewPager!!)
        // setupWithViewPager creates one tab per adapter page, so setupTabIcons must come after it
        // to find four tabs.
        tabLayout!!.setupWithViewPager(viewPager)
        setupTabIcons(tabLayout!!)

        tabLayout?.addOnTabSelectedListener(TabChangeListener())

        //解析推送通知打开app
        val intent = getIntent()
        val pushData = parsePushIntent(intent)
        // Handles the push that launched the activity; later pushes arrive through onNewIntent.
        pushData?.let { (type, openType, categoryId, imageUrl) -> handlePushType(type, openType, categoryId, imageUrl) }

        viewModel2.initLaunchState()
        viewModel2.requestAdRule()
        //查询是否已经购买 Remove Ads
        removeAdsViewModel().queryGoods("GOODS_ID_REMOVE_ADS")
    }

    override fun initData() {
        // Each emitted pair holds a goods id and its purchase record; only the remove-ads count is
        // pushed into the app-wide LiveData.
        removeAdsViewModel().boughtGoods.observe(this) {
            if (it.first == "GOODS_ID_REMOVE_ADS") {
                App.getInstance().getRemoveAdsLiveData().value = it.second.goodsNum
            }
        }
    }

    override fun initViews() {
        // Disables the base class's event bus handling for this screen.
        eventBusEnabled = false
        immersiveStateBar(false)
        initAds()
        viewPager = findViewById(R.id.main_view_pager)
        tabLayout = findViewById(R.id.main_tab_layout)
        rootLayout = findViewById(R.id.main_root_layout)
        PurchaseUtil.initBilling(this, this)
        if (!PixelArtPreferences.requestedNotificationPermissiom) {
            if (!NotificationHelper.isEnabled(this)) {
                // The flag is set before the request, so a denial is not followed by another
                // prompt on later launches.
                PixelArtPreferences.requestedNotificationPermissiom = true
                viewModel2.addDisposable(
                    RxPermissions(this)
                        .request(Manifest.permission.POST_NOTIFICATIONS).subscribe(
                            { granted: Boolean ->
                                if (granted) {
                                    NoopLogger.logVerbose(logTag, "POST_NOTIFICATIONS = $granted")
                                }
                            },
                            {
                            }))
            }
        }
    }

    fun setCurrentPage(page: Int) {
        viewPager?.currentItem = page
    }

    private fun showExitDialog() {
        if (!this.isFinishing) {
            AlertDialog.Builder(this).setNegativeButton(getString(R.string.btn_cancel)) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
            }.setPositiveButton(getString(R.string.btn_confirm)) { dialogInterface: DialogInterface, i: Int ->
                    dialogInterface.dismiss()
                    // The confirm button ends the whole process, not just this activity.
                    System.exit(0)
            }.setMessage(getString(R.string.exit_app))
                    .create().show()
        }
    }


    private fun initAds() {
        AdController.instance().init(this, object : AdController.MediationListener {
            override fun onInitSucceed() {
                NoopLogger.logVerbose(logTag, "AdController onInitSucceed")
            }

            override fun onFailed(s: String?) {
                NoopLogger.logVerbose(logTag, "AdController onFailed $s")
            }
        })
    }

    private fun setupTabIcons(tabLayout: TabLayout) {
        for (index in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(index)
            tab?.let {
                // Each tab gets its own inflated view; the icons set here are the unselected
                // variants.
                val tabView: View = View.inflate(this, R.layout.layout_tab_pager_item, null)
                val tabIcon: ImageView = tabView.findViewById(R.id.tab_pager_image)
                val tabTitle: TextView = tabView.findViewById(R.id.tab_pager_text)

                when (index) {
                    0 -> {
                        tabIcon.setImageResource(R.drawable.ic_library_unselected)
                        tabTitle.text = getString(R.string.icon_title_library)
                    }
                    1 -> {
                        tabIcon.setImageResource(R.drawable.ic_import_unselected)
                        tabTitle.text = getString(R.string.icon_title_create)
                    }
                    2 -> {
                        tabIcon.setImageResource(R.drawable.ic_challenge_unselected)
                        tabTitle.text = getString(R.string.icon_title_challenge)
                    }
                    else -> {
                        tabIcon.setImageResource(R.drawable.ic_artpad_unselected)
                        tabTitle.text = getString(R.string.icon_title_profile)
                    }
                }

                tab.customView = tabView

            }
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        // With four fragments, a limit of 4 keeps every page alive, and
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible one.
        viewPager.offscreenPageLimit = 4
        val adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }
        viewPager.adapter = adapter
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The popup's background content also dismisses it, so tapping outside the buttons
            // closes it.
            R.id.rate_push_content -> dismissPopup()
            R.id.rate_push_close -> dismissPopup()
            R.id.rate_push_us -> {
                //直接跳转到 Google Play store 对该应用进行评价
                try {
                    var uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    var intent = Intent(Intent.ACTION_VIEW, uri)
                    // Restricting the intent to the Play Store package fails with an exception
                    // when that app is absent; the catch then opens the same URL with any handler.
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                } catch (error: Exception) {
                    var uri = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }

                // Both the store path and the fallback path close the popup.
                dismissPopup()
            }
            R.id.privacy_policy_tv -> {
                val uri: Uri = Uri.parse("http://docs.example/pixelart/doc/PrivacyPolicy.html")
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            else -> {
            }
        }
    }

    private fun dismissPopup() {
        popupWindow?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    private fun showRateUsPopup() {
        // The popup is built once and reused; click listeners on its buttons are attached only on
        // that first build.
        if (popupWindow == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.rate_us_layout, null)
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            popupContent = view.findViewById(R.id.rate_push_content)
            view.findViewById<View>(R.id.rate_push_us).setOnClickListener(this)
            view.findViewById<View>(R.id.rate_push_close).setOnClickListener(this)
        }
        popupContent!!.setOnClickListener(this)
        popupWindow!!.animationStyle = R.style.rate_us_dialog_anim
        // Clipping is disabled so the full-screen popup can draw over areas outside the window's
        // normal bounds.
        popupWindow!!.isClippingEnabled = false
        // Anchored to rootLayout, which initViews sets; the popup fills the screen at offset 0,0.
        popupWindow!!.showAtLocation(rootLayout, Gravity.NO_GRAVITY, 0, 0)
    }

    override fun onSkuPurchased(skuId: String, code: Int) {
        super.onSkuPurchased(skuId, code)
        when (skuId) {
            "com.obtetro.pixelart.remove.ads" -> {
                // A code of 0 is treated as a successful purchase and logged with the remove-ads
                // window as its source.
                if (code == 0) {
                    AnalyticsLogger.trackClick("removeads", "content", "buy_success", "source", "removeads_window")
                }
            }
        }
    }

    /**
     * 返回事件
     * */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (BackPressInterceptor.getInstance().shouldIntercept()) {
                // Returning false leaves the back event unconsumed whenever the interceptor asks
                // for it, before any popup handling.
                return false
            }
            if (popupWindow != null && popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
                // Consuming the event here keeps the exit dialog from appearing while the rate-us
                // popup is being closed.
                return true
            } else {
                removeAdsPopup?.let { if (it.isShowing) { it.dismiss(); return false } }
                // Reached only when neither popup is showing; the method then returns false after
                // showing the dialog.
                showExitDialog()
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 订阅 activity result 事件
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 6001 crops the capture held by CameraUtils.photoUri. 6002 crops the Uri returned
        // in the result data.
        if (requestCode == 6001 && resultCode == RESULT_OK) {
            startCrop(CameraUtils.photoUri)
        }
        if (resultCode == RESULT_OK && requestCode == 6002 && data != null) {
            startCrop(data.data)
        }
        // If cropFile is null, the fallback path points to SampleCropImage.png in filesDir, the
        // same file startCrop writes to.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            NoopLogger.logVerbose(logTag, "onActivityResult = ${cropFile?.absolutePath}")
            ImageResetActivity.launch(this, cropFile?.absolutePath ?: "${filesDir.absolutePath}${File.separator}SampleCropImage.png")
        }
    }


    private fun startCrop(data: Uri?) {
        // A null Uri, such as a gallery result without data, skips cropping entirely.
        data?.let {
            try {
                // Every crop writes to the same fixed file, so each new crop replaces the previous
                // result.
                cropFile = File(filesDir, "SampleCropImage.png")
                NoopLogger.logVerbose(logTag, "startCropImage = ${cropFile?.absolutePath}")
                val destUri: Uri = Uri.fromFile(cropFile)
                // The crop is locked to a square, and its output is limited to 1000 by 1000 pixels
                // and saved as PNG.
                UCrop.of(it, destUri)
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(1000, 1000)
                        .withOptions(UCrop.Options()
                                .apply {
                                    setMaxBitmapSize(1080)
                                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                                    setHideBottomControls(true)
                                }
                        ).start(this)
            } catch (e: NullPointerException) {
                NoopLogger.logDebugMessage(logTag, "error = ${e.message}")
            }
        }
    }

    private fun parsePushIntent(i: Intent): FourInOne<String, String, String, String>? {
        val payload = i.getStringExtra("extraMap")
        // The JSON payload takes precedence; when it is present but has an empty type, the method
        // returns null without falling back to the plain extras.
        if (!payload.isNullOrEmpty()) {
            // Gson throws on malformed JSON, so a bad payload fails here instead of returning
            // null.
            val apb = Gson().fromJson(payload, AliPushBeanTypeToken().type) as AliPushBean
            if (apb.type.isNullOrEmpty()) {
                return null
            }
            pushType = apb.type
            // Missing optional fields become empty strings, so a payload with type "dailyPush" and
            // no other fields yields ("dailyPush", "", "", "").
            return FourInOne(apb.type!!, apb.openType ?: "", apb.categoryId ?: "", apb.imageUrl ?: "")
        } else {
            val type = i.getStringExtra("type")
            if (!type.isNullOrEmpty()) {
                pushType = type
                val openType = i.getStringExtra("openType") ?: ""
                val categoryId = i.getStringExtra("categoryId") ?: ""
                val imageUrl = i.getStringExtra("imageUrl") ?: ""
                return FourInOne(type, openType, categoryId, imageUrl)
            }
        }
        // Reached when neither the payload nor the "type" extra is present, meaning the intent was
        // not opened from a push.
        return null
    }

    private fun handlePushType(type: String, openType: String, categoryId: String?, imageUrl: String) {
        // The tap is logged for every parsed push, including types that lead to no screen.
        AnalyticsLogger.trackClick("push", "content", "tap_enter")
        when (type) {
            "dailyNewPicture" -> {
            }
            "dailyPush" -> {
            }
            "collectNewPicture" -> TopicHistoryActivity.start(this, "", categoryId ?: return)
        }
    }


    /**
     * Gives Gson the AliPushBean type for parsing the push payload.
     */
    class AliPushBeanTypeToken : TypeToken<AliPushBean?>() {}

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.getBooleanExtra("KEY_INTENT_SHOW_REMOVE_ADV", false)) {
            RemoveAdsDialog.newInstance().apply {
                setOpenCallback {
                    // Billing is initialized again before the purchase starts from the dialog's
                    // callback.
                    PurchaseUtil.initBilling(this@MainActivity, this@MainActivity)
                    this@MainActivity.startPurchase("com.obtetro.pixelart.remove.ads", "removeads_window")
                }
            }.show(supportFragmentManager, "RemoveAdvDialogFragment")
        }
        // Push extras are parsed on every new intent, independent of the remove-ads flag.
        val pushData = parsePushIntent(intent)
        pushData?.let { (type, openType, categoryId, imageUrl) -> handlePushType(type, openType, categoryId, imageUrl) }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Runs on every focus gain, such as returning from another screen; the flags in
            // checkRateUsDialog keep the popup from repeating.
            checkRateUsDialog()
        }
    }
}
