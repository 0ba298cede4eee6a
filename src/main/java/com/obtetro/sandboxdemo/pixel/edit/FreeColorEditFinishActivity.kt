/*
 * Shows a finished free-paint work loaded by id and lets the user save it as a PNG, share it,
 * delete it, keep editing it or drop the watermark. initListeners starts saveViewModel.loadWork,
 * and the bitmap LiveData observed in initData fills coverBitmap and the cover view. Download and
 * share both go through requestSave, then a permission path, then saveImageFile, which writes
 * imgPath once and reuses that file afterwards. Deleting goes through workViewModel, whose result
 * posts a refresh event and closes the screen. noWatermark is set by the remove button or an
 * OpenSubSuccessEvent and only affects saves made after it is set.
 */
package com.obtetro.sandboxdemo.pixel.edit

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.prefs.PixelArtPreferences
import app.pixelpaint.viewmodel.WorkPreviewViewModel
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import com.calvofen.by.wallpaper.module_api.bean.OpenSubSuccessEvent
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.google.android.material.imageview.ShapeableImageView
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.ProActivity
import com.obtetro.sandboxdemo.baseMvp.AbsAdvRelatedActivity
import app.works.WorkViewModel
import java.io.File
import app.analytics.AnalyticsLogger
import app.analytics.BitmapUtils
import utils.FilePathHelper
import helper.ShareHelper
import eventbus.EventBusHelper
import permissions.RxPermissions
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FreeColorEditFinishActivity : AbsAdvRelatedActivity(), View.OnClickListener {
    private val saveViewModel: WorkPreviewViewModel by viewModels()
    private val workViewModel: WorkViewModel by viewModels()
    private var shareHelper: ShareHelper? = null
    private var coverBitmap: Bitmap? = null
    private var saving = false
    /**
     * Set on every requestSave call and read later in saveImageFile, because permission results
     * arrive asynchronously and must still know whether to share or just save.
     */
    private var shareRequested = false
    /**
     * Fixed once in initViews from the current time in whole seconds, for example 5999 ms gives
     * "finish_5.png"; later saves in the same screen find the file and skip writing.
     */
    private lateinit var imgPath: String
    /**
     * Read only when the PNG is written, so a file saved before this turns true keeps its
     * watermark.
     */
    private var noWatermark = false
    /**
     * A missing extra yields an empty id, which is still passed to loading, deletion and
     * analytics.
     */
    private val workId by lazy { intent?.getStringExtra("KEY_INTENT_FREE_WORK_ID") ?: "" }
    /**
     * True only when start was called with editInto = true; it hides delete, changes what Continue
     * does and picks the analytics source.
     */
    private val editIntoFlag by lazy { intent.getBooleanExtra("KEY_INTENT_EDIT_INO", false) }
    private val isEditInto: Boolean
        get() = editIntoFlag

    private var adPosition = "next_pic"

    override fun getLayoutId(): Int {
        return R.layout.activity_free_edit_finish
    }

    override fun initViews() {
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivDownload).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tvContinue).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.clShareImage).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivDelete).also {
            it.setOnClickListener(this)
            // Delete is offered only when isEditInto is false.
            it.setVisibleOrGone(!isEditInto)
        }
        findViewById<AppCompatImageView>(R.id.ivRemoveWatermark).setOnClickListener(this)
        imgPath = FilePathHelper.createFilePath("finish_" + (System.currentTimeMillis() / 1000) + ".png")
        shareHelper = ShareHelper()
    }

    override fun initListeners() {
        // The loaded bitmap arrives asynchronously through saveViewModel.bitmap, observed in
        // initData.
        saveViewModel.loadWork(workId, 1280)
    }

    override fun initData() {
        // coverBitmap stays null until this fires, and saveImageFile writes nothing before then;
        // the page view is logged on every emission while isEditInto.
        saveViewModel.bitmap.observe(this) { bitmap ->
            coverBitmap = bitmap
            findViewById<ShapeableImageView>(R.id.ivCover).setImageBitmap(bitmap)
            if (isEditInto) {
                AnalyticsLogger.trackPvBegin("freepaint_finish", "pic_id", workId)
            }
        }
        // Fires after deleteWork; whatever the value, other screens are told to refresh this work
        // and the screen closes.
        workViewModel.result.observe(this) { _ ->
            EventBusHelper.getInstance().post(WorkStatueChangeRefreshEvent(workId, 2, 3))
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivClose -> finish()
            R.id.ivDownload -> requestSave()
            R.id.clShareImage -> {
                AnalyticsLogger.trackClick(
                    "finish",
                    "content",
                    "share",
                    "pic_type",
                    "create",
                    "pic_id",
                    workId,
                    "share_type",
                    "image",
                    "source",
                    if (isEditInto) "freepaint_finish" else "freepaint_finish_me"
                )
                // Sharing reuses the save path with the share flag on, so the shared image is
                // always the file at imgPath.
                requestSave(true)
            }
            R.id.tvContinue -> {
                // The ad is requested before leaving in both branches.
                showInterstitialAd()
                if (isEditInto) {
                    finish()
                } else {
                    PixelEditActivity.start(this, workId)
                    finish()
                }
            }
            R.id.ivDelete -> {
                AlertDialog.Builder(this)
                    .setTitle(R.string.page_works_move_into_trash_title)
                    .setMessage(R.string.page_works_move_trash_tips)
                    .setPositiveButton(R.string.page_works_move_into_trash_confirm) { _, _ ->
                        workViewModel.deleteWork(workId, 0)
                    }
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .show()
            }
            R.id.ivRemoveWatermark -> {
                // Subscribers lose the watermark at once; others are sent to ProActivity, and a
                // later OpenSubSuccessEvent has the same effect.
                if (PixelArtPreferences.isSubscribed) {
                    noWatermark = true
                    findViewById<AppCompatImageView>(R.id.ivWatermark).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.ivRemoveWatermark).visibility = View.GONE
                } else {
                    ProActivity.start(this, "watermark")
                }
            }
        }
    }

    private fun showInterstitialAd() = showGuardedInterstitialAd(adPosition, "")

    /**
     * On API 33 and later, RxPermissions requests READ_MEDIA_IMAGES and the subscription is handed
     * to the view model for disposal. Older versions check storage permissions directly, and a
     * missing grant continues in onRequestPermissionsResult.
     */
    private fun requestSave(isShare: Boolean = false) {
        shareRequested = isShare
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val sub = RxPermissions(this)
                .request(Manifest.permission.READ_MEDIA_IMAGES)
                .subscribe(::onMediaPermissionResult, ::onSaveError)
            saveViewModel.addDisposable(sub)
        } else {
            if (hasStoragePermission()) {
                saveImageFile()
            }
        }
    }

    /**
     * Returns true only when both storage permissions are granted; otherwise it shows the system
     * request with code 100 and returns false.
     */
    private fun hasStoragePermission(): Boolean {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            100
        )
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Each granted WRITE_EXTERNAL_STORAGE or READ_MEDIA_IMAGES entry triggers a save; a
            // repeated call lands in the existing-file branch.
            permissions.forEachIndexed { index, permission ->
                if ((permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                        || permission.equals(Manifest.permission.READ_MEDIA_IMAGES, true))
                    && grantResults[index] == PackageManager.PERMISSION_GRANTED
                ) {
                    saveImageFile()
                }
            }
        }
    }

    private fun onMediaPermissionResult(granted: Boolean) {
        if (granted) {
            saveImageFile()
        }
    }

    private fun saveImageFile() {
        val file = File(imgPath)
        // An existing file is not rewritten: only the download icon is swapped for the downloaded
        // one, and the file is shared if requested.
        if (file.exists()) {
            findViewById<AppCompatImageView>(R.id.ivDownload).setVisibleOrInvisible(false)
            findViewById<AppCompatImageView>(R.id.ivDownloaded).setVisibleOrGone(true)
            if (shareRequested) {
                shareHelper?.shareImage(this, getString(R.string.share), getString(R.string.share), imgPath, "image")
            }
        } else {
            if (coverBitmap == null) return
            saving = true
            // With no cover bitmap loaded yet, the save returns above without writing anything
            // or reporting success.
            coverBitmap?.also {
                // Watermarking is decided here from noWatermark before the bitmap is written to
                // imgPath.
                val watermarked = saveViewModel.withWatermark(it, 1280, noWatermark)
                BitmapUtils.saveBitmapToFile(watermarked, imgPath)
            }
            // A plain save shows a toast; a share shows the share sheet instead.
            if (!shareRequested) {
                Toast.makeText(this, R.string.save_success, Toast.LENGTH_SHORT).show()
            }
            // Registers the new PNG with the media scanner so galleries can list it.
            MediaScannerConnection.scanFile(this, arrayOf(imgPath), arrayOf<String?>("image/png"), null)
            saving = false
            if (shareRequested) {
                shareHelper?.shareImage(this, getString(R.string.share), getString(R.string.share), imgPath, "image")
            }
            // Logged after every fresh write, whether or not it was shared.
            AnalyticsLogger.trackClick(
                "finish",
                "content",
                "download_success",
                "pic_id",
                workId,
                "source",
                if (isEditInto) "freepaint_finish" else "freepaint_finish_me"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped on configuration changes because the view model survives and re-delivers the
        // same bitmap, which must not be recycled then.
        if (!isChangingConfigurations) coverBitmap?.takeIf { !it.isRecycled }?.recycle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openSubSuccess(event: OpenSubSuccessEvent) {
        if (event.sub) {
            noWatermark = true
            findViewById<AppCompatImageView>(R.id.ivWatermark).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivRemoveWatermark).visibility = View.GONE
        }
    }

    // Errors from the permission request are ignored.
    private fun onSaveError(error: Throwable) {
    }

    companion object {
        /**
         * The extra keys must match those read by workId and editIntoFlag.
         */
        fun start(context: Context, id: String, editInto: Boolean = false) {
            val intent = Intent(context, FreeColorEditFinishActivity::class.java)
            intent.putExtra("KEY_INTENT_FREE_WORK_ID", id)
            intent.putExtra("KEY_INTENT_EDIT_INO", editInto)
            context.startActivity(intent)
        }
    }
}
