/*
 * Lets the user either start a new pixel drawing or import an image from the album or camera. Taps
 * on the two layout areas reach onClick. The import path opens a source dialog, and its callback
 * calls requestImport. requestImport asks for the matching runtime permission through
 * RxPermissions, then launchPicker or startCamera runs. Each permission subscription is handed to
 * the view model through addDisposable instead of being held in this fragment.
 */
package com.obtetro.sandboxdemo.fragment.import_

import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.ui.dialog.BaseFragment
import app.util.NoopLogger
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.pixel.edit.PixelEditActivity
import app.analytics.AnalyticsLogger
import app.analytics.CameraUtils
import permissions.RxPermissions
import viewmodel.ImportViewModel
import ui.dialog2.ImageSourceDialog

class CreateFragment : BaseFragment(), View.OnClickListener {

    private val viewModel by viewModels<ImportViewModel>()
    /**
     * Lazy, so RxPermissions is built only on the first import request, well after the fragment is
     * attached.
     */
    private val rxPermissions by lazy { RxPermissions(this) }

    override fun getLayoutId(): Int = R.layout.fragment_create

    override fun initData() {

    }

    override fun initView() {
        eventBusEnabled = false
        requireView().findViewById<ConstraintLayout>(R.id.clImport).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.clCreate).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clImport -> {
                AnalyticsLogger.trackClick("create", "content", "import")
                val dialog = ImageSourceDialog.newInstance()
                // Only "album" and "camera" do anything in requestImport; any other source,
                // including null, is ignored.
                dialog.setCallback { source ->
                    requestImport(source)
                }
                dialog.show(childFragmentManager, "ImportDialogFragment")
            }

            R.id.clCreate -> {
                AnalyticsLogger.trackClick("create", "content", "create")
                PixelEditActivity.start(
                    requireContext(),
                    "",
                    Pair(32, 32)
                )
            }
        }
    }

    companion object {
        fun newInstance(): CreateFragment = CreateFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun launchPicker(fragment: CreateFragment, granted: Boolean?) {
        // A null or false grant does nothing and shows no message.
        if (granted == true) {
            try {
                val intent = Intent(MediaStore.ACTION_PICK_IMAGES).apply {
                    type = "image/*"
                }
                // The intent is started on the host activity, so the activity's onActivityResult
                // receives request code 6002, not this fragment.
                fragment.requireActivity().startActivityForResult(intent, 6002)
            } catch (ignored: Exception) {
                // Fall back to the generic picker when the photo picker is unavailable
                val intent = Intent(Intent.ACTION_PICK).apply {
                    type = "image/*"
                }
                fragment.requireActivity().startActivityForResult(intent, 6002)
            }
        }
    }

    private fun startCamera(fragment: CreateFragment, granted: Boolean?) {
        if (granted == true) {
            // Runs only when the camera permission was granted. The activity is passed, so any
            // result goes to it.
            CameraUtils.openCamera(fragment.requireActivity())
        }
    }

    private fun logCameraError(fragment: CreateFragment, throwable: Throwable?) {
        // If the throwable or its message is null, the string template logs "=== null".
        NoopLogger.logVerbose(fragment.simpleName, "=== ${throwable?.message}")
    }

    private fun requestImport(source: String?) {
        when (source) {
            "album" -> {
                AnalyticsLogger.trackClick("import", "content", "album")
                // On API 33 and newer the media-images permission is requested. Older versions ask
                // for external storage write access instead.
                val permission = if (Build.VERSION.SDK_INT >= 33)
                    "android.permission.READ_MEDIA_IMAGES"
                else
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                val subscription = rxPermissions
                    .request(permission)
                    .subscribe({ granted: Boolean? ->
                        launchPicker(this, granted)
                    })
                viewModel.addDisposable(subscription)
            }
            "camera" -> {
                AnalyticsLogger.trackClick("import", "content", "camera")
                // Unlike the album request, this one passes an error consumer, so a failed request
                // is logged instead of reaching RxJava's default error handler.
                val subscription = rxPermissions
                    .request("android.permission.CAMERA")
                    .subscribe(
                        { granted: Boolean? ->
                            startCamera(this, granted)
                        },
                        { throwable: Throwable? ->
                            logCameraError(this, throwable)
                        }
                    )
                viewModel.addDisposable(subscription)
            }
        }
    }
}
