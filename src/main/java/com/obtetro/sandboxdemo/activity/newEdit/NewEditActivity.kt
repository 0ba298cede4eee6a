/*
 * Hosts the colouring screen for one picture. It reads a resource id and an ad position from its
 * intent and asks PixelDrawViewModel to load the picture, then passes the loaded PixelBlockResult
 * to PixelViewNewTool, NumViewNewTool and a horizontal ColorBlockAdapter palette. Palette taps and
 * finished colours move the shared currentColorIndex, and each selection goes to both canvases and
 * the adapter together. Hint, bucket and bomb props are kept as counts plus a mode value; running
 * out opens RewardPropsFragment, where a rewarded ad grants one more. Saving goes through
 * saveUserColorProperty, and the view model's LiveData then drives the spinner, the quit path or
 * the finish screen.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.airbnb.lottie.LottieAnimationView
import com.calvofen.by.wallpaper.module_api.bean.BeanResourceContentsDBM
import com.calvofen.by.wallpaper.module_api.bean.GoodsBoughtBean
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.AllGoodsActivity
import com.obtetro.sandboxdemo.activity.MainActivity
import com.obtetro.sandboxdemo.baseMvp.AbsAdvRelatedActivity
import com.obtetro.sandboxdemo.bean.ColorBlockBean
import com.obtetro.sandboxdemo.bean.StarColoringInfoBean
import com.obtetro.sandboxdemo.bean.UserEventBean
import com.obtetro.sandboxdemo.databaseAPI.dao.GreenDaoUtils
import com.obtetro.sandboxdemo.fragment.RewardPropsFragment
import com.obtetro.sandboxdemo.view.AnimatorView
import com.obtetro.sandboxdemo.view.BaseColorListView
import com.obtetro.sandboxdemo.view.CustomImageView
import com.obtetro.sandboxdemo.view.NumViewNewTool
import com.obtetro.sandboxdemo.view.PixelViewNewTool
import com.obtetro.sandboxdemo.view.PropsStatusView
import app.prefs.PixelArtPreferences
import app.analytics.AnalyticsLogger
import common.LowEndDevice
import common.PixelBlockResult
import app.callback2.PropsUseListener
import nl.dionsegijn.konfetti.KonfettiView
import app.pixel.PixelDrawViewModel
import ads.AdManager
import adapter.ColorBlockAdapter
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.wallpaper.viewmodel.GoodsBoughtViewModel
import eventbus.EventBusHelper
import callback.IColorOnClick
import app.util.NoopLogger
import app.util.isSameDay
import app.util.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewEditActivity : AbsAdvRelatedActivity(), View.OnClickListener,
    PropsStatusView.OnPropsUseClickListener, PropsUseListener {

    /**
     * Both counters are only ever set back to 0 here: on resume, and when the remaining-cell count
     * shown in diffCountView changes.
     */
    private var rewardCounterA: Int = 0
    private var rewardCounterB = 0
    private var disposable: io.reactivex.disposables.Disposable? = null

    /**
     * Bought amounts of each prop, as last reported by onGoodsBought; the usable count adds the
     * free allowance from PixelArtPreferences on top.
     */
    var hintCount = 0
    var bucketCount = 0
    var bombCount = 0

    /**
     * Five palette colours read in initViews, from which one is picked at random for the
     * encouragement text.
     */
    private var paletteColor0: Int = 0
    private var paletteColor1: Int = 0
    private var paletteColor2: Int = 0
    private var paletteColor3: Int = 0
    private var paletteColor4: Int = 0

    /**
     * initViews picks one of these three at random, since (Math.random() * 3).toInt() is always 0,
     * 1 or 2.
     */
    private val encourageTexts = arrayOf("GREAT", "BEAUTIFUL", "WELL DONE")
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Colour index remembered when bucket or bomb mode starts; selectFirstColorBlock tries to
     * return to this colour when the mode ends.
     */
    private var lastSelectedIndex = 0
    private var progressMax = 100

    private val coloringViewModel: PixelDrawViewModel by viewModels()
    val repository: GoodsBoughtViewModel by viewModels()

    /**
     * Read lazily from the intent, so it is only looked up when an analytics event first needs it;
     * a missing extra becomes an empty string.
     */
    private val pageSource by lazy {
        intent.getStringExtra("KEY_INTENT_PAGE_SOURCE") ?: ""
    }

    /**
     * Chooses which interstitial rule showContentInterstitial applies; it starts from the intent
     * and becomes "quit_pic" once the picture is left.
     */
    private var advPosition = "enter_pic"

    private var enabled = true
    private var vibrator: Vibrator? = null

    // 100 = normal, 101 = bucket mode, 102 = bomb mode
    var mPropsMode: Int by ToolSelectionObserver(100, this)
    /**
     * The -1 start values are replaced in initViews by the real counts; each assignment goes
     * through its observer delegate, which receives this activity.
     */
    private var mColoringPropsFindNum: Int by FindCountObserver(-1, this)
    @get:JvmName("getBucketNum")
    var mColoringPropsBucketNum: Int by BucketCountObserver(-1, this)
    @get:JvmName("getBombNum")
    var mColoringPropsBombNum: Int by BombCountObserver(-1, this)

    /**
     * Cache for findViewCached, keyed by view id.
     */
    private val viewCache12 = mutableMapOf<Int, View?>()
    /**
     * Only successful lookups are cached, so a view that does not exist yet (such as the retry
     * pane inside the ViewStub) is searched again on every later call until it appears.
     */
    fun findViewCached(@IdRes id: Int): View? {
        var view = viewCache12[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache12[id] = view
            }
        }
        return view
    }

    override fun getLayoutId(): Int = R.layout.activity_new_edit_main

    private var constraintLayout: ConstraintLayout? = null

    private var pixelView: PixelViewNewTool? = null

    private var numView: NumViewNewTool? = null
    private var customImageView: CustomImageView? = null
    private var konfettiView: KonfettiView? = null
    private var lottieView: LottieAnimationView? = null
    private var encourageView: TextView? = null
    private var adContainer: FrameLayout? = null
    private var diffCountView: TextView? = null

    private var linearLayout: LinearLayout? = null
    private var imageView: ImageView? = null
    private var textView: TextView? = null

    /**
     * Set from the intent first, then replaced by the id of the loaded content in onLoadSuccess.
     */
    private var resId = ""
    private var pageData: ResourceTemplateInfo? = null
    /**
     * Cleared by each path that leaves the screen on purpose (quit, finish, error back), so
     * onPause does not start another save while the activity is closing.
     */
    private var shouldSaveOnPause = true

    /**
     * Holds the prop type between asking for a rewarded ad and the ad's reward callback, which
     * reads it back.
     */
    private var rewardPropsType = 0

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            fileName: String?,
            enterTabPosition: Int,
            startWithReward: Boolean,
            resId: String = "",
            pageSource: String = "",
            advPosition: String = "enter_pic"
        ) {
            val intent = Intent(context, NewEditActivity::class.java).apply {
                putExtra("KEY_INTENT_EDIT_RES_ID", resId)
                putExtra("file_name", fileName)
                putExtra("enter_tab_position", enterTabPosition)
                putExtra("start_with_reward", startWithReward)
                putExtra("KEY_INTENT_PAGE_SOURCE", pageSource)
                putExtra("KEY_INTENT_ADV_POSITION", advPosition)
            }
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        // Must run before anything else in setup so the base class knows this screen does not take
        // part in its event bus handling.
        eventBusEnabled = false

        intent?.let { i ->
            resId = i.getStringExtra("KEY_INTENT_EDIT_RES_ID") ?: ""
            advPosition =
                i.getStringExtra("KEY_INTENT_ADV_POSITION") ?: "enter_pic"
        }

        // Start of the timed editing session reported as edit_time in the finish and back events.
        startEditPageTimestamp = System.currentTimeMillis()

        // The spinner stays visible until onLoadSuccess or onLoadError hides it.
        findViewCached(R.id.progress_bar)?.setVisibleOrGone(true)

        constraintLayout = findViewById(R.id.cl_bottom_pane)
        pixelView = findViewById(R.id.view_pixel)
        numView = findViewById(R.id.view_num)
        numView?.setOnUsePropsChangeListener(this)
        numView?.setAnimatorView(findViewCached(R.id.animatorView) as AnimatorView?)
        findViewCached(R.id.ivBack)?.setOnClickListener(this)
        customImageView = findViewById(R.id.view_custom)
        konfettiView = findViewById(R.id.konfetti_view)
        konfettiView?.visibility = View.GONE
        lottieView = findViewById(R.id.lottieView)
        // When the Lottie animation ends, the view hides itself and drops its click listener, so a
        // finished animation cannot be tapped.
        lottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (lottieView != null) {
                    lottieView!!.visibility = View.GONE
                    lottieView!!.setOnClickListener(null)
                }
            }
        })
        linearLayout = findViewById(R.id.ll_edit_tips)
        imageView = findViewById(R.id.iv_anim_finger)
        textView = findViewById(R.id.tv_progress)

        adContainer = findViewById(R.id.bannerContainer)
        diffCountView = findViewById(R.id.tvDiffCount)

        encourageView = findViewById(R.id.tvEncourage)
        val textIndex = (Math.random() * 3).toInt()
        encourageView?.text = encourageTexts[textIndex]
        val resources = resources
        paletteColor0 = resources.getColor(R.color.palette_color_0)
        paletteColor1 = resources.getColor(R.color.palette_color_1)
        paletteColor2 = resources.getColor(R.color.palette_color_2)
        paletteColor3 = resources.getColor(R.color.palette_color_3)
        paletteColor4 = resources.getColor(R.color.palette_color_4)
        val randomColors = intArrayOf(
            paletteColor0, paletteColor1, paletteColor2,
            paletteColor3, paletteColor4
        )
        // Index 0 to 4, one per entry of randomColors.
        val colorIndex = (Math.random() * 5).toInt()
        encourageView?.setTextColor(randomColors[colorIndex])

        customImageView?.setTouch(false)
        // Tapping the overlay picture picks that colour through selectColorBlock, which removes it
        // from the palette and moves on to the next one, and fades the overlay out over 400 ms.
        customImageView?.setIColorOnClick(object : IColorOnClick {
            override fun onColorClick(count: Int, color: Int) {
                selectColorBlock(count)
                customImageView?.setStartAnim(false)
                customImageView?.animate()
                    ?.alpha(0f)
                    ?.setDuration(400)
                    ?.setInterpolator(DecelerateInterpolator())
                    ?.start()
            }

            override fun onColorChanged(count: Int, color: Int, mode: Int) {}

            override fun onColorEnd(x: Int, y: Int, color: Int) {}
        })

        val isHighEnd = !LowEndDevice.isLowEnd()
        this.setupAdBanner(isHighEnd)

        findViewCached(R.id.btnPaintAll)?.apply {
            setVisibleOrGone(false)
            setOnClickListener(this@NewEditActivity)
        }

        (findViewCached(R.id.psvFind) as PropsStatusView?)?.setOnPropsUseClickListener(this)
        (findViewCached(R.id.psvBucket) as PropsStatusView?)?.setOnPropsUseClickListener(this)
        (findViewCached(R.id.psvBomb) as PropsStatusView?)?.setOnPropsUseClickListener(this)

        (findViewCached(R.id.ivCoupon) as AppCompatImageView).setOnClickListener(this)

        // Subscribers get one of each prop, so the use checks pass; others start with the free
        // counts stored in preferences. Bought counts are added later by onGoodsBought.
        val isPurchasedAll = PixelArtPreferences.isSubscribed
        mColoringPropsFindNum = if (isPurchasedAll) 1 else PixelArtPreferences.freePropsFind
        mColoringPropsBucketNum = if (isPurchasedAll) 1 else PixelArtPreferences.freePropsBucket
        mColoringPropsBombNum = if (isPurchasedAll) 1 else PixelArtPreferences.freePropsBomb

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
    }

    private fun setupAdBanner(enabled: Boolean) {}

    /**
     * Order matters: the StarColoringInfoBean has to be loaded before updateNoAdView, which
     * dereferences it with !!. The data request is sent only after the views exist.
     */
    override fun initListeners() {
        userEvnetBean = GreenDaoUtils.queryUserEvnetBean()
        loadStarColoringInfo()
        updateNoAdView()
        coloringViewModel.requestInitData(resId)

        if (LowEndDevice.isLowEnd()) {
            numView?.setCheckColorPaintCount(true)
        }
    }

    /**
     * Shows the banner unless the stored info bean says the no-ad purchase was made; with no
     * banner container in the layout nothing happens.
     */
    private fun updateNoAdView() {
        if (adContainer != null) {
            if (!starColoringInfoBean!!.isPurchaseNoAd) {
                adContainer!!.visibility = View.VISIBLE
                AdManager.getInstance().showBanner(this, adContainer)
            } else {
                adContainer!!.visibility = View.GONE
            }
        }
    }

    private fun isRewardVideoReady(): Boolean = AdManager.getInstance().hasRewardVideo(this)

    /**
     * Routes every view-model result to its handler: load success and failure, a save request, the
     * save spinner, the quit path after saving, the finish path, and prop purchases.
     */
    override fun initData() {
        coloringViewModel.initData.observe(this) { data -> onLoadSuccess(data) }
        coloringViewModel.initError.observe(this) { msg -> onLoadError(msg) }
        coloringViewModel.actionState.observe(this) { onSaveTriggered(it) }
        coloringViewModel.saveStart.observe(this) { showProgress(it) }
        coloringViewModel.saveLoading.observe(this) { onQuitPic(it) }
        coloringViewModel.saveDone.observe(this) { onFinishPic(it) }
        repository.boughtGoods.observe(this) { onGoodsBought(it) }
    }

    /**
     * The Triple carries the page data, the colouring data (which may be null) and a type value
     * that is not used here. The interstitial is checked before the palette and canvases are
     * built, and the progress bar and label both show the stored percentage.
     */
    private fun onLoadSuccess(
        data: Triple<ResourceTemplateInfo, PixelBlockResult?, Int>
    ) {
        findViewCached(R.id.progress_bar)?.setVisibleOrGone(false)
        // The retry pane exists only after an earlier load failure, so it is hidden just when it
        // is showing.
        findViewCached(R.id.clRetryAgain)?.takeIf { it.visibility == View.VISIBLE }
            ?.setVisibleOrGone(false)

        val (pageData, coloringData, type) = data
        resId = pageData.beanResourceContents.id
        this.pageData = pageData
        this.coloringData = coloringData
        colorBlocks = coloringData?.colorBlocks

        showContentInterstitial()
        initColorViewPager()
        refreshColoringViews()

        val progress = this.coloringData?.progress ?: 0
        findViewCached(R.id.pbColoring)?.let {
            it as ProgressBar
        }?.progress = progress

        findViewCached(R.id.tvProgress)?.let {
            it as AppCompatTextView
        }?.text = "$progress%"

        clickCommitData(pageData.beanResourceContents)
    }

    /**
     * The retry pane is inflated only once: after the first inflate, clRetryAgain is found and
     * cached, so later errors skip this block and reuse the pane.
     */
    private fun onLoadError(msg: String) {
        findViewCached(R.id.progress_bar)?.setVisibleOrGone(false)

        if (findViewCached(R.id.clRetryAgain) == null) {
            val stub = findViewCached(R.id.vsRetryAgain) as ViewStub?
            stub?.inflate()
            findViewCached(R.id.clRetryAgain)?.setVisibleOrGone(true)
            findViewCached(R.id.clRetryAgain)?.setOnClickListener(this)

            findViewCached(R.id.ivErrorBack)?.setOnClickListener(this)
            findViewCached(R.id.btnTryAgain)?.setOnClickListener(this)
        }
    }

    /**
     * Any action-state value, whatever its content, leads to a progress save.
     */
    private fun onSaveTriggered(isNeedTip: Boolean?) {
        saveColoringProgress()
    }

    private fun showProgress(isStartSave: Boolean?) {
        findViewCached(R.id.progress_bar)?.setVisibleOrGone(true)
    }

    /**
     * Runs after a progress save: it marks the work as changed for other screens, checks the quit
     * interstitial, and opens MainActivity once with the remove-ad flag when two or more entry
     * interstitials have been counted. Setting the counter to Int.MAX_VALUE keeps that from
     * happening again.
     */
    private fun onQuitPic(isFinish: Boolean?) {
        shouldSaveOnPause = false

        EventBusHelper.getInstance().post(WorkStatueChangeRefreshEvent(resId))

        advPosition = "quit_pic"
        showContentInterstitial()

        if (PixelArtPreferences.showRemoveAdvDialogTimes >= 2 &&
            PixelArtPreferences.showRemoveAdvDialogTimes < Int.MAX_VALUE
        ) {
            PixelArtPreferences.showRemoveAdvDialogTimes = Int.MAX_VALUE
            val intent = Intent(this, MainActivity::class.java).apply {
                putExtra("KEY_INTENT_SHOW_REMOVE_ADV", true)
            }
            startActivity(intent)
        }

        finish()
    }

    /**
     * Only a true value counts as finished; the rate-us counter is raised and written back before
     * leaving for EditFinishActivity.
     */
    private fun onFinishPic(isFinish: Boolean?) {
        if (isFinish == true) {
            AnalyticsLogger.trackFinishPic()
            // MainActivity's rate-us check counts the finished works
            GreenDaoUtils.queryStarColoringInfoBean().showRateUsCount++
            GreenDaoUtils.updateStarColoringInfoBean()
            shouldSaveOnPause = false

            EventBusHelper.getInstance().post(WorkStatueChangeRefreshEvent(resId))

            reportEditFinish()
            EditFinishActivity.start(this@NewEditActivity, resId, isFromEdit = true)
            finish()
        }
    }

    /**
     * The usable count is bought plus free; for example 2 bought hints and 1 free hint give
     * mColoringPropsFindNum = 3. Unknown goods ids are ignored.
     */
    private fun onGoodsBought(goodsBean: Pair<String, GoodsBoughtBean>) {
        val (goodsId, bean) = goodsBean
        when (goodsId) {
            "GOODS_ID_HINTS" -> {
                hintCount = bean.goodsNum
                mColoringPropsFindNum = hintCount + PixelArtPreferences.freePropsFind
            }
            "GOODS_ID_BUCKETS" -> {
                bucketCount = bean.goodsNum
                mColoringPropsBucketNum = bucketCount + PixelArtPreferences.freePropsBucket
            }
            "GOODS_ID_BOMBS" -> {
                bombCount = bean.goodsNum
                mColoringPropsBombNum = bombCount + PixelArtPreferences.freePropsBomb
            }
        }
    }

    /**
     * Index of the colour being painted, shared by the palette, both canvases and the prop modes.
     */
    private var currentColorIndex = 0
    private var coloringData: PixelBlockResult? = null

    private var colorBlocks: MutableList<ColorBlockBean>? = null
    private var colorAdapter: ColorBlockAdapter? = null

    /**
     * Builds the palette only when there are colour blocks. A tap first leaves bomb or bucket
     * mode, then changes colour only if the tapped index differs from the current one, so tapping
     * the selected colour again does nothing more.
     */
    private fun initColorViewPager() {
        val blocks = colorBlocks
        if (blocks != null && blocks.isNotEmpty()) {
            colorAdapter = ColorBlockAdapter(this, blocks) { _, block ->
                val index = block.index
                val key = block.key

                if (mPropsMode == 102) {
                    clearNumView()
                    mPropsMode = 100
                }
                if (mPropsMode == 101) {
                    resetNumView()
                    mPropsMode = 100
                }
                if (currentColorIndex != index) {
                    currentColorIndex = index
                    pixelView?.setClickNum(index)
                    pixelView?.setNewColor(key)
                    numView?.setClickNum(index)
                    numView?.setNewColor(key)
                    colorAdapter?.setSelected(index, true)
                    colorAdapter?.notifyDataSetChanged()
                }
            }

            val rv: BaseColorListView = findViewCached(R.id.rvSelectColor) as BaseColorListView
            rv.apply {
                layoutManager = LinearLayoutManager(
                    this@NewEditActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                adapter = colorAdapter
            }
            (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            colorAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Copies the loaded colouring data into the pixel canvas, starting with colour 1 selected;
     * coloringData must already be set. The pixel view takes the square size as an Int, the number
     * view takes it unconverted.
     */
    private fun setupPixelView() {
        pixelView?.apply {
            val colorData = coloringData!!
            setClickNum(1)
            setmColorBeanArrayList(colorData.colorBeanList)
            setSquareSize(colorData.squareSize.toInt())
            setBitmapFileName(colorData.bitmapFileName)
            setResId(this@NewEditActivity.resId)
            clickSquareList = colorData.clickSquareList
            setMinScale(colorData.minScale)
            setWidth(colorData.width)
            setHeight(colorData.height)
            setmColorBeanHashMap(colorData.colorBeanMap)
            setColorMapSparseIntArray(colorData.colorMapSparseIntArray)
        }
    }

    private fun setupNumView() {
        numView?.apply {
            val colorData = coloringData!!
            setClickNum(1)
            setColorBlockBeanArrayList(this@NewEditActivity.colorBlocks)
            setmColorBeanArrayList(colorData.colorBeanList)
            setSquareSize(colorData.squareSize)
            setMinScale(colorData.minScale)
            setWidth(colorData.width)
            setHeight(colorData.height)
            setmColorBeanHashMap(colorData.colorBeanMap)
            setColorMapSparseIntArray(colorData.colorMapSparseIntArray)
        }
    }

    /**
     * Called with a colour index. It searches the blocks for that index and stops at the first
     * match. If the number view reports no change, the block is removed and the first remaining
     * block becomes current. Otherwise bomb mode removes it through selectColorBlock, and normal
     * mode vibrates and shows the overlay for that colour. A false enable only clears pendingSave.
     */
    fun onColorBlockClicked(counts: Int, enable: Boolean) {
        if (enable) {
            NoopLogger.logVerbose(logTag, "index = $counts = size = ${colorBlocks?.size}")
            val blocks = colorBlocks
            if (blocks != null) {
                val iterator = blocks.iterator()
                var matched = false
                while (iterator.hasNext()) {
                    val block = iterator.next()
                    if (block.index != counts) {
                        continue
                    }
                    val isNumChanged = numView?.isChanged() ?: false
                    if (!isNumChanged) {
                        iterator.remove()
                        matched = true
                    } else {
                        if (mPropsMode == 102) {
                            selectColorBlock(counts)
                        } else {
                            vibrateOnTouch()
                            customImageView?.setCount(block.index)
                            customImageView?.setColor(block.key)
                            customImageView?.invalidate()

                            customImageView?.animate()
                                ?.alpha(1f)
                                ?.setDuration(200)
                                ?.setInterpolator(DecelerateInterpolator())
                                ?.start()

                            // The animation starts 10 ms later, after the fade-in above has begun
                            // and the invalidated overlay has been drawn with its new count and
                            // colour.
                            customImageView?.postDelayed({
                                customImageView!!.startAnimation()
                            }, 10)
                        }
                    }
                    break
                }
                // With no blocks left after the removal, only the adapter is refreshed and the
                // current index is left as it was.
                if (matched) {
                    val blocks2 = colorBlocks
                    if (blocks2 != null && blocks2.isNotEmpty()) {
                        val block = blocks2.first()
                        currentColorIndex = block.index
                        pixelView?.setClickNum(currentColorIndex)
                        pixelView?.setNewColor(block.key)
                        numView?.setClickNum(currentColorIndex)
                        numView?.setNewColor(block.key)
                        pixelView?.invalidate()
                        numView?.invalidate()
                        colorAdapter?.setSelected(currentColorIndex, true)
                        colorAdapter?.notifyDataSetChanged()
                    } else {
                        colorAdapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            pendingSave = false
        }
    }

    private var pendingSave = false

    /**
     * Uses the stored vibration setting: a 200 ms pulse at amplitude 15 through VibrationEffect on
     * API 26 and above, and the older duration-only call below that.
     */
    private fun vibrateOnTouch() {
        if (!GreenDaoUtils.queryStarColoringInfoBean().isOpenVibration) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(200, 15))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(200)
        }
    }

    /**
     * errorCode stays -1 when no rule applies (an unknown position or a non-matching pay type),
     * and then nothing is logged or shown. Otherwise a persisted counter is raised, and a null
     * result means this visit is due an ad, after which checkAdPermission gets the final say. Any
     * other value is logged as the reason for not showing.
     */
    private fun showContentInterstitial() {
        val pic_id = pageData?.beanResourceContents?.contentSnapshot?.code ?: ""
        var errorCode: Int? = -1

        when (advPosition) {
            "again_pic" -> {
                if (pageData?.isMemberPayType == true) {
                    PixelArtPreferences.resetEditInterstitialCountTimes += 1
                    // Shows on the 1st, 4th, 7th ... count, because those leave remainder 1 when
                    // divided by 3; the others are logged as 506.
                    errorCode =
                        if (PixelArtPreferences.resetEditInterstitialCountTimes % 3 == 1) {
                            null
                        } else {
                            506
                        }
                    if (errorCode == null) {
                        errorCode = checkAdPermission()
                    }
                }
            }

            "quit_pic" -> {
                if (pageData?.isOneTimePayType == true) {
                    PixelArtPreferences.quiteEditInterstitialCountTimes += 1
                    // Unlike the other positions, quitting shows on every third count (3, 6, 9
                    // ...).
                    errorCode = if (PixelArtPreferences.quiteEditInterstitialCountTimes % 3 == 0) {
                        null
                    } else {
                        506
                    }
                    if (errorCode == null) {
                        errorCode = checkAdPermission()
                    }
                }
            }

            "enter_pic" -> {
                if (pageData?.isFreePayType == true) {
                    PixelArtPreferences.intoEditInterstitialCountTimes += 1
                    // While userCreativeTime passes isSameDay, counts 1 to 3 are blocked with 504;
                    // count 4 has remainder 1 and shows. After that, as on other days, the 1st,
                    // 4th, 7th ... counts show.
                    errorCode = if (PixelArtPreferences.userCreativeTime.isSameDay()) {
                        if (PixelArtPreferences.intoEditInterstitialCountTimes <= 3) {
                            504
                        } else if (PixelArtPreferences.intoEditInterstitialCountTimes % 3 != 1) {
                            506
                        } else {
                            null
                        }
                    } else {
                        if (PixelArtPreferences.intoEditInterstitialCountTimes % 3 != 1) {
                            506
                        } else {
                            null
                        }
                    }
                    if (errorCode == null) {
                        errorCode = checkAdPermission()
                    }
                }
            }

            "doing_pic" -> {
                if (pageData?.isPaidPayType == true) {
                    PixelArtPreferences.continueEditInterstitialCountTimes += 1
                    errorCode =
                        if (PixelArtPreferences.continueEditInterstitialCountTimes % 3 == 1) {
                            null
                        } else {
                            506
                        }
                    if (errorCode == null) {
                        errorCode = checkAdPermission()
                    }
                }
            }
        }

        // Equivalent to errorCode != -1: both null and any other code get through.
        if (errorCode == null || errorCode != -1) {
            if (errorCode == null) {
                AnalyticsLogger.trackClick(
                    "ad", "content", "interstitial_location",
                    "position", advPosition, "pic_id", pic_id
                )
                // Each shown entry interstitial adds to the counter that onQuitPic checks before
                // offering ad removal; once it has been set to Int.MAX_VALUE it is left there.
                if (advPosition == "enter_pic" &&
                    PixelArtPreferences.showRemoveAdvDialogTimes < Int.MAX_VALUE
                ) {
                    PixelArtPreferences.showRemoveAdvDialogTimes += 1
                }
                showInterstitialAd(advPosition, pic_id)
            } else {
                AnalyticsLogger.trackClick(
                    "ad", "content", "interstitial_location",
                    "position", advPosition, "pic_id", pic_id,
                    "error_code", errorCode
                )
            }
        }
    }

    /**
     * Returns to the colour remembered in lastSelectedIndex if it is still in the palette,
     * otherwise to the first block. The early return happens only when colorAdapter exists;
     * without it, the first block is applied after the remembered one.
     */
    private fun selectFirstColorBlock() {
        val blocks = colorBlocks
        if (blocks != null && blocks.isNotEmpty()) {
            var targetBlock: ColorBlockBean? = null
            for (block in blocks) {
                if (block.index == lastSelectedIndex) {
                    targetBlock = block
                    break
                }
            }
            if (targetBlock != null) {
                currentColorIndex = targetBlock.index
                pixelView?.setClickNum(currentColorIndex)
                pixelView?.setNewColor(targetBlock.key)
                numView?.setClickNum(currentColorIndex)
                numView?.setNewColor(targetBlock.key)
                pixelView?.invalidate()
                numView?.invalidate()
                colorAdapter?.setSelected(currentColorIndex, true)
                colorAdapter?.let {
                    it.notifyDataSetChanged()
                    return
                }
            }
            val block = blocks.first()
            currentColorIndex = block.index
            pixelView?.setClickNum(currentColorIndex)
            pixelView?.setNewColor(block.key)
            numView?.setClickNum(currentColorIndex)
            numView?.setNewColor(block.key)
            pixelView?.invalidate()
            numView?.invalidate()
            colorAdapter?.setSelected(currentColorIndex, true)
            colorAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Removes the block with that index, if present, and selects the first block left, scrolling
     * the palette back to its start. When no blocks remain, the adapter's list is emptied and a
     * save is sent with the same flags that saveColoringFinish uses.
     */
    private fun selectColorBlock(blockIndex: Int) {
        NoopLogger.logVerbose(logTag, "index = $blockIndex")
        val blocks = colorBlocks
        if (blocks != null && blocks.isNotEmpty()) {
            for (block in blocks) {
                if (block.index == blockIndex) {
                    blocks.remove(block)
                    break
                }
            }
            if (blocks.isNotEmpty()) {
                val block = blocks.first()
                currentColorIndex = block.index
                val key = block.key
                pixelView?.setClickNum(currentColorIndex)
                pixelView?.setNewColor(key)
                numView?.setClickNum(currentColorIndex)
                numView?.setNewColor(key)
                pixelView?.invalidate()
                numView?.invalidate()
                colorAdapter?.setSelected(currentColorIndex, true)
                colorAdapter?.notifyDataSetChanged()
                (findViewCached(R.id.rvSelectColor) as BaseColorListView?)?.scrollToPosition(0)
                if (mPropsMode == 2 || mPropsMode == 3) {
                    refreshPropsViews()
                }
            } else {
                colorAdapter?.getItems()?.clear()
                colorAdapter?.notifyDataSetChanged()

                reportBackEvent()
                pixelView?.coloringSaveToDbBean?.let {
                    coloringViewModel.saveUserColorProperty(
                        resId, pageData,
                        it.colorBeanArrayList,
                        it.clickSquareList,
                        coloringData?.pixelCount ?: 1,
                        false, true, pixelView
                    )
                }
            }
        }
    }

    /**
     * Selects the first block without changing currentColorIndex.
     */
    fun selectDefaultColor() {
        if (colorBlocks != null && colorBlocks!!.isNotEmpty()) {
            colorBlocks?.apply {
                first().let { block ->
                    val key = block.key
                    val index = block.index
                    pixelView?.setClickNum(index)
                    pixelView?.setNewColor(key)
                    numView?.setClickNum(index)
                    numView?.setNewColor(key)
                    pixelView?.invalidate()
                    numView?.invalidate()
                    colorAdapter?.setSelected(index, true)
                    colorAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * ratio works out to (x3 - textScale) / (x1 - textScale). For example, textScale 1, x1 3 and
     * x3 2 give 0.5, so the pixel layer gets alpha 0.2 and the number layer alpha 0.7.
     */
    fun updateMatrixAlpha(matrix: Matrix?, x1: Float, x2: Float, x3: Float) {
        pixelView!!.setMatrix(matrix)
        val textScale = numView!!.textScale
        val ratio = 1.0f / (x1 - textScale) * (x3 - textScale)
        pixelView!!.alpha = 0.7f - ratio
        numView!!.alpha = ratio + 0.2f
    }

    /**
     * The bar and label show coloringData's stored progress. The arguments update the
     * remaining-cell label and that colour's painted count in the palette.
     */
    fun updateProgress(colorIndex: Int, paintedCount: Int, totalCount: Int) {
        val progress = coloringData?.progress ?: 0
        (findViewCached(R.id.pbColoring) as ProgressBar?)?.progress = progress
        (findViewCached(R.id.tvProgress) as AppCompatTextView?)?.text = "$progress%"

        val remainCount = totalCount - paintedCount
        if (diffCountView != null) {
            if (!TextUtils.isEmpty(diffCountView!!.text.toString())) {
                // The reward counters restart when the remaining count differs from the number on
                // display. For example, a label of 40 with 38 remaining resets them; an empty
                // label is never parsed.
                if (remainCount != diffCountView!!.text.toString().toInt()) {
                    resetRewardCounterA()
                    resetRewardCounterB()
                }
            }
        }
        val remainText = "" + remainCount
        if (diffCountView != null) {
            diffCountView!!.text = remainText
        }
        // The return inside forEachIndexed leaves updateProgress itself after the first item with
        // that colour index, so only one palette row is refreshed.
        colorAdapter?.getItems()?.forEachIndexed { position, bean ->
            if (bean.index == colorIndex) {
                bean.paintBlockCount = paintedCount
                colorAdapter?.notifyItemChanged(position)
                return
            }
        }
    }

    /**
     * Saves with the progress flag set, and the view model's action results then lead to
     * onQuitPic. If the pixel view has no save bean, only the back event is reported.
     */
    private fun saveColoringProgress() {
        reportBackEvent()
        pixelView?.coloringSaveToDbBean?.let {
            coloringViewModel.saveUserColorProperty(
                resId, pageData,
                it.colorBeanArrayList,
                it.clickSquareList,
                coloringData?.pixelCount ?: 1,
                true, pixelViewNewTool = pixelView
            )
        }
        disposable?.dispose()
    }

    /**
     * Only downloaded library content with a business package id is committed. The commit runs on
     * the IO dispatcher inside lifecycleScope, so it is cancelled with the activity.
     */
    private fun clickCommitData(beanResourceContentsDBM: BeanResourceContentsDBM) {
        if (!beanResourceContentsDBM.isOldData && !beanResourceContentsDBM.isCustom &&
            !beanResourceContentsDBM.businessPackageId.isNullOrEmpty()
        ) {
            lifecycleScope.launch(Dispatchers.IO) { commitBusinessPackage(beanResourceContentsDBM) }
        }
    }

    /**
     * edit_time is whole seconds since startEditPageTimestamp, for example 95_400 ms gives 95. The
     * timestamp then restarts from now.
     */
    private fun reportEditFinish() {
        AnalyticsLogger.trackClick(
            "edit", "content", "finish",
            "pic_id", pageData?.beanResourceContents?.contentSnapshot?.code ?: "",
            "feed_status", pageData?.payTypeName ?: "",
            "source", pageSource,
            "pic_type", if (pageData?.beanResourceContents?.isCustom == false) "library" else "import",
            "edit_time", (System.currentTimeMillis() - startEditPageTimestamp) / 1000
        )
        startEditPageTimestamp = System.currentTimeMillis()
    }

    private var startEditPageTimestamp: Long = 0L
    private var userEvnetBean: UserEventBean? = null
    private var starColoringInfoBean: StarColoringInfoBean? = null

    /**
     * Clears the selected colour (-1) on both canvases and the palette, as the bucket and bomb
     * modes do.
     */
    private fun refreshPropsViews() {
        pixelView?.setClickNum(-1)
        numView?.setClickNum(-1)
        pixelView?.invalidate()
        numView?.invalidate()

        colorAdapter?.setSelected(-1, false)
        colorAdapter?.notifyDataSetChanged()
    }

    private fun loadStarColoringInfo() {
        starColoringInfoBean = GreenDaoUtils.queryStarColoringInfoBean()
    }

    /**
     * Reports the back event with the current progress and elapsed seconds, then sets the
     * timestamp to 0.
     */
    private fun reportBackEvent() {
        coloringData?.apply {
            colorBeanList?.let { beans ->
                clickSquareList?.let { clicks ->
                    NoopLogger.logVerbose(
                        logTag,
                        "总色块数 = ${beans.size}  已涂色块数 = ${clicks.size}"
                    )
                }
            }
        }

        AnalyticsLogger.trackClick(
            "edit", "content", "back",
            "pic_id", pageData?.beanResourceContents?.contentSnapshot?.code ?: "",
            "feed_status", pageData?.payTypeName ?: "免费",
            "source", pageSource,
            "pic_progress", coloringData?.progress ?: 0,
            "pic_type", if (pageData?.beanResourceContents?.isCustom == false) "library" else "import",
            "edit_time", (System.currentTimeMillis() - startEditPageTimestamp) / 1000
        )
        startEditPageTimestamp = 0L
    }

    /**
     * Bomb mode: the number view enters paint mode and the colour selection is cleared.
     */
    private fun undoNumView() {
        numView?.enterPaintMode()
        refreshPropsViews()
    }

    /**
     * Bucket mode: the number view enters select mode and the colour selection is cleared.
     */
    private fun redoNumView() {
        numView?.enterSelectMode()
        refreshPropsViews()
    }

    /**
     * Leaves bucket mode on the number view; clearNumView does the same for bomb mode.
     */
    private fun resetNumView() {
        numView?.enterViewMode()
    }

    private fun clearNumView() {
        numView?.resetViewMode()
    }

    fun setPixelHighlight(index: Int) {
        if (pixelView != null) {
            pixelView!!.addClickSquare(index)
        }
    }

    fun refreshPixelView() {
        if (pixelView != null) {
            pixelView!!.redrawCanvas()
            pixelView!!.invalidate()
        }
    }

    /**
     * Only type 0 is acted on: the square at that position is handled as a tap on the pixel view.
     */
    fun onPropsSelectionChanged(type: Int, position: Int) {
        if (type == 0) {
            pixelView!!.onSquareClicked(position)
            pixelView!!.invalidate()
        }
    }

    /**
     * Requires coloringData, colorBlocks and both canvases to be set. The canvases get their data
     * before the bitmap canvas is created and redrawn, and both start on the first block's colour.
     * hookAfterLoad runs only when nothing has been painted yet.
     */
    private fun refreshColoringViews() {
        setupPixelView()
        setupNumView()
        fadeInView(pixelView, 300)
        val clicks = coloringData!!.clickSquareList
        if (clicks != null && clicks.isEmpty()) {
            hookAfterLoad()
        }
        pixelView!!.createBitmapCanvas()
        pixelView!!.redrawCanvas()
        numView!!.relayout()
        numView!!.refreshAll()

        if (colorBlocks!!.size > 0) {
            pixelView!!.setNewColor(colorBlocks!![0].key)
            numView!!.setNewColor(colorBlocks!![0].key)
            numView!!.invalidate()
            pixelView!!.invalidate()
        }
    }

    /**
     * Purchase counts are asked for again on every resume, unless the user is subscribed. The
     * answers arrive through onGoodsBought.
     */
    override fun onResume() {
        super.onResume()
        resetRewardCounterA()
        resetRewardCounterB()

        if (!PixelArtPreferences.isSubscribed) {
            repository.queryGoods("GOODS_ID_BOMBS")
            repository.queryGoods("GOODS_ID_BUCKETS")
            repository.queryGoods("GOODS_ID_HINTS")
        }
    }

    fun hookAfterLoad() {}
    fun hookAfterSave() {}
    fun hookOnResume() {}
    fun hookOnLoadEnd() {}
    private fun hookBeforeBack() {}

    /**
     * Saves with the flag pair that marks the work as finished; the result comes back through the
     * saveDone observer.
     */
    fun saveColoringFinish() {
        reportBackEvent()
        pixelView?.coloringSaveToDbBean?.let {
            coloringViewModel.saveUserColorProperty(
                resId, pageData,
                it.colorBeanArrayList,
                it.clickSquareList,
                coloringData?.pixelCount ?: 1,
                false, true, pixelView
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Paints every cell, then saves as finished.
            R.id.btnPaintAll -> {
                pixelView?.paintAll()
                saveColoringFinish()
            }

            R.id.btnTryAgain -> {
                findViewCached(R.id.progress_bar)?.setVisibleOrGone(true)
                coloringViewModel.requestInitData(resId)
            }

            // The top-bar back saves progress; leaving the screen happens in onQuitPic, once the
            // save reports back.
            R.id.ivBack -> saveColoringProgress()

            R.id.ivCoupon -> AllGoodsActivity.start(this, "editpage")

            // Leaves without saving, since no picture was loaded.
            R.id.ivErrorBack -> {
                shouldSaveOnPause = false
                finish()
            }
        }
    }

    /**
     * Drops any pending delayed selections and stops the Lottie animation before the base class
     * tears down.
     */
    override fun onDestroy() {
        disposable?.dispose()
        mainHandler.removeCallbacksAndMessages(null)
        cancelLottieAnim()
        super.onDestroy()
    }

    /**
     * Saves with both flags false, so leaving the app mid-picture keeps the progress without
     * starting the quit or finish path.
     */
    override fun onPause() {
        super.onPause()
        if (shouldSaveOnPause) {
            pixelView?.coloringSaveToDbBean?.let {
                coloringViewModel.saveUserColorProperty(
                    resId, pageData,
                    it.colorBeanArrayList,
                    it.clickSquareList,
                    coloringData?.pixelCount ?: 1,
                    false, false, pixelView
                )
            }
        }
    }

    /**
     * A single Back press saves and quits as the top bar's back does; the repeats of a held key
     * are consumed, so they do not start the quit again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hookBeforeBack()
            if (event.repeatCount != 0) {
                return true
            }
            saveColoringProgress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun cancelLottieAnim() {
        if (lottieView != null) {
            lottieView!!.cancelAnimation()
        }
    }

    /**
     * A zero duration becomes 1000 ms. A GONE view is made visible first, so the alpha animation
     * from 0 to 1 can be seen.
     */
    private fun fadeInView(view: View?, duration: Long) {
        if (view == null) {
            return
        }
        val actualDuration = if (duration == 0L) 1000L else duration
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
        }
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
            this.duration = actualDuration
            start()
        }
    }

    /**
     * lastClickIndex holds the last hint target. lastNumIndex starts at -2 so it matches neither a
     * real index nor the -1 that onCanvasGestureEnd writes.
     */
    private var lastClickIndex = -1

    private var lastNumIndex = -2

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private fun resetRewardCounterA() {
        rewardCounterA = 0
    }

    private fun resetRewardCounterB() {
        rewardCounterB = 0
    }

    /**
     * Lets the next hint focus the same unfinished index again after the user has moved the
     * canvas.
     */
    fun onCanvasGestureEnd() {
        lastNumIndex = -1
    }

    /**
     * On dismissal with no buckets (state 2) or bombs (state 3) left, the matching mode is ended
     * and a colour is re-selected 100 ms later through mainHandler, which onDestroy clears.
     */
    override fun onUseProps(type: Int) {
        val fragment = RewardPropsFragment.newInstance(type, isRewardVideoReady())
        fragment.setDismissCallback { state ->
            when (state) {
                2 -> if (mColoringPropsBucketNum <= 0) {
                    mPropsMode = 100
                    resetNumView()
                    mainHandler.postDelayed({ selectFirstColorBlock() }, 100)
                }

                3 -> if (mColoringPropsBombNum <= 0) {
                    mPropsMode = 100
                    clearNumView()
                    mainHandler.postDelayed({ selectFirstColorBlock() }, 100)
                }
            }
        }
        fragment.setWatchCallback { type2 ->
            showPropsRewardAdv(type2)
        }
        fragment.show(supportFragmentManager, "RewardPropsFragment")
    }

    private fun showPropsRewardAdv(type: Int) {
        rewardPropsType = type
        // The prop type is read from rewardPropsType when the reward arrives, not captured from
        // the argument.
        showRewardAd(getPropsTypeName(type), "", true) {
            when (rewardPropsType) {
                1 -> {
                    // A rewarded hint is used right away: for example 0 becomes 1 here, and
                    // useFindProps then brings it back to 0 for a non-subscriber.
                    mColoringPropsFindNum += 1
                    useFindProps(mColoringPropsFindNum)
                }

                2 -> {
                    mColoringPropsBucketNum += 1
                    // Already in bucket mode, the reward only adds to the count.
                    if (mPropsMode == 101) {
                        return@showRewardAd
                    }
                    if (mPropsMode == 102) {
                        mPropsMode = 100
                        clearNumView()
                    }
                    mPropsMode = 101
                    redoNumView()
                    lastSelectedIndex = currentColorIndex
                }

                3 -> {
                    mColoringPropsBombNum += 1
                    if (mPropsMode == 102) {
                        return@showRewardAd
                    }
                    if (mPropsMode == 101) {
                        mPropsMode = 100
                        resetNumView()
                    }
                    mPropsMode = 102
                    undoNumView()
                    lastSelectedIndex = currentColorIndex
                }
            }
        }
    }

    /**
     * Ends any bucket or bomb mode first. A subscriber, or anyone with a count above 0, then uses
     * one hint, and the count drops only for non-subscribers. With none left, the reward dialog
     * opens instead.
     */
    private fun useFindProps(useCount: Int) {
        if (mPropsMode == 101) {
            mPropsMode = 100
            resetNumView()
            selectFirstColorBlock()
        }
        if (mPropsMode == 102) {
            mPropsMode = 100
            clearNumView()
            selectFirstColorBlock()
        }
        if (PixelArtPreferences.isSubscribed || useCount > 0) {
            if (!PixelArtPreferences.isSubscribed) {
                mColoringPropsFindNum = useCount - 1
            }
            numView?.let {
                val index = it.findFirstUnfinishedIndex()
                lastClickIndex = index
                // Focuses the next unfinished colour only when one exists (-1 means none) and it
                // is not the one focused by the previous hint.
                if (index != lastNumIndex && index != -1) {
                    numView?.focusNextUnfinished()
                    lastNumIndex = lastClickIndex
                }
            }
        } else {
            val rewardFragment = RewardPropsFragment.newInstance(1, isRewardVideoReady())
            rewardFragment.setWatchCallback { type ->
                showPropsRewardAdv(type)
            }
            rewardFragment.show(supportFragmentManager, "RewardPropsFragment")
        }
    }

    /**
     * Subscribers' counts stay at 1, so the prop never runs out for them.
     */
    fun decrementBucketNum() {
        if (!PixelArtPreferences.isSubscribed) {
            mColoringPropsBucketNum -= 1
        }
    }

    fun decrementBombNum() {
        if (!PixelArtPreferences.isSubscribed) {
            mColoringPropsBombNum -= 1
        }
    }

    /**
     * Names the reward placement for each prop type; any unknown type is reported as a hint.
     */
    private fun getPropsTypeName(type: Int): String {
        return when (type) {
            1 -> "hint"
            2 -> "bucket"
            3 -> "bomb"
            else -> "hint"
        }
    }

    /**
     * Handles a tap on a prop button, with count being that prop's current number. Bucket and bomb
     * are each ignored while their own mode is on and switch the other mode off. They enter their
     * mode when count > 0 or the user is subscribed, and otherwise offer a rewarded ad.
     */
    override fun onPropsUse(type: Int, count: Int) {
        when (type) {
            1 -> {
                val pic_id = pageData?.beanResourceContents?.contentSnapshot?.code ?: ""
                AnalyticsLogger.trackClick("edit", "content", "hint", "pic_id", pic_id)
                useFindProps(count)
            }
            2 -> {
                val pic_id = pageData?.beanResourceContents?.contentSnapshot?.code ?: ""
                AnalyticsLogger.trackClick("edit", "content", "paintbucket", "pic_id", pic_id)
                if (mPropsMode == 101) return
                if (mPropsMode == 102) {
                    mPropsMode = 100
                    clearNumView()
                }
                if (count > 0 || PixelArtPreferences.isSubscribed) {
                    mPropsMode = 101
                    redoNumView()
                    lastSelectedIndex = currentColorIndex
                } else {
                    val fragment = RewardPropsFragment.newInstance(2, isRewardVideoReady())
                    fragment.setWatchCallback { rewardType ->
                        showPropsRewardAdv(rewardType)
                    }
                    fragment.show(supportFragmentManager, "RewardPropsFragment")
                }
            }
            3 -> {
                val pic_id = pageData?.beanResourceContents?.contentSnapshot?.code ?: ""
                AnalyticsLogger.trackClick("edit", "content", "bomb", "pic_id", pic_id)
                if (mPropsMode == 102) return
                if (mPropsMode == 101) {
                    mPropsMode = 100
                    resetNumView()
                }
                if (count > 0 || PixelArtPreferences.isSubscribed) {
                    mPropsMode = 102
                    undoNumView()
                    lastSelectedIndex = currentColorIndex
                } else {
                    val fragment = RewardPropsFragment.newInstance(3, isRewardVideoReady())
                    fragment.setWatchCallback { rewardType ->
                        showPropsRewardAdv(rewardType)
                    }
                    fragment.show(supportFragmentManager, "RewardPropsFragment")
                }
            }
        }
    }

}
