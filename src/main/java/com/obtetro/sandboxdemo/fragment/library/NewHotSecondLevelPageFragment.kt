/*
 * Shows a two-column grid of picture templates in "new" or "hot" mode, fixed by the boolean
 * argument that newInstance stores. initData asks the view model for the matching list. initView
 * binds the view model's dataList to the adapter and patches single rows when relationLiveData
 * reports an updated user work. A tap logs a click and hands the item to
 * CommonAdapter.checkPayAndEdit, which picks between opening the item, showing the reward dialog,
 * or opening ProActivity. A WorkStatueChangeRefreshEvent locates the row by resource id and asks
 * the view model to refresh it, and the answer comes back through relationLiveData.
 */
package com.obtetro.sandboxdemo.fragment.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.ProActivity
import com.obtetro.sandboxdemo.activity.newEdit.EditFinishActivity
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.adapter.CommonAdapter
import com.obtetro.sandboxdemo.baseMvp.BaseActivity
import com.obtetro.sandboxdemo.fragment.RewardDialogFragment
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.ui.dialog.BaseFragment
import viewmodel.NewHotViewModel
import decoration.ExposureTracker
import decoration.GridSpacingDecoration
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import app.util.dpToPxInt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewHotSecondLevelPageFragment : BaseFragment(), ExposureTracker.ExposureListener, OnItemClickListener {
    /**
     * Set only in initView; onEditFinishRefresh checks isInitialized before touching it.
     */
    private lateinit var adapter: CommonAdapter

    private val viewModel: NewHotViewModel by viewModels()
    /**
     * Read once, on first access; a missing arguments bundle or missing key yields false, which
     * selects hot mode.
     */
    private val isNewLazy by lazy {
        arguments?.getBoolean("KEY_INTENT_IS_NEW", false) ?: false
    }

    private fun isNewMode(): Boolean {
        return isNewLazy
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_hot_second_level_page
    }

    /**
     * Runs in lifecycleScope, so the insert is cancelled if the fragment's lifecycle is destroyed
     * first. The record uses userId "0", isRewardStatus 2, and an empty package id when
     * businessPackageId is null.
     */
    private fun saveRewardStatus(item: ResourceTemplateInfo) {
        lifecycleScope.launch {
            DBUserManager.getInstance().userColorPropertyDao.insertUserColorPropertyAsync(
                UserColorPropertyBean(
                    userId = "0",
                    linkPackageId = item.beanResourceContents.businessPackageId ?: "",
                    linkResId = item.beanResourceContents.id,
                    isRewardStatus = 2
                )
            )
        }
    }

    private fun showRewardDialog(item: ResourceTemplateInfo, manager: FragmentManager) {
        // Remembered so the reward callback can unlock and open it
        dialogController = item
        val rewardDialogFragment = RewardDialogFragment.newInstance(
            item.beanResourceContents.contentSnapshot?.thumbnail,
            item.beanResourceContents.contentSnapshot?.otherResource,
            item.beanResourceContents.contentSnapshot?.code ?: ""
        )
        // The watch action casts the dialog's host activity to BaseActivity, and a different host
        // throws ClassCastException. It then shows a rewarded ad keyed by the picture code.
        rewardDialogFragment.setWatchCallback {
            (rewardDialogFragment.requireActivity() as BaseActivity).showRewardAd(
                "picture",
                item.beanResourceContents.contentSnapshot?.code ?: "",
                true
            ) {
                // The ad callback reads dialogController rather than the captured item, so it opens
                // whichever item was last passed to showRewardDialog; a null dialogController skips
                // both the unlock and the editor.
                dialogController?.let {
                    saveRewardStatus(it)
                    openEditor(it)
                }
            }
        }
        rewardDialogFragment.show(manager, "RewardDialogFragment")
    }

    private fun openEditor(item: ResourceTemplateInfo) {
        // isPainted == 2 marks a finished work, which opens the finished view instead of the
        // editor.
        val payType = if (item.userWorkBean?.isPainted == 2) 1 else 0
        // Worked example: isPainted 2 gives payType 1 and opens EditFinishActivity; a null
        // userWorkBean or any other value gives 0 and opens NewEditActivity.
        if (payType == 0) {
            AnalyticsLogger.trackClick(
                "edit",
                "content", "tapcolor",
                "pic_id", item.beanResourceContents.contentSnapshot?.code ?: "",
                "feed_status", item.payTypeName,
                "pic_type", "library",
                "source", if (isNewMode()) "new" else "hot"
            )
            // The trailing "new"/"hot" string uses the same mode test as the analytics source
            // above.
            NewEditActivity.start(
                requireContext(),
                "",
                99,
                false,
                item.beanResourceContents.id,
                if (isNewMode()) "new" else "hot"
            )
        } else {
            EditFinishActivity.start(
                requireContext(),
                item.beanResourceContents.id,
                "",
                false
            )
        }
    }

    override fun initData() {
        if (isNewMode()) {
            // Both modes request 50 items; the result arrives later through dataList, observed in
            // initView.
            viewModel.loadNewList(50)
        } else {
            viewModel.loadHotList(50)
        }
    }

    override fun initView() {
        // The list starts empty; the footer inflated below is appended after the data rows, so its
        // position equals data.size.
        adapter = CommonAdapter(requireContext(), mutableListOf())
        val inflateHeader = LayoutInflater.from(requireContext()).inflate(
            R.layout.layout_bottom_here,
            null
        )
        adapter.addFooterView(inflateHeader)
        requireView().findViewById<RecyclerView>(R.id.rv).apply {
            // The span count 2 here equals the first argument passed to GridSpacingDecoration.
            layoutManager = GridLayoutManager(requireContext(), 2)
            addItemDecoration(
                GridSpacingDecoration(
                    2,
                    22f.dpToPxInt(),
                    16f.dpToPxInt(),
                    28f.dpToPxInt(),
                    31f.dpToPxInt()
                )
            )
            // The fragment qualifier is needed because inside apply a bare adapter refers to the
            // RecyclerView's own adapter property.
            adapter = this@NewHotSecondLevelPageFragment.adapter
        }
        viewModel.dataList.observe(this) {
            // setNewInstance swaps in the emitted list as a whole rather than merging it.
            adapter.setNewInstance(it)
        }

        viewModel.relationLiveData.observe(this) {
            // Every row and payload is cast to ResourceTemplateInfo, and any other type throws.
            // Rows are matched by resource id. Only userWorkBean is copied and only that row is
            // redrawn. The break means a duplicate id later in the list is left unchanged.
            val resourceTemplateInfo = it.first as ResourceTemplateInfo
            for ((index, item) in adapter.data.withIndex()) {
                item as ResourceTemplateInfo
                if (item.beanResourceContents.id == resourceTemplateInfo.beanResourceContents.id) {
                    item.userWorkBean = resourceTemplateInfo.userWorkBean
                    adapter.notifyItemChanged(index)
                    break
                }
            }
        }
        adapter.setOnItemClickListener(this@NewHotSecondLevelPageFragment)
        // The tracker reports visible positions to onExposed and is kept in presenter.
        val exposureTracker = ExposureTracker(requireView().findViewById(R.id.rv), this)
        presenter = exposureTracker
    }

    override fun onExposed(position: Int) {
        // Positions at or past data.size, such as the footer, are ignored. With 10 items the
        // footer sits at position 10, and 10 <= 10 returns.
        if (adapter.data.size <= position) {
            return
        }
        val item = adapter.data[position] as ResourceTemplateInfo
        AnalyticsLogger.trackShow(
            "all",
            "content", "all_page",
            "pic_id", item.beanResourceContents.contentSnapshot?.code ?: "",
            "feed_status", item.payTypeName,
            "source", if (isNewMode()) "new" else "hot"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditFinishRefresh(event: WorkStatueChangeRefreshEvent) {
        // An event arriving before initView has set the adapter is dropped here.
        if (this::adapter.isInitialized) {
            val indexOfFirst = adapter.data.indexOfFirst {
                (it as ResourceTemplateInfo).beanResourceContents.id == event.resId
            }
            // indexOfFirst returns -1 when no row has the event's resId, so no refresh is
            // requested.
            if (indexOfFirst != -1) {
                // The refreshed item comes back through relationLiveData, whose observer in
                // initView updates the row.
                viewModel.requestRefreshPixelRelation(adapter.data[indexOfFirst] as ResourceTemplateInfo, indexOfFirst)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as ResourceTemplateInfo
        AnalyticsLogger.trackClick(
            "all",
            "content", "all_page",
            "pic_id", item.beanResourceContents.contentSnapshot?.code ?: "",
            "feed_status", item.payTypeName,
            "source", if (isNewMode()) "new" else "hot"
        )
        // The item is passed with three actions: open it directly, show the reward dialog in this
        // fragment's child manager, or open ProActivity with "pic".
        CommonAdapter.checkPayAndEdit(
            requireContext(),
            item,
            { openEditor(item) },
            { showRewardDialog(item, childFragmentManager) },
            { ProActivity.start(requireContext(), "pic") }
        )
    }

    companion object {
        /**
         * The key written here is the one isNewLazy reads, so mode is fixed when the fragment is
         * created.
         */
        fun newInstance(isNew: Boolean) = NewHotSecondLevelPageFragment().apply {
            arguments = Bundle().apply {
                putBoolean("KEY_INTENT_IS_NEW", isNew)
            }
        }
    }
}
