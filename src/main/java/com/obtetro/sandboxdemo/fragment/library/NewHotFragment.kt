/*
 * Shows a two-column grid of library templates and loads either the new or the hot list, chosen by
 * a boolean argument that newInstance sets. initData asks NewHotViewModel to load the list.
 * initView observes dataList, which replaces the adapter contents, and relationLiveData, which
 * patches one item in place. Exposures and clicks log analytics tagged with source "new" or "hot",
 * and a click goes through CommonAdapter.checkPayAndEdit to the editor, a reward dialog or
 * ProActivity. Until initView runs, adapter is null and the event and exposure handlers return
 * early.
 */
package com.obtetro.sandboxdemo.fragment.library

import android.os.Bundle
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
import viewmodel.NewHotViewModel
import app.analytics.AnalyticsLogger
import app.analytics.DensityUtil2
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.ui.dialog.BaseFragment
import decoration.ExposureTracker
import decoration.GridSpacingDecoration
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 热门列表｜ 新列表
 */
class NewHotFragment : BaseFragment(),
    ExposureTracker.ExposureListener,
    OnItemClickListener {

    private val viewModel by viewModels<NewHotViewModel>()

    /**
     * With no arguments this falls back to false, so an instance not built through newInstance
     * shows the hot list.
     */
    private val isNew by lazy {
        arguments?.getBoolean("KEY_INTENT_IS_NEW", false) ?: false
    }

    companion object {
        fun newInstance(isNew: Boolean): NewHotFragment {
            return NewHotFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("KEY_INTENT_IS_NEW", isNew)
                }
            }
        }
    }

    private var adapter: CommonAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_hot
    }

    /**
     * refresh() calls this again, so a reload sends the same request with the same argument as the
     * first load.
     */
    override fun initData() {
        if(isNew) {
            viewModel.loadNewList(4)
        }
        else {
            viewModel.loadHotList(4)
        }
    }

    override fun initView() {
        adapter =  CommonAdapter(requireContext(), mutableListOf())
        adapter?.setOnItemClickListener(this)

        requireView().findViewById<RecyclerView>(R.id.rv).apply {
            this.layoutManager = GridLayoutManager(
                requireContext(),
                2
            )
            this.addItemDecoration(
                GridSpacingDecoration(
                    2,
                    rowSpace = DensityUtil2.dp2px(21f),
                    columnSpace = DensityUtil2.dp2px(16f),
                    leftRightSpace = DensityUtil2.dp2px(31f),
                    firstTopSpace = DensityUtil2.dp2px(12f)
                )
            )
            this.adapter = this@NewHotFragment.adapter
            // setNewInstance swaps in the whole list, replacing any rows patched by the relation
            // observer below.
            viewModel.dataList.observe(this@NewHotFragment){
                this@NewHotFragment.adapter?.setNewInstance(it)
            }
            // The pair's first element carries the updated template. Only its userWorkBean is
            // copied onto the first row with the same resource id, and only that row is redrawn.
            // If no row matches, nothing changes.
            viewModel.relationLiveData.observe(this@NewHotFragment) { item ->
                val data = this@NewHotFragment.adapter ?: return@observe

                // 找到对应的数据项并更新
                for (i in 0 until data.data.size) {

                    if (data.data[i].beanResourceContents.id == item.first.beanResourceContents.id) {
                        data.data[i].userWorkBean = item.first.userWorkBean
                        data.notifyItemChanged(i)
                        break
                    }
                }
            }

            // The tracker gets this RecyclerView and this fragment as listener, which is how
            // onExposed receives positions.
            presenter = (
                ExposureTracker(this, this@NewHotFragment)
            )
        }

    }

    override fun onExposed(position: Int) {
        // Elvis binds tighter than <=, so a null adapter counts as size 0 and every position
        // returns here. With 10 items, position 10 also returns.
        if (adapter?.data?.size ?: 0 <= position) {
            return
        }
        val item = adapter?.data?.get(position) ?: return
        // A missing snapshot or code is logged as an empty pic_id rather than skipping the event.
        val showId = item.beanResourceContents.contentSnapshot?.code ?: ""
        // 埋点：滑到的作品  ，这里是 相对整体的位置 ，是全局的位置
        AnalyticsLogger.trackShow(
            "all",
            "content",
            "all_page",
            "pic_id", showId,
            "feed_status", item.payTypeName,
            "source", if(isNew)"new" else "hot"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEditFinishRefresh(event: WorkStatueChangeRefreshEvent) {
        val adapterS = adapter ?: return

        // indexOfFirst gives -1 when the resource is not in this list, so events for other lists
        // are ignored. The refreshed relation comes back through relationLiveData.
        val index = adapterS.data.indexOfFirst {
            val ids = it.beanResourceContents.id
            ids == event.resId
        }

        if(index!=-1) {
            viewModel.requestRefreshPixelRelation(
                adapterS.data[index],index
            )
        }

    }
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only ResourceTemplateInfo items.
        val item = adapter.data[position] as ResourceTemplateInfo
        val showId = item.beanResourceContents.contentSnapshot?.code ?: ""
        // 埋点：点击的作品
        AnalyticsLogger.trackClick(
            "all",
            "content",
            "all_page",
            "pic_id", showId,
            "feed_status", item.payTypeName,
            "source", if(isNew)"new" else "hot"
        )
        // The first callback opens the editor directly, the second offers a reward dialog, and the
        // trailing lambda opens ProActivity with source "pic".
        CommonAdapter.checkPayAndEdit(
            requireContext(),
            item,
            {
                openEditor(item)
            },
            {
                showRewardDialog(item, childFragmentManager)
            }
        ) {
            ProActivity.start(requireContext(),"pic")
        }
    }


    fun refresh() {
        initData()
    }


    /**
     * Type 0 targets the new-list instance and type 1 the hot-list instance, and any other type is
     * ignored. A caller can send the same call to both fragments and only the matching one
     * toggles.
     */
    fun setExposureEnabled(type:Int,b: Boolean) {

        if(type==0&&isNew) presenter?.setEnabled(b)
        if(type==1&&!isNew) presenter?.setEnabled(b)

    }



    private fun showRewardDialog(
        item: ResourceTemplateInfo,
        fragmentManager: FragmentManager
    ) {
        // The item is kept in dialogController so the ad callback reads it when the ad finishes.
        // If it is null by then, the callback neither saves nor opens anything.
        dialogController = item
        RewardDialogFragment.newInstance(
            item.beanResourceContents.contentSnapshot?.thumbnail, item.beanResourceContents.contentSnapshot?.otherResource, item.beanResourceContents.contentSnapshot?.code ?: ""
        ).apply {
            setWatchCallback {
                (requireActivity() as BaseActivity).showRewardAd("picture",item.beanResourceContents.contentSnapshot?.code ?: "",true
                ) {
                    val item2 = this@NewHotFragment.dialogController ?: return@showRewardAd
                    // The reward status is written before the editor opens, but the insert runs in
                    // a coroutine and may finish after the launch.
                    saveRewardStatus(item2)
                    openEditor(item2)
                }
            }
        }.show(fragmentManager, "RewardDialogFragment")
    }

    private fun saveRewardStatus(item: ResourceTemplateInfo) {

        // The insert runs in lifecycleScope, so it is cancelled if the fragment's lifecycle ends
        // first. A null package id is stored as an empty string.
        lifecycleScope.launch {
            DBUserManager.getInstance().userColorPropertyDao
                .insertUserColorPropertyAsync(
                    UserColorPropertyBean(userId = "0",
                        linkPackageId = item.beanResourceContents.businessPackageId ?: "",
                        linkResId = item.beanResourceContents.id,
                        isRewardStatus = 2)
                )
        }
    }

    private fun openEditor(item: ResourceTemplateInfo) {
        // 已完成的作品直接进入完成页，否则进入编辑页
        val needConfirm   =  (item.userWorkBean?.isPainted==2)
        if (!needConfirm ) {
            AnalyticsLogger.trackClick(
                "edit",
                "content",
                "tapcolor",
                "pic_id", item.beanResourceContents.contentSnapshot?.code ?: "",
                "feed_status", item.payTypeName,
                "pic_type", "library",
                "source", if(isNew)"new" else "hot"
            )
            NewEditActivity.start(
                requireContext(), "", 99,false, item.beanResourceContents.id,pageSource = if(isNew)"new" else "hot"
            )
        } else {
            EditFinishActivity.LAUNCHER.start(requireContext(), item.beanResourceContents.id,"",false)
        }
    }
}
