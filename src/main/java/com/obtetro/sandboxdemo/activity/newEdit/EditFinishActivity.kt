/*
 * Loads the work named by resId through PixelDrawViewModel and shows its coloured picture, with
 * buttons to close, continue, save a PNG, record the replay video or request a GIF. initListeners
 * starts the load. The observers set in initData then pass the loaded beans into PixelViewNewTool,
 * whose picture becomes the cover. Every export ends in onExported, which only shows a success or
 * failure toast. finish is overridden, so closing by any path posts the work's refresh event when
 * noticeUpdate was set.
 */
package com.obtetro.sandboxdemo.activity.newEdit

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.analytics.AnalyticsLogger
import app.analytics.BitmapUtils
import app.callback2.VideoEncodeListener
import app.pixel.PixelDrawViewModel
import app.util.setVisibleOrGone
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.baseMvp.AbsAdvRelatedActivity
import com.obtetro.sandboxdemo.view.PixelViewNewTool
import common.PixelBlockResult
import eventbus.EventBusHelper
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import utils.FilePathHelper

/**
 * The finished picture of a library work, with its exports: the picture as a PNG, the replay
 * video, and the GIF of an animated picture. The work id and entry mode come from start().
 */
class EditFinishActivity : AbsAdvRelatedActivity(), View.OnClickListener {
    private val coloringViewModel: PixelDrawViewModel by viewModels()
    /**
     * The extras are read lazily on first use. A missing extra falls back to empty text or false.
     */
    private val resId by lazy { intent.getStringExtra("KEY_INTENT_EDIT_RES_ID") ?: "" }
    private val pageSource by lazy { intent.getStringExtra("KEY_INTENT_PAGE_SOURCE") ?: "" }
    private val isFromEdit by lazy { intent.getBooleanExtra("KEY_INTENT_FROM_EDIT", false) }
    private val noticeUpdate by lazy { intent.getBooleanExtra("KEY_INTENT_NOTICE_UPDATE", false) }
    private var pixelView: PixelViewNewTool? = null
    private var pageData: ResourceTemplateInfo? = null

    override fun getLayoutId(): Int = R.layout.activity_edit_finish

    override fun initViews() {
        // This screen subscribes to no EventBus event.
        eventBusEnabled = false
        pixelView = findViewById(R.id.view_pixel)
        findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvDownload)?.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvVideo)?.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvGif)?.setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvContinue)?.setOnClickListener(this)
    }

    override fun initData() {
        // The third part of the loaded data is not used here.
        coloringViewModel.initData.observe(this) { (page, data, _) -> onLoaded(page, data) }
        // A load error closes the screen.
        coloringViewModel.initError.observe(this) { finish() }
        // GIF exports report here as a success flag and a path.
        coloringViewModel.gifResult.observe(this) { (ok, path) -> onExported(ok, path) }
    }

    override fun initListeners() {
        // Starts the load; its result arrives at the observers set in initData.
        coloringViewModel.requestInitData(resId)
        // Page-view analytics are sent only when the colouring screen opened this one.
        if (isFromEdit) {
            AnalyticsLogger.trackPvBegin("finish", "pic_id", resId, "source", pageSource)
        }
    }

    private fun onLoaded(page: ResourceTemplateInfo, data: PixelBlockResult) {
        pageData = page
        // All pixel data reaches the view before the cover below is drawn from it.
        pixelView?.apply {
            setmColorBeanArrayList(data.colorBeanList)
            setmColorBeanHashMap(data.colorBeanMap)
            setColorMapSparseIntArray(data.colorMapSparseIntArray)
            clickSquareList = data.clickSquareList
            setResId(resId)
            setWidth(data.width)
            setHeight(data.height)
            setOnVideoEncodeListener(object : VideoEncodeListener {
                // Progress is ignored; only the final result gives a toast.
                override fun onProgress(progress: Int) {}

                override fun onError(message: String?) {
                    // runOnUiThread brings the toast to the main thread, whichever thread the
                    // encoder reports on.
                    runOnUiThread { onExported(false, message ?: "") }
                }

                override fun onSuccess(path: String) {
                    runOnUiThread { onExported(true, path) }
                }
            })
        }
        findViewById<AppCompatImageView>(R.id.ivCover)?.setImageBitmap(pixelView?.createColoringBitmap(false))
        // The GIF button shows only for template resource type 1.
        findViewById<AppCompatTextView>(R.id.tvGif)?.setVisibleOrGone(page.beanResourceContents.templateResType == 1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> finish()
            R.id.tvContinue -> {
                // Requests the guarded interstitial with the work id, then closes whether or not
                // an ad shows.
                showGuardedInterstitialAd("next_pic", resId)
                finish()
            }
            R.id.tvDownload -> {
                // The file is named finish_<resId>.png, so each save of the same work uses the
                // same name.
                val path = FilePathHelper.createFilePath("finish_$resId.png")
                // The toast reflects whatever saveBitmapToFile returns.
                onExported(BitmapUtils.saveBitmapToFile(pixelView?.createColoringBitmap(true), path), path)
            }
            // The result reaches onExported through the encode listener set in onLoaded.
            R.id.tvVideo -> pixelView?.startVideoSave()
            // The 0 and the empty callback are passed as they stand; the outcome arrives through
            // gifResult.
            R.id.tvGif -> coloringViewModel.requestCreateGif(resId, 0, FilePathHelper.createFilePath("finish_$resId.gif")) {}
        }
    }

    /**
     * path is not used; the toast only tells success or failure.
     */
    private fun onExported(success: Boolean, path: String) {
        Toast.makeText(this, if (success) R.string.edit_save_success else R.string.edit_save_failed, Toast.LENGTH_SHORT).show()
    }

    override fun finish() {
        // The event is posted before super.finish, so the lists hear of the change whether the
        // user closed, continued, or the load failed.
        if (noticeUpdate) {
            EventBusHelper.getInstance().post(WorkStatueChangeRefreshEvent(resId))
        }
        super.finish()
    }

    companion object LAUNCHER {
        /**
         * isFromEdit: opened by the colouring screen when its picture was finished; noticeUpdate:
         * tell the lists that the work changed when this screen closes.
         */
        fun start(
            context: Context,
            resId: String,
            pageSource: String = "",
            noticeUpdate: Boolean = false,
            isFromEdit: Boolean = false
        ) {
            // Every extra is written, so the defaults of start reach the activity as explicit
            // values.
            val intent = Intent(context, EditFinishActivity::class.java)
            intent.putExtra("KEY_INTENT_EDIT_RES_ID", resId)
            intent.putExtra("KEY_INTENT_PAGE_SOURCE", pageSource)
            intent.putExtra("KEY_INTENT_NOTICE_UPDATE", noticeUpdate)
            intent.putExtra("KEY_INTENT_FROM_EDIT", isFromEdit)
            context.startActivity(intent)
        }
    }
}
