/*
 * Shows a non-cancelable dialog with a cover picture and three buttons: close, watch, and go to
 * the goods page. newInstance stores the URLs and picture id in the arguments bundle, and the lazy
 * fields read them back on first use. On view creation, the cover comes from the gray URL when one
 * is given, and otherwise from the color URL through CoverTransformation. The watch button hands
 * the color URL to the callback registered through setWatchCallback.
 */
package com.obtetro.sandboxdemo.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.dialog.BaseFullScreenDialogFragment
import com.bumptech.glide.Glide
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.AllGoodsActivity
import g3.ImageTransformation as CoverTransformation
import app.analytics.AnalyticsLogger

class RewardDialogFragment: BaseFullScreenDialogFragment(), View.OnClickListener {

    /**
     * A missing bundle or key yields an empty string, because a null from newInstance is stored as
     * absent.
     */
    private val imgUrl: String by lazy {
        arguments?.getString("KEY_INTENT_IMG_URL") ?: ""
    }

    /**
     * Whether this is empty decides which cover branch onViewCreated takes.
     */
    private val grayImgUrl: String by lazy {
        arguments?.getString("KEY_INTENT_GRAY_IMG_URL") ?: ""
    }

    private val picId: String by lazy {
        arguments?.getString("KEY_INTENT_EDIT_RES_ID") ?: ""
    }

    /**
     * Kept only in a field and not in the arguments, so a recreated instance holds null until
     * setWatchCallback is called again.
     */
    private var watchCallback: ((String) -> Unit)? = null
    fun setWatchCallback(watch: (String) -> Unit) {
        this.watchCallback = watch
    }

    companion object {
        /**
         * The argument keys written here must match those read by the lazy fields above.
         */
        fun newInstance(
            url: String?,
            grayUrl: String?,
            picId: String,
        ): RewardDialogFragment {
            val fragment = RewardDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("KEY_INTENT_IMG_URL", url)
                putString("KEY_INTENT_GRAY_IMG_URL", grayUrl)
                putString("KEY_INTENT_EDIT_RES_ID", picId)
            }
            return fragment
        }
    }

    override fun clearViews() {
        // views are looked up directly, nothing is cached
    }

    override fun getBackgroundRes(): Int {
        // color resource
        return 2131100467
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward_dialog
    }

    override fun getHeightRatio(): Float {
        return -2f
    }

    override fun getWidthRatio(): Float {
        return 0.9f
    }

    /**
     * Close and the goods button record the same reward_error event with pic_id; the watch button
     * records nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivCloseReward -> {
                AnalyticsLogger.trackClick("ad", "window", "reward_error", "error_code", 505, "pic_id", picId)
                dismiss()
            }
            R.id.tvWatch -> {
                dismiss()
                // Passes the color URL, even when the cover showed the gray one.
                watchCallback?.invoke(imgUrl)
            }
            R.id.tvGoCoupon -> {
                dismiss()
                AnalyticsLogger.trackClick("ad", "window", "reward_error", "error_code", 505, "pic_id", picId)
                // "adpic_window" tells AllGoodsActivity where the user came from.
                AllGoodsActivity.start(requireContext(), "adpic_window")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The gray image loads untransformed; only the color fallback goes through
        // CoverTransformation.
        if (grayImgUrl.isNotEmpty()) {
            Glide.with(requireContext()).load(grayImgUrl)
                .placeholder(R.drawable.icon_placeholder_video)
                .into(requireView().findViewById<AppCompatImageView>(R.id.ivCover))
        } else {
            Glide.with(requireContext())
                .load(imgUrl)
                .placeholder(R.drawable.icon_placeholder_video)
                .transform(CoverTransformation())
                .into(requireView().findViewById<AppCompatImageView>(R.id.ivCover))
        }

        requireView().findViewById<AppCompatImageView>(R.id.ivCloseReward).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvWatch).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvGoCoupon).setOnClickListener(this)
        // Back presses and outside taps are ignored, so the three buttons are the only way out.
        this.setCancelable(false)
        // Recorded each time the view is created, so recreating the view logs another show event.
        AnalyticsLogger.trackShow("ad", "window", "reward_location", "position", "picture", "pic_id", picId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
