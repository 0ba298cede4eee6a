/*
 * Base for bottom-sheet dialogs: the subclass supplies a layout, and on every start the private
 * sheet settings (height, state, peek height, drag and hide flags) are pushed into the
 * BottomSheetDialog's behavior. Each show variant first removes this fragment from its manager, so
 * showing the same instance again re-adds it instead of adding it twice. A dismissal is passed on
 * to an optional Dismissible after the fragment's own dismiss handling.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obtetro.pixelart.R
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 组件：底部底部抽屉弹窗封装
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * 布局id
     */
    protected abstract fun getLayoutId(): Int
    val viewCache = mutableMapOf<Int, View>()

    /**
     * BottomSheetBehavior 状态，默认展开
     */
    private var state: Int = BottomSheetBehavior.STATE_EXPANDED

    /**
     * dialog 高度，默认 LayoutParams.WRAP_CONTENT
     */
    private var dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * BottomSheetBehavior 预览高度，
     */
    private var peekHeight = 0

    /**
     * BottomSheetBehavior 配置
     */
    private var draggable = true
    private var hideable = true
    private var skipCollapsed = true

    private var cancelableFlag = true
    private var dismissible: Dismissible? = null

    /**
     * Returns null, not false, while no dialog exists.
     */
    fun isDialogShowing() = dialog?.isShowing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog, which builds the dialog with this theme.
        setStyle(STYLE_NORMAL, R.style.add_new_plank_bottom_sheet_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissible?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog, and the
        // sheet view exists only from onStart on.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // With peekHeight 0 and skipCollapsed true, dragging down from expanded hides the sheet
        // instead of stopping at a collapsed height.
        bottomSheet?.layoutParams?.height = this.dialogHeight
        dialog.behavior.state = this.state
        dialog.behavior.peekHeight = this.peekHeight
        dialog.behavior.isDraggable = this.draggable
        dialog.behavior.isHideable = this.hideable
        dialog.behavior.skipCollapsed = this.skipCollapsed
        dialog.setCancelable(hideable)
    }

    @CallSuper
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // The removal is committed together with the add done by super.show
        transaction.remove(this)
        return super.show(transaction, tag)
    }

    @CallSuper
    override fun showNow(manager: FragmentManager, tag: String?) {
        // commitNow finishes the removal before super.showNow adds the fragment in its own
        // immediate transaction.
        manager.beginTransaction().remove(this).commitNow()
        super.showNow(manager, tag)
    }

    @CallSuper
    override fun show(manager: FragmentManager, tag: String?) {
        // Both transactions are committed asynchronously but run in commit order, so the removal
        // executes before the add.
        removeFragment(manager, this)
        super.show(manager, tag)
    }

    private fun removeFragment(manager: FragmentManager, fragment: Fragment) {
        manager.beginTransaction().remove(fragment).commit()
    }

    open fun clearViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A subclass that overrides clearViews decides what is cleared here.
        clearViews()
    }

    interface Dismissible {
        fun dismiss()
    }
}
