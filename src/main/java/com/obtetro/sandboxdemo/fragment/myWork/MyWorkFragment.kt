/*
 * Shows the user's works of one type in a two-column grid and sends each tap either to a finish
 * screen, to the editor, or to an action dialog. The view model loads the list. Three observed
 * LiveData streams drive the grid: works replaces the whole list, result removes one row by
 * position, and relation reopens the editor for a reset work. Clicks and exposures send analytics
 * keyed by the item's snapshot code, with an empty string when it is absent. EventBus refresh
 * events with status 0, or status 2 when both the event and this list have type 3, reload the
 * list.
 */
package com.obtetro.sandboxdemo.fragment.myWork

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.ui.dialog.BaseFragment
import app.util.NoopLogger.logVerbose
import app.util.setVisibleOrGone
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.newEdit.EditFinishActivity
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.adapter.CommonAdapter
import com.obtetro.sandboxdemo.fragment.WorksDialogFragment
import com.obtetro.sandboxdemo.pixel.edit.FreeColorEditFinishActivity
import decoration.ExposureTracker
import decoration.GridSpacingDecoration
import app.works.WorkViewModel
import app.analytics.AnalyticsLogger
import app.analytics.DensityUtil2
import eventbus.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyWorkFragment: BaseFragment(), ExposureTracker.ExposureListener {

    companion object {
        /**
         * The type is stored under the same key that workType reads back.
         */
        fun newInstance(type: Int) = MyWorkFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_INTENT_WORK_TYPE", type)
            }
        }
    }

    /**
     * If arguments is null the type falls back to 1, but a bundle without the key gives getInt's
     * default of 0.
     */
    private val workType: Int by lazy {
        arguments?.getInt("KEY_INTENT_WORK_TYPE") ?: 1
    }

    private val viewModel by viewModels<WorkViewModel>()
    /**
     * Set in initView. onEditFinishRefresh checks isInitialized so that an event arriving before
     * the view exists is ignored.
     */
    private lateinit var mAdapter: CommonAdapter

    override fun getLayoutId(): Int = 2131558542

    override fun initView() {
        // Starts empty and is filled by the works observer.
        mAdapter = CommonAdapter(requireContext(), arrayListOf(), isWork = true)
        val footer = LayoutInflater.from(requireContext()).inflate(2131558571, null)
        mAdapter.addFooterView(footer)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position] as ResourceTemplateInfo
            // This type check runs before the painted check, so these works never reach the dialog
            // or the click analytics.
            if (item.userWorkBean?.workType == 3) {
                FreeColorEditFinishActivity.start(requireContext(), item.userWorkBean?.id ?: "")
            } else {
                // 统计作品点击事件
                val workCode = item.beanResourceContents.contentSnapshot?.code ?: ""
                AnalyticsLogger.trackClick(
                    "all",
                    "content",
                    "all_page",
                    "pic_id", workCode,
                    "feed_status", item.payTypeName,
                    "source", "my"
                )

                // This is the same isPainted check as openEditor's first branch, so painted works
                // skip the dialog entirely.
                if (item.userWorkBean?.isPainted == 2) {
                    EditFinishActivity.LAUNCHER.start(requireContext(), item.beanResourceContents.id, "", false)
                } else {
                    val dialog = WorksDialogFragment.newInstance(item.resourcePath, item.beanResourceContents.contentSnapshot?.code ?: "", false)
                    // 1: open editor, 2: reset work, 3: delete work
                    dialog.setOnFunctionClickListener{ _, functionType ->
                        when(functionType) {
                            1 -> openEditor(item, "doing_pic")
                            2 -> viewModel.removeRelation(item)
                            // The row is removed from the adapter only when result reports
                            // back, not here.
                            3 -> viewModel.removeRelationAt(item, position)
                        }
                    }
                    dialog.show(childFragmentManager, "WorksDialogFragment")
                }
            }
        }

        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = GridLayoutManager(requireContext(), 2)
        val layoutSpace1 = DensityUtil2.dp2px(16f)
        val layoutSpace2 = DensityUtil2.dp2px(16f)
        val layoutSpace3 = DensityUtil2.dp2px(20f)
        val layoutSpace4 = DensityUtil2.dp2px(12f)
        // The span count of 2 must match the GridLayoutManager's span count. The four spacings are
        // dp values converted to pixels.
        rv.addItemDecoration(
            GridSpacingDecoration(
                2,layoutSpace1, layoutSpace2, layoutSpace3, layoutSpace4))
        rv.adapter = mAdapter

        viewModel.works.observe(this) {
            logVerbose(simpleName, "workList = ${it.size}")
            // The list and the empty image are toggled oppositely: for example, size 0 hides rv
            // and shows ivNoData.
            mAdapter.setNewInstance(it)
            view?.findViewById<RecyclerView>(R.id.rv)?.setVisibleOrGone(it.size > 0)
            view?.findViewById<AppCompatImageView>(R.id.ivNoData)?.setVisibleOrGone(it.isEmpty())
        }
        viewModel.result.observe(this) { delPosition ->
            if (delPosition in 0..mAdapter.data.lastIndex) {
                val removed = mAdapter.data.removeAt(delPosition) as ResourceTemplateInfo
                // When received by onEditFinishRefresh, status 2 reloads only if both the event
                // and this list have type 3.
                EventBusHelper.getInstance().post(WorkStatueChangeRefreshEvent(removed.beanResourceContents.id, 2))
                mAdapter.notifyItemRemoved(delPosition)
                // Rebinds the rows after the removed one. For example, with 5 rows and delPosition
                // 1, the size becomes 4 and positions 1 to 3 are rebound.
                mAdapter.notifyItemRangeChanged(delPosition, mAdapter.data.size - delPosition)
            }
            view?.findViewById<RecyclerView>(R.id.rv)?.setVisibleOrGone(mAdapter.data.size > 0)
            view?.findViewById<AppCompatImageView>(R.id.ivNoData)?.setVisibleOrGone(mAdapter.data.isEmpty())
        }
        // A reset work opens with source "again_pic", while dialog choice 1 uses "doing_pic".
        viewModel.relation.observe(this) { resetBean ->
            openEditor(resetBean, "again_pic")
        }

        // The tracker watches rv and reports visible positions through onExposed.
        presenter = ExposureTracker(rv, listener = this)
    }

    private fun openEditor(item: ResourceTemplateInfo, source: String) {
        val workBean = item.userWorkBean
        // Because of this check, both dialog choice 1 and a reset can land on EditFinishActivity
        // instead of the editor.
        if (workBean?.isPainted == 2) {
            EditFinishActivity.LAUNCHER.start(requireContext(), item.beanResourceContents.id, "", false)
        } else {
            AnalyticsLogger.trackClick(
                "edit",
                "content",
                "tapcolor",
                "pic_id", item.beanResourceContents.contentSnapshot?.code ?: "",
                "feed_status", item.payTypeName,
                "pic_type", if (item.beanResourceContents.isCustom) "import" else "library",
                "source", "my"
            )

            NewEditActivity.start(requireContext(), "", 99, false, item.beanResourceContents.id, "my", source)
        }
    }

    override fun initData() {
        // The results arrive through the works observer set up in initView.
        viewModel.loadWorks(workType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onExposed(position: Int) {
        // Positions at or past the end of the data list are ignored, so the cast below only sees
        // data rows.
        if (mAdapter.data.size <= position) {
            return
        }
        val item = mAdapter.data[position] as ResourceTemplateInfo
        val code = item.beanResourceContents.contentSnapshot?.code ?: ""

        // 统计曝光事件
        AnalyticsLogger.trackShow(
            "all",
            "content",
            "all_page",
            "pic_id", code,
            "feed_status", item.payTypeName,
            "source", "my"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditFinishRefresh(event: WorkStatueChangeRefreshEvent) {
        if (!::mAdapter.isInitialized) {
            return
        }
        // Any status other than 0 or 2 is ignored.
        when(event.status) {
            0 -> viewModel.loadWorks(workType)

            2 -> {
                if (event.workType == 3 && workType == 3) {
                    viewModel.loadWorks(workType)
                }
            }
        }
    }

}
