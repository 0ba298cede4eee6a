/*
 * Shows the artworks of one topic in a two-column grid and routes taps to the painting or
 * finished-work screens. The topic text and id arrive as intent extras from start. initViews
 * builds the adapter and the scroll-driven toolbar, and initListeners asks the view model to
 * search the topic. The initData observers then fill the whole list from topicCategories, or patch
 * a single row from relationLiveData. A WorkStatueChangeRefreshEvent asks the view model for that
 * row's fresh state, which comes back through relationLiveData; leaving the screen returns
 * hotBackIds as the result.
 */
package com.obtetro.sandboxdemo.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.calvofen.by.wallpaper.module_api.tools.LanguageUtils
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.newEdit.EditFinishActivity
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.adapter.CommonAdapter
import com.obtetro.sandboxdemo.baseMvp.AbsAdvRelatedActivity
import com.obtetro.sandboxdemo.fragment.RewardDialogFragment
import app.analytics.AnalyticsLogger
import app.analytics.DensityUtil2
import decoration.ExposureTracker
import decoration.GridSpacingDecoration
import kotlinx.coroutines.launch
import me.grantland.widget.AutofitTextView
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.NoopLogger
import app.util.ScreenMetrics
import app.util.dpToPx
import app.util.measureText
import app.util.spToPx
import app.topic.FixedTopicViewModel

/**
 * Works as its own click, exposure and grid-item listener, so every callback below is wired to
 * this instance.
 */
class TopicHistoryActivity : AbsAdvRelatedActivity(), View.OnClickListener,
    ExposureTracker.ExposureListener, OnItemClickListener {

    private val viewModel3: FixedTopicViewModel by viewModels()
    /**
     * Assigned only in initViews; both observers and the event handler read it, so they rely on
     * initViews having run first.
     */
    private lateinit var adapter: CommonAdapter
    /**
     * Empty when the launcher passed no text; in that case initData fills it from the first
     * topicCategories result.
     */
    private var topicText = ""
    private var topicId = ""
    private var itemExposureHelper: ExposureTracker? = null
    private var hotBackIds: List<String> = ArrayList()

    /**
     * Scroll offset in pixels that decides whether the compact toolbar or the floating back button
     * is shown; computed once in initViews.
     */
    private var titleMarginHeight = 0f

    companion object {
        @JvmStatic
        fun start(context: Context, defaultText: String, topicId: String = "", isNeedToUnlockTopic: Boolean = false) {
            val intent = Intent(context, TopicHistoryActivity::class.java)
            intent.putExtra("KEY_TOPIC_TEXT", defaultText)
            intent.putExtra("KEY_TOPIC_ID", topicId)
            intent.putExtra("KEY_TOPIC_IS_NEED_BUY", isNeedToUnlockTopic)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_topic_history
    }

    private fun finishWithResult() {
        val intent = Intent()
        // Sent as the list's string form, e.g. "[a, b]", or "[]" when it is empty.
        intent.putExtra("new_hot_back_list", hotBackIds.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun initListeners() {
        // 加载数据
        viewModel3.searchTopic(topicText, topicId)
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Each emission replaces the whole list, so repeated searches or pages never append to the
        // old rows.
        viewModel3.topicCategories.observe(this) { triple->
            //任务数据刷新 分类, 列表, 分页
            val categoryBeanDBM = triple.first
            val pageList = triple.second
            val pageNum = triple.third

            // Covers a launch without text: the name shown and the page-view tracking start only
            // once the loaded category supplies its default text.
            if (topicText.isEmpty()) {
                topicText = categoryBeanDBM.defaultText ?: ""
                AnalyticsLogger.trackPvBegin("collections", "source", topicText)
                lifecycleScope.launch {
                    val textResult =
                        LanguageUtils.translate(topicText)
                    findViewById<AutofitTextView>(R.id.tvTopicName).text = textResult
                    findViewById<AppCompatTextView>(R.id.tvTitle).text = textResult
                }
            }

            // The top cover uses the first item's thumbnail; with an empty list the image keeps
            // whatever it showed before.
            if (pageList.isNotEmpty()) {
                val topCover = pageList.first()
                Glide.with(this)
                    .load(topCover.thumbnailPath)
                    .placeholder(R.mipmap.ic_image_holderbg)
                    .into(findViewById<AppCompatImageView>(R.id.ivTopCover)!!)
            }
            // Shows the item count in brackets, e.g. 12 items give "(12)".
            findViewById<AppCompatTextView>(R.id.tvTopicNum).text = "(${pageList.size})"
            adapter.setNewInstance(pageList)
        }
        // Matches rows by resource id rather than the emitted indexes, so the patch still lands on
        // the right row if the list changed since the request.
        viewModel3.relationLiveData.observe(this) { triple->
            //任务数据刷新 列表项, index, 列表索引
            val templateInfo = triple.first

            val adapterIndex = triple.second
            val pageListIndex = triple.third

            // 查找并更新adapter的数据
            for ((idx, info) in adapter.data.withIndex()) {
                info as ResourceTemplateInfo
                templateInfo as ResourceTemplateInfo
                if (info.beanResourceContents.id == templateInfo.beanResourceContents.id) {
                    val userWorkBean = templateInfo.userWorkBean
                    // Only the user-work state is copied, and only the first matching row is
                    // redrawn; the rest of the grid keeps its state.
                    info.userWorkBean = userWorkBean
                    adapter.notifyItemChanged(idx)
                    break
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        topicText = intent.getStringExtra("KEY_TOPIC_TEXT") ?: ""
        topicId = intent.getStringExtra("KEY_TOPIC_ID") ?: ""
        if (topicText.isNotEmpty()) {
            AnalyticsLogger.trackPvBegin("collections", "source", topicText)
        }
        // Runs even when topicText is empty, in which case the names are set from an empty string
        // until the initData observer sets them again.
        lifecycleScope.launch {
            val textResult =
                LanguageUtils.translate(topicText)
            findViewById<AutofitTextView>(R.id.tvTopicName).text = textResult
            findViewById<AppCompatTextView>(R.id.tvTitle).text = textResult
        }

        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ivBack2).setOnClickListener(this)
        // Scales by screen width, e.g. a 1080 px wide screen gives 1080/414 ≈ 2.609, so
        // titleBgHeight ≈ 709.6 px.
        val widthScale = ScreenMetrics.getScreenWidth().toFloat() / 414
        val titleBgHeight = 272 * widthScale
        val titleHeight = measureText("ABC", 20f.spToPx(),  Typeface.DEFAULT_BOLD).second
        // Adds the measured 20sp bold text height and subtracts 64dp, so the threshold moves with
        // font scale and density.
        titleMarginHeight = titleBgHeight.toFloat()+ (titleHeight - 64f.dpToPx())
        NoopLogger.logVerbose(logTag, "titleMarginHeight = ${titleMarginHeight}")

        //滚动到一定位置修改标题位置
        val rvTopic = findViewById<RecyclerView>(R.id.rvTopic)
        rvTopic.layoutManager = GridLayoutManager(rvTopic.context, 2)

        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(titleMarginHeight > scrollY) {
                val clToolBar = findViewById<ConstraintLayout>(R.id.clToolbar)
                if (clToolBar.visibility == View.VISIBLE) {
                    clToolBar.visibility = View.GONE
                }
                if (findViewById<AppCompatImageView>(R.id.ivBack2).visibility != View.VISIBLE) {
                    findViewById<AppCompatImageView>(R.id.ivBack2).visibility = View.VISIBLE
                }
            } else {
                findViewById<ConstraintLayout>(R.id.clToolbar).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.ivBack2).visibility = View.GONE
            }
        }

        val adapterList: MutableList<ResourceTemplateInfo> = ArrayList()
        adapter = CommonAdapter(this, adapterList)
        // The footer sits after the data rows, so adapter positions can run past adapter.data,
        // which is why onExposed checks the index.
        val footerView = LayoutInflater.from(this).inflate(R.layout.item_feed_list_footer, null)
        adapter.addFooterView(footerView)

        adapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.rvTopic).let {
            it.layoutManager = GridLayoutManager(this, 2)
            val padding1 = DensityUtil2.dp2px(21f)
            val padding2 = DensityUtil2.dp2px(16f)
            val margin1 = DensityUtil2.dp2px(28f)
            val margin2 = DensityUtil2.dp2px(28f)
            // Two columns with fixed dp spacing, converted to pixels once here.
            it.addItemDecoration(GridSpacingDecoration(2, padding1, padding2, margin1, margin2))
            it.adapter = adapter
        }
        // Created after the adapter is attached so that it reports positions of the items already
        // bound.
        itemExposureHelper = ExposureTracker(findViewById<RecyclerView>(R.id.rvTopic)!!, this)
    }

    override fun onExposed(index: Int) {
        // Skips positions without a data row, e.g. with 10 items index 10 is ignored.
        if (adapter.data.size <= index) {
            return
        }
        val item: ResourceTemplateInfo = adapter.data[index]
        AnalyticsLogger.trackShow(
            "all", "content", "all_page",
            "pic_id", item.beanResourceContents.contentSnapshot?.code ?: "",
            "feed_status", item.payTypeName,
            "source", "Collections_$topicText"
        )
    }

    /**
     * Both the system back and the two back icons go through here, so every exit returns a result.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        // 点击了返回
        if ((viewId == R.id.ivBack) || (viewId == R.id.ivBack2)) {
            onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditFinishRefresh(item: WorkStatueChangeRefreshEvent) {
        // An event can arrive before initViews has assigned the adapter; it is dropped in that
        // case.
        if (!::adapter.isInitialized) return

        val index = adapter.data.indexOfFirst {
            val bean = it as ResourceTemplateInfo
            bean.beanResourceContents.id == item.resId
        }
        // An edited resource not shown in this topic leaves the list untouched.
        if (index == -1)  return

        // Does not change the row itself; the refreshed data comes back through the
        // relationLiveData observer in initData.
        viewModel3.requestRefreshPixelRelation(adapter.data[index] as ResourceTemplateInfo, index)
    }

    private fun saveRewardStatus(data: ResourceTemplateInfo) {
        lifecycleScope.launch {
            // Records the item as unlocked by reward (isRewardStatus 2); a missing business package
            // id is stored as an empty string.
            DBUserManager.getInstance().userColorPropertyDao.insertUserColorPropertyAsync(
                UserColorPropertyBean(
                userId = "0",
                linkPackageId = data.beanResourceContents.businessPackageId ?: "",
                linkResId = data.beanResourceContents.id,
                isRewardStatus = 2
            )
            )
        }
    }

    private fun showRewardDialog(data: ResourceTemplateInfo, fragmentManager: FragmentManager) {
        // The item is kept in dialog, and the reward callback reads it back from there rather than
        // using the captured data.
        dialog = data
        val fragment = RewardDialogFragment.newInstance(data.beanResourceContents.contentSnapshot?.thumbnail,
            data.beanResourceContents.contentSnapshot?.otherResource,
            data.beanResourceContents.contentSnapshot?.code ?: ""
        )
        fragment.setWatchCallback {
            showRewardAd("picture", data.beanResourceContents.contentSnapshot?.code ?: "", true) {
                // Does nothing if dialog is null by the time the reward callback runs.
                dialog?.let { 
                    // The reward status is saved before the artwork opens.
                    saveRewardStatus(it)
                    openArtwork(it)
                }
            }
        }
        fragment.show(fragmentManager, "RewardDialogFragment")
    }

    private fun openArtwork(it: ResourceTemplateInfo) {
        // isPainted == 2 counts as finished; a missing userWorkBean or any other value opens the
        // editor instead.
        val isFinishPaint = it.userWorkBean != null && it.userWorkBean!!.isPainted == 2
        if (isFinishPaint) {
            EditFinishActivity.LAUNCHER.start(this, it.beanResourceContents.id, "", false) // 展示
        } else {
            //点击the color行为
            AnalyticsLogger.trackClick(
                "edit", "content", "tapcolor",
                "pic_id", it.beanResourceContents.contentSnapshot?.code ?: "",
                "feed_status", it.payTypeName,
                "pic_type", "library",
                "source", "Collections_$topicText"
            )
            // The source string carries the topic text so that the editor's tracking links back to
            // this collection.
            NewEditActivity.start(this, "", 99, false, it.beanResourceContents.id, "Collections_$topicText") //进入编辑, 并跟踪来源
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every data row is a ResourceTemplateInfo, as the adapter is built from
        // such a list.
        val item: ResourceTemplateInfo = adapter.data[position] as ResourceTemplateInfo
        AnalyticsLogger.trackClick(
            "all", "content", "all_page",
            "pic_id", item.beanResourceContents.contentSnapshot?.code ?: "",
            "feed_status", item.payTypeName,
            "source", "Collections_$topicText"
        )
        // checkPayAndEdit picks one of the three callbacks: open the artwork directly, offer the
        // reward dialog, or open ProActivity.
        CommonAdapter.checkPayAndEdit(
            this@TopicHistoryActivity,
            item, { openArtwork(item) }, { showRewardDialog(item, supportFragmentManager) }, {ProActivity.start(this@TopicHistoryActivity, "pic")}
        )
    }
}
