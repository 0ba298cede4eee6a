/*
 * Shows a non-cancelable dialog for one prop type (1 hint, 2 bucket, 3 bomb) passed through
 * newInstance. That type picks the cover image, the goods-button background, the analytics name
 * and the source label sent to AllGoodsActivity. The watch and close buttons pass the type to
 * their own callbacks, and the goods button opens the store page instead. Both callbacks live only
 * in fields, so they must be set on each instance before the user taps a button.
 */
package com.obtetro.sandboxdemo.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.dialog.BaseFullScreenDialogFragment
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.AllGoodsActivity
import app.analytics.AnalyticsLogger

class RewardPropsFragment: BaseFullScreenDialogFragment(), View.OnClickListener {
    /**
     * The fallback 1 applies only when no arguments bundle exists; a bundle lacking the key makes
     * getInt return 0.
     */
    private val propsType: Int by lazy {
        arguments?.getInt("KEY_INTENT_PROPS") ?: 1
    }

    private var watchCallback: ((Int) -> Unit)? = null
    fun setWatchCallback(watch: (Int) -> Unit) {
        this.watchCallback = watch
    }

    /**
     * Called only from the close button, after the dialog is dismissed and the error event is
     * recorded.
     */
    private var dismissCallback2: ((Int) -> Unit)? = null
    fun setDismissCallback(dismiss: (Int) -> Unit) {
        this.dismissCallback2 = dismiss
    }

    companion object {
        /**
         * Both values go into the arguments bundle.
         */
        fun newInstance(
            propsType: Int,
            hasRewardAdv: Boolean,
            ): RewardPropsFragment {
            val fragment = RewardPropsFragment()
            fragment.arguments = Bundle().apply {
                putInt("KEY_INTENT_PROPS", propsType)
                putBoolean("KEY_INTENT_HAS_REWARD_ADV", hasRewardAdv)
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
        return R.layout.fragment_reward_props_dialog
    }

    override fun getHeightRatio(): Float {
        return -2f
    }

    override fun getWidthRatio(): Float {
        return 0.8333f
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Close is the only button that triggers the dismiss callback.
            R.id.ivCloseReward -> {
                dismiss()
                AnalyticsLogger.trackClick("ad", "window", "reward_error", "error_code", 505)
                dismissCallback2?.invoke(propsType)
            }
            R.id.tvWatch -> {
                dismiss()
                watchCallback?.invoke(propsType)
            }
            R.id.tvGoCoupon -> {
                dismiss()
                AnalyticsLogger.trackClick("ad", "window", "reward_error", "error_code", 505)
                // Example: type 2 opens the store with "bucket_window"; 3 and any unlisted value,
                // including 0, use "bomb_window".
                AllGoodsActivity.start(
                    requireContext(),
                    when (propsType) {
                        1 -> "hint_window"
                        2 -> "bucket_window"
                        3 -> "bomb_window"
                        else -> "bomb_window"
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.ivCloseReward).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvGoCoupon).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvWatch).setOnClickListener(this)

        // For an unlisted type, the cover and button keep whatever the layout defines.
        when (propsType) {
            1 -> {
                requireView().findViewById<AppCompatImageView>(R.id.ivCover).setImageResource(R.drawable.icon_props_hit_fga)
                requireView().findViewById<AppCompatTextView>(R.id.tvGoCoupon).setBackgroundResource(R.drawable.shape_radius_fff1d0_35_h52)
            }

            2 -> {
                requireView().findViewById<AppCompatImageView>(R.id.ivCover).setImageResource(R.drawable.icon_props_bucket_fga)
                requireView().findViewById<AppCompatTextView>(R.id.tvGoCoupon).setBackgroundResource(R.drawable.shape_radius_f0ecff_35_h52)
            }

            3 -> {
                requireView().findViewById<AppCompatImageView>(R.id.ivCover).setImageResource(R.drawable.icon_props_bomb_fga)
                requireView().findViewById<AppCompatTextView>(R.id.tvGoCoupon).setBackgroundResource(R.drawable.shape_radius_ffe4e1_35_h52)
            }
        }

        // Back presses and outside taps are ignored, leaving the three buttons as the only exits.
        this.setCancelable(false)

        AnalyticsLogger.trackShow("ad", "window", "reward_location", "position", getPropsName(propsType))
    }

    /**
     * Maps 1, 2 and 3 to their names; any other value is reported as "hint".
     */
    private fun getPropsName(propsType: Int): String {
        return when (propsType) {
            1 -> "hint"
            2 -> "bucket"
            3 -> "bomb"
            else -> "hint"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

}
