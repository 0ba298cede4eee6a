/*
 * Builds home rows for fixed topics, each with a title, an issue count, a "more" button and a
 * horizontal two-row grid backed by a fresh CommonAdapter. Clicks on grid items are logged and
 * then passed through CommonAdapter.checkPayAndEdit. That call routes to the fragment's editor, to
 * its reward dialog or to the pro screen. Each child RecyclerView gets one exposure tracker, kept
 * in holderMap. Rebinding only swaps that tracker's listener, and setExpandedAll switches every
 * stored tracker on or off at once.
 */
package com.obtetro.sandboxdemo.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtetro.sandboxdemo.R
import com.obtetro.sandboxdemo.activity.ProActivity
import com.obtetro.sandboxdemo.activity.TopicHistoryActivity
import com.obtetro.sandboxdemo.bean.FixedTopicBean
import com.obtetro.sandboxdemo.fragment.library.LibraryFragment
import app.analytics.AnalyticsLogger
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.util.ScreenMetrics
import app.util.dpToPx
import app.util.dpToPxInt
import decoration.ExposureTracker
import decoration.SpecialGridSpacingDecoration

class HomeFixedTopicAdapter(
    private val mContext: Context,
    private val mLibraryFragment: LibraryFragment,
    data: MutableList<FixedTopicBean>
) :
    BaseQuickAdapter<FixedTopicBean, BaseViewHolder>(R.layout.adapter_home_topic, data) {
    // 按专题行的子列表保存曝光追踪器
    private val holderMap = mutableMapOf<RecyclerView,ExposureTracker>()

    /**
     * Computed once and then fixed for this adapter. About 2.47 cells fit across the width after
     * 36dp of padding, so a third column peeks in. For example, at 1080px width and density 3:
     * (1080 − 108) / 2.47 ≈ 393px.
     */
    private val itemSize by lazy {
        ((ScreenMetrics.getScreenWidth() - 36f.dpToPx()) / 2.47).toInt()
    }

    /**
     * Affects only trackers whose rows have been bound at least once.
     */
    fun setExpandedAll(isShow:Boolean){
        holderMap.forEach {
            it.value.setEnabled(isShow)
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun convert(holder: BaseViewHolder, item: FixedTopicBean) {
        holder.getView<AppCompatTextView>(R.id.tv_title).text = item.showTitle
        holder.getView<AppCompatTextView>(R.id.tv_total).text = "(${item.numberOfIssues})"
        holder.getView<AppCompatImageView>(R.id.image_more).setOnClickListener {
            TopicHistoryActivity.start(mContext, item.title)
        }
        // A new child adapter is created on every bind. It uses the topic's list directly and
        // square cells of itemSize.
        val adapter = CommonAdapter(
            mContext,
            item.list,
            size = itemSize,
            parentPosition = holder.adapterPosition
        )
        // The item is read from the child adapter's data at the clicked position. Its pay type and
        // the topic title are logged as the source before the pay gate runs.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as ResourceTemplateInfo
            // 打点：图片点击
            AnalyticsLogger.trackClick(
              "all", "content", "all_page",
                "pic_id" , bean.beanResourceContents.contentSnapshot?.code ?: "",
                "feed_status" , bean.payTypeName,
                "source",  "Collections_${item.title}"
            )
            CommonAdapter.checkPayAndEdit (mContext,
                bean,
                {
                    mLibraryFragment.openEditor(bean, item.title)
                },
                {
                    mLibraryFragment.showRewardDialog(bean, item.title)
                },
                {
                    ProActivity.start(mContext, "pic")
                }
            )
        }
        holder.getView<RecyclerView>(R.id.recycler).run {
            // The layout manager is replaced on every bind, giving two rows that scroll
            // horizontally.
            layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
            // Recycled rows keep their decorations, so this guard stops spacing from being added
            // again on each rebind.
            if (itemDecorationCount <= 0) {
                addItemDecoration(
                    SpecialGridSpacingDecoration(
                        2,
                        14f.dpToPxInt().toInt(), 15f.dpToPxInt()
                    )
                )
            }
            this.adapter = adapter
            // A tracker is made only on the first bind of a row's RecyclerView; each bind points
            // its listener at the row's current topic and child adapter.
            holderMap.getOrPut(this) { ExposureTracker(this@run, null) }.listener = ExposureListener(adapter,item)
        }
        adapter.notifyDataSetChanged()
    }

    class ExposureListener(
        private val adapter: CommonAdapter,
        private val bean: FixedTopicBean
    ) : ExposureTracker.ExposureListener {
        override fun onExposed(position: Int) {
            // Reported positions past the end of the current child list are ignored, which can
            // happen after the row is rebound to a shorter topic.
            if (adapter.data.size <= position) {
                return
            }
            adapter.data[position].let {
                // 打点：图片曝光
                AnalyticsLogger.trackShow(
                    "all", "content",
                    "all_page",
                    "pic_id" , it.beanResourceContents.contentSnapshot?.code ?: "",
                    "feed_status" , it.payTypeName,
                    "source",  "Collections_${bean.title}"
                )
            }
        }
    }
}
