/*
 * Hosts a free-drawing pixel editor. It reads a work id and grid size from the launching intent,
 * asks WorkEditorViewModel to load or create that work and a palette, and hands the results to the
 * ManagerPixelLayout canvas when they arrive through LiveData observers. Tool buttons, palette
 * taps and color callbacks from the canvas all go through two observable properties,
 * mPaintModeType and mSelectedPaintColor, whose change handlers keep the canvas, the selection
 * highlights and the color swatch in step. Undo, redo and clear availability reported by the
 * canvas is relayed through a main-looper Handler to the matching buttons. Each save passes a
 * numeric type to the view model, and the type echoed back in saveResult decides whether to open
 * the finish screen, leave with a possible interstitial ad, or show a toast.
 */
package com.obtetro.sandboxdemo.pixel.edit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import eventbus.EventBusHelper
import paint.PaintListener
import app.pixelpaint.viewmodel.WorkEditorViewModel
import app.prefs.PixelArtPreferences
import app.util.dpToPxInt
import app.util.setVisibleOrGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.google.android.material.imageview.ShapeableImageView
import com.obtetro.pixelart.R
import com.obtetro.pixelu.marker.pixelpaint.bean.BeanColor
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintModeType
import com.obtetro.pixelu.marker.pixelpaint.tools.PaintType
import com.obtetro.pixelu.marker.pixelpaint.tools.PixelGameTool
import com.obtetro.pixelu.marker.pixelpaint.view.ManagerPixelLayout
import com.obtetro.sandboxdemo.baseMvp.AbsAdvRelatedActivity
import decoration.SpecialGridSpacingDecoration
import kotlin.properties.Delegates

class PixelEditActivity : AbsAdvRelatedActivity(), View.OnClickListener, OnItemClickListener, PaintListener {

    companion object Launcher {
        /**
         * Width and height go in as nullable Ints. When size is null the extras hold null, so
         * templateWidth and templateHeight fall back to their default of 32.
         */
        fun start(context: Context, workId: String? = null, size: Pair<Int, Int>? = Pair(32, 32)) {
            val intent = Intent(context, PixelEditActivity::class.java).apply {
                putExtra("KEY_INTENT_FREE_WORK_ID", workId)
                putExtra("KEY_INTENT_TEMPLATE_WIDTH", size?.first)
                putExtra("KEY_INTENT_TEMPLATE_HEIGHT", size?.second)
            }
            context.startActivity(intent)
        }

    }

    private val viewModel: WorkEditorViewModel by viewModels()

    /**
     * Read lazily on first use, so the intent must be attached by then. A missing intent or extra
     * gives 32.
     */
    private val templateWidth: Int by lazy {
        intent?.getIntExtra("KEY_INTENT_TEMPLATE_WIDTH", 32) ?: 32
    }

    private val templateHeight: Int by lazy {
        intent?.getIntExtra("KEY_INTENT_TEMPLATE_HEIGHT", 32) ?: 32
    }

    private var gameTool: PixelGameTool? = null
    private var userColor: UserColorPropertyBean? = null
    /**
     * initViews overwrites this with the intent extra, which may be null. onToolLoaded then
     * replaces it with the loaded work's id, so every later save and refresh event targets the
     * work the view model actually produced.
     */
    private var workId: String? = ""
    private var colorAdapter: FreeCreateColorSelectorAdapter? = null

    /**
     * Message codes: 1 toggles the redo button, 2 the undo button, and 3 both clear views. Each
     * message's obj must be a Boolean or the cast throws. Returning true marks the message as
     * handled.
     */
    private val handler = Handler(Looper.getMainLooper()) { message ->
        when (message.what) {
            1 -> {
                val arg = message.obj as Boolean
                findViewById<AppCompatImageView>(R.id.ivPaintReturn).isEnabled = arg
            }
            2 -> {
                val arg = message.obj as Boolean
                findViewById<AppCompatImageView>(R.id.ivPaintBack).isEnabled = arg
            }
            3 -> {
                val arg = message.obj as Boolean
                findViewById<AppCompatTextView>(R.id.tvClear).isEnabled = arg
                findViewById<AppCompatImageView>(R.id.ivClear).isEnabled = arg
            }
            else -> {}
        }
        return@Handler true
    }

    /**
     * The ad-counting branch of showInterstitialAd runs only while this holds "quit_pic".
     */
    private var adPosition: String = "quit_pic"

    /**
     * Shows the progress overlay before loading starts; onToolLoaded or onSaveError hides it
     * again. It reads workId, which initViews fills from the intent, so initViews must already
     * have run.
     */
    override fun initListeners() {
        findViewById<View>(R.id.flProgress)!!.setVisibleOrGone(true)
        viewModel.loadOrCreateWork(workId, templateWidth to templateHeight)
        viewModel.loadPalette()
    }

    /**
     * The observers are bound to this activity's lifecycle, so results arriving after destruction
     * are not delivered to these handlers.
     */
    override fun initData() {
        viewModel.selectedWork.observe(this) { onToolLoaded(it) }
        viewModel.colors.observe(this) { onColorsLoaded(it) }
        viewModel.saveResult.observe(this) { onSaveResult(it) }
        viewModel.errorLiveData.observe(this) { onSaveError(it) }
    }

    /**
     * Undo, redo and the clear icon start disabled until the canvas reports otherwise through the
     * handler. The paint tool starts out highlighted.
     */
    override fun initViews() {
        eventBusEnabled = false

        workId = intent?.getStringExtra("KEY_INTENT_FREE_WORK_ID")

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivPaintReturn).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivPaintReturn).isEnabled = false
        findViewById<AppCompatImageView>(R.id.ivPaintBack).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivPaintBack).isEnabled = false
        findViewById<AppCompatImageView>(R.id.ivOk).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivOk).isEnabled = true
        findViewById<AppCompatImageView>(R.id.ivFreePaint).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivFreePaint).isSelected = true
        findViewById<AppCompatImageView>(R.id.ivFreeEraser).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivFreeEraser).isSelected = false
        findViewById<AppCompatImageView>(R.id.ivFreeBucket).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivFreeBucket).isSelected = false
        findViewById<AppCompatImageView>(R.id.ivFreePicker).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivFreePicker).isSelected = false
        findViewById<AppCompatTextView>(R.id.tvClear).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivClear).isEnabled = false
        findViewById<AppCompatTextView>(R.id.tvSave).setOnClickListener(this)

        findViewById<ShapeableImageView>(R.id.ivSelectedColor).setBackgroundColor(Color.BLACK)

        colorAdapter = FreeCreateColorSelectorAdapter()
        colorAdapter?.setOnItemClickListener(this)
        val colorSelector = findViewById<RecyclerView>(R.id.rvColorSelector)
        // A horizontal grid with two rows, so the palette scrolls sideways.
        colorSelector.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false)
        colorSelector.addItemDecoration(SpecialGridSpacingDecoration(2, 5f.dpToPxInt(), 5f.dpToPxInt(), 15f.dpToPxInt()))
        colorSelector.adapter = colorAdapter
        (colorSelector.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // ModePaint equals the observable's initial value, so no change handler fires here; the
        // isSelected flags set above are what highlight the paint tool.
        setPaintMode(PaintModeType.ModePaint)

        AnalyticsLogger.trackPvBegin("create_edit")
    }

    override fun getLayoutId(): Int {
        return 2131558437
    }

    /**
     * The loaded tool must be non-null, because setupPixelLayout dereferences it with !!. A null
     * color bean sets workId to null.
     */
    private fun onToolLoaded(resPair: Pair<PixelGameTool?, UserColorPropertyBean?>) {
        findViewById<View>(R.id.flProgress)!!.setVisibleOrGone(false)
        gameTool = resPair.first
        userColor = resPair.second
        workId = userColor?.id
        setupPixelLayout()
    }

    /**
     * The first entry is marked selected and becomes the current color (black if it has none)
     * before the adapter receives the list. A null or empty list leaves the color unchanged but is
     * still passed to the adapter.
     */
    private fun onColorsLoaded(list: MutableList<BeanColor>?) {
        if (!list.isNullOrEmpty()) {
            val firstBeanColor = list.first()
            firstBeanColor.isSelected = true
            val colorSelected = firstBeanColor.color ?: Color.BLACK
            setSelectedColor(colorSelected)
        }
        colorAdapter?.setNewInstance(list)
    }

    /**
     * The success flag is ignored. The refresh event is posted before branching so listeners
     * update whichever path follows. Type 1 comes from the ivOk save and opens the finish screen;
     * type 2 comes from the exit dialogs and may show an ad before closing; type 0 shows a toast;
     * any other value only posts the event.
     */
    private fun onSaveResult(pair: Pair<Boolean, Int>) {
        val (_, type) = pair
        findViewById<View>(R.id.flProgress)!!.setVisibleOrGone(false)
        EventBusHelper.getInstance().post(WorkStatueChangeRefreshEvent(workId ?: ""))
        when (type) {
            1 -> {
                FreeColorEditFinishActivity.start(this, workId ?: "", true)
                finish()
            }
            2 -> {
                showInterstitialAd()
                finish()
            }
            0 -> {
                Toast.makeText(this, 2131952503, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only hides the progress overlay; the error is not shown to the user.
     */
    private fun onSaveError(throwable: Throwable) {
        findViewById<View>(R.id.flProgress)!!.setVisibleOrGone(false)
    }

    override fun onPaintStateChanged(state: Boolean) {
        super.onPaintStateChanged(state)
    }

    override fun onPaintCleared() {
        super.onPaintCleared()
    }

    /**
     * Message.obtain takes a pooled message. Sending through the handler applies the button state
     * later on the main thread, whichever thread the canvas calls from.
     */
    override fun onClearStateChanged(state: Boolean) {
        super.onClearStateChanged(state)
        val message = Message.obtain()
        message.what = 3
        message.obj = state
        handler.sendMessage(message)
    }

    override fun onPaintBackChanged(state: Boolean) {
        super.onPaintBackChanged(state)
        val message = Message.obtain()
        message.what = 2
        message.obj = state
        handler.sendMessage(message)
    }

    override fun onPaintReturnChanged(state: Boolean) {
        super.onPaintReturnChanged(state)
        val message = Message.obtain()
        message.what = 1
        message.obj = state
        handler.sendMessage(message)
    }

    override fun onPaintModeChanged(state: Boolean, paintType: PaintModeType) {
        super.onPaintModeChanged(state, paintType)
    }

    /**
     * Going through setSelectedColor keeps the swatch, the palette highlight and the canvas in
     * agreement with a color chosen on the canvas, for example by the picker.
     */
    override fun onColorChanged(color: Int) {
        super.onColorChanged(color)
        setSelectedColor(color)
    }

    override fun onColorAdjusted(h: Int, s: Int, v: Int) {
        super.onColorAdjusted(h, s, v)
    }

    /**
     * The dialog appears only when the tool's flag is set and the undo stack holds more than one
     * entry. With a stack of size 1, back behaves normally. Choosing save uses type 2, so
     * onSaveResult later finishes after a possible ad; choosing the other button finishes without
     * saving.
     */
    override fun onBackPressed() {
        if (gameTool?.isFlag() == true && (gameTool?.undoStack?.size ?: 0) > 1) {
            AlertDialog.Builder(this)
                .setTitle(
                    getString(2131951993)
                )
                .setMessage(
                    getString(2131951991),
                )
                .setPositiveButton(getString(2131951994)) { _, _ ->
                    viewModel.saveLayout(workId ?: "", findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout)!!, 2)
                }
                .setNegativeButton(getString(2131951992)) { _, _ ->
                    finish()
                }
                .show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> {
                // Same check and dialog as onBackPressed. The difference is the else branch, which
                // may show an interstitial before finishing instead of delegating to the default
                // back handling.
                if (gameTool?.isFlag() == true && (gameTool?.undoStack?.size ?: 0) > 1) {
                    AlertDialog.Builder(this)
                        .setTitle(
                            getString(2131951993)
                        )
                        .setMessage(
                            getString(2131951991),
                        )
                        .setPositiveButton(getString(2131951994)) { _, _ ->
                            viewModel.saveLayout(workId ?: "", findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout)!!, 2)
                        }
                        .setNegativeButton(getString(2131951992)) { _, _ ->
                            finish()
                        }
                        .show()
                } else {
                    showInterstitialAd()
                    finish()
                }
            }
            R.id.ivFreePaint -> {
                setPaintMode(PaintModeType.ModePaint)
            }
            R.id.ivFreeEraser -> {
                setPaintMode(PaintModeType.ModeClear)
            }
            R.id.ivFreeBucket -> {
                setPaintMode(PaintModeType.ModeBucket)
            }
            R.id.ivFreePicker -> {
                setPaintMode(PaintModeType.ModePick)
            }
            R.id.ivPaintReturn -> {
                findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).redoPaint()
            }
            R.id.ivPaintBack -> {
                findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).undoPaint()
            }
            R.id.tvClear -> {
                findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).clearAll()
            }
            R.id.ivOk -> {
                // Saving as type 1 requires at least one filled cell; the overlay stays up until
                // saveResult or errorLiveData arrives.
                if (findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).hasFilledColors()) {
                    findViewById<View>(R.id.flProgress)!!.setVisibleOrGone(true)
                    viewModel.saveLayout(workId ?: "", findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout), 1)
                } else {
                    Toast.makeText(
                        this, getString(2131952431), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            R.id.tvSave -> {
                // Requires more than one recorded step. It passes no type, so the view model's
                // default applies, and no progress overlay is shown.
                if (findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).hasMultipleSteps()) {
                    viewModel.saveLayout(workId ?: "", findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout))
                } else {
                    Toast.makeText(
                        this, getString(2131952432), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * The new color is applied only when the adapter's selectPosition returns true. An entry
     * without a color falls back to black.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as BeanColor
        if (colorAdapter?.selectPosition(position) == true) {
            val colorSelected = item.color ?: Color.BLACK
            setSelectedColor(colorSelected)
        }
    }

    /**
     * The canvas receives the combined height of the top bar, bottom bar and status bar as a
     * float; for example 150 + 400 + 63 px gives 613f. It then gets the current color and
     * free-paint type, so a color chosen before loading carries over.
     */
    private fun setupPixelLayout() {
        val height1 = findViewById<ConstraintLayout>(R.id.clTop).height
        val height2 = findViewById<ConstraintLayout>(R.id.clBottom).height
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).setPixelData(gameTool!!, (height1 + height2 + statusBarHeight).toFloat(), this)
        findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).selectClickColor(mSelectedPaintColor)
        findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).updatePaintType(PaintType.ModeFreePaint)
    }

    /**
     * The canvas is told only when the mode actually changes. Each of the four tool buttons is
     * selected exactly when its mode matches the new value.
     */
    private var mPaintModeType: PaintModeType by Delegates.observable(PaintModeType.ModePaint) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).setToolMode(newValue)
            findViewById<AppCompatImageView>(R.id.ivFreePaint).isSelected = newValue == PaintModeType.ModePaint
            findViewById<AppCompatImageView>(R.id.ivFreeEraser).isSelected = newValue == PaintModeType.ModeClear
            findViewById<AppCompatImageView>(R.id.ivFreeBucket).isSelected = newValue == PaintModeType.ModeBucket
            findViewById<AppCompatImageView>(R.id.ivFreePicker).isSelected = newValue == PaintModeType.ModePick
        }
    }

    private fun setPaintMode(showMode: PaintModeType) {
        mPaintModeType = showMode
    }

    /**
     * On a real change it updates the swatch and the canvas. When the adapter's selectColor
     * returns a position, the palette scrolls to it; a null result means no scroll.
     */
    private var mSelectedPaintColor: Int by Delegates.observable(Color.BLACK) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            findViewById<ShapeableImageView>(R.id.ivSelectedColor).setBackgroundColor(newValue)
            findViewById<ManagerPixelLayout>(R.id.pixelManagerLayout).selectClickColor(newValue)
            colorAdapter?.selectColor(newValue)?.let {
                findViewById<RecyclerView>(R.id.rvColorSelector).smoothScrollToPosition(it)
            }
        }
    }

    private fun setSelectedColor(color: Int) {
        mSelectedPaintColor = color
    }

    /**
     * error uses three states: -1 means no decision and nothing happens, null means show the ad,
     * and any other number is logged as error_code. Example: when the counter goes from 2 to 3, 3
     * % 3 == 0 gives null. checkAdPermission may then still block, and if it stays null the ad
     * shows and a click is logged. At 4, error becomes 506 and is only logged. Any other
     * adPosition leaves -1.
     */
    private fun showInterstitialAd() {
        var error: Int? = -1
        if (adPosition == "quit_pic") {
            PixelArtPreferences.run {
                quiteEditInterstitialCountTimes += 1
                // only every third quit may show an ad; otherwise report error 506
                error = if (quiteEditInterstitialCountTimes % 3 == 0) null else 506
                // The permission check runs only after the counter allows an ad, and its result
                // replaces the null.
                if (null == error) error = checkAdPermission()
            }
        }
        if (null == error || error != -1) {
            if (null == error) {
                AnalyticsLogger.trackClick(
                    "ad",
                    "content",
                    "interstitial_location",
                    "position",
                    adPosition,
                    "pic_id",
                    ""
                )
                // Logs the click first, then calls the inherited two-argument overload with the
                // position and an empty id.
                showInterstitialAd(adPosition, "")
            } else {
                AnalyticsLogger.trackClick(
                    "ad",
                    "content",
                    "interstitial_location",
                    "position",
                    adPosition,
                    "pic_id",
                    "",
                    "error_code",
                    error
                )
            }
        }
    }
}
