/*
 * Shows a full-screen dialog with a work's cover image and close, continue, restore and delete
 * controls. newInstance packs the image URL, resource id and status into the arguments Bundle, and
 * the lazy properties read them back. Continue reports code 1 at once. Restore and delete first
 * ask for confirmation and report 2 or 3 only on "yes". Close only dismisses. The host learns the
 * choice only through setOnFunctionClickListener; if none is set, every action just closes the
 * dialog.
 */
package com.obtetro.sandboxdemo.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.dialog.BaseFullScreenDialogFragment
import com.bumptech.glide.Glide
import com.obtetro.pixelart.R

class WorksDialogFragment : BaseFullScreenDialogFragment(), View.OnClickListener {
  override fun getLayoutId(): Int = R.layout.fragment_dialog_works

  // function: 1 = continue, 2 = restore, 3 = delete
  private var functionClickListener: ((resId: String, function: Int) -> Unit)? = null

  /**
   * Read lazily from the arguments that newInstance set. It falls back to an empty string when
   * there are no arguments or no value is stored under the key.
   */
  private val imgUrl by lazy {
    arguments?.getString("KEY_INTENT_IMG_URL") ?: ""
  }

  /**
   * This id is passed unchanged to the listener for every reported action, so the host can tell
   * which work was acted on.
   */
  private val resId by lazy {
    arguments?.getString("KEY_INTENT_EDIT_RES_ID") ?: ""
  }

  private val isFinished by lazy {
    arguments?.getBoolean("KEY_INTENT_WORK_STATUS") ?: false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Glide.with(requireContext())
        .load(imgUrl)
        .placeholder(R.drawable.vector_placeholder_img)
        .into(requireView().findViewById<AppCompatImageView>(R.id.ivCover))
    requireView().findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(this)
    requireView().findViewById<AppCompatTextView>(R.id.tvContinue).setOnClickListener(this)
    requireView().findViewById<AppCompatImageView>(R.id.ivRestore).setOnClickListener(this)
    requireView().findViewById<AppCompatImageView>(R.id.ivDelete).setOnClickListener(this)
    // Back presses and outside taps do not close the dialog, so it leaves only through the four
    // controls.
    setCancelable(false)
  }

  /**
   * The listener is kept in a plain field rather than in the arguments, so register it after
   * newInstance and before any click you want reported.
   */
  fun setOnFunctionClickListener(onFunctionClick: (resId: String, function: Int) -> Unit) {
    this.functionClickListener = onFunctionClick
  }

  override fun onClick(v: View?) {
    val id = v?.id
    when (id) {
      R.id.tvContinue -> {
        // The dialog is dismissed first, then the host is told. The callback therefore runs while
        // this dialog is already closing.
        dismiss()
        functionClickListener?.invoke(resId, 1)
      }
      R.id.ivRestore -> {
        // The "no" button has a null listener, so it closes only the confirmation and leaves this
        // dialog open with nothing reported.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.str_restore_works_tips)
            .setMessage(R.string.str_works_tips)
            .setPositiveButton(R.string.str_yes) { _, _ ->
              dismiss()
              functionClickListener?.invoke(resId, 2)
            }
            .setNegativeButton(R.string.str_no, null)
            .show()
      }
      R.id.ivDelete -> {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.str_delete_works_tips)
            .setMessage(R.string.str_works_tips)
            .setPositiveButton(R.string.str_yes) { _, _ ->
              dismiss()
              functionClickListener?.invoke(resId, 3)
            }
            .setNegativeButton(R.string.str_no, null)
            .show()
      }
      R.id.ivClose -> {
        dismiss()
      }
    }
  }

  override fun getWidthRatio(): Float = 0.8333f
  override fun getHeightRatio() = -2f
  override fun getBackgroundRes(): Int = R.color.color_transparent


  companion object {
    /**
     * The keys must match the ones the lazy properties read. Null imgUrl or resId values end up
     * read back as empty strings.
     */
    fun newInstance(imgUrl: String?, resId: String?, isFinish: Boolean) =
        WorksDialogFragment().apply {
          arguments = Bundle().apply {
            putString("KEY_INTENT_IMG_URL", imgUrl)
            putString("KEY_INTENT_EDIT_RES_ID", resId)
            putBoolean("KEY_INTENT_WORK_STATUS", isFinish)
          }
        }

  }
}
