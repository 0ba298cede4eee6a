/*
 * Builds a library screen with a banner carousel, a vertical list of fixed topics and a two-tab
 * pager of hot lists, all inside one scroll view with pull-to-refresh. initView wires the views
 * and registers LiveData observers on two view models, and initData starts the loads whose results
 * reach bindBanners and the topic adapter. Tapping a locked item goes through showRewardDialog:
 * the resource and topic are kept in fields, and after the reward ad the unlock is written to the
 * local database and the editor opens. The scroll offset turns exposure on the pager pages on or
 * off and expands the topic list; onResume rechecks this and onPause collapses the list. A
 * work-status event finds the resource among the topics and asks the view model to refresh it, and
 * the result is written back into the matching topic row.
 */
package com.obtetro.sandboxdemo.fragment.library

import adapters.UpdateBannerAdapter
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.BaseFragment
import com.calvofen.by.wallpaper.module_api.bean.BannerInfoBean
import com.calvofen.by.wallpaper.module_api.bean.UserColorPropertyBean
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.calvofen.by.wallpaper.module_api.room.DBUserManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.MainActivity
import com.obtetro.sandboxdemo.activity.NewHotSecondLevelActivity
import com.obtetro.sandboxdemo.activity.TopicHistoryActivity
import com.obtetro.sandboxdemo.activity.newEdit.EditFinishActivity
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.adapter.HomeFixedTopicAdapter
import com.obtetro.sandboxdemo.baseMvp.BaseActivity
import com.obtetro.sandboxdemo.bean.FixedTopicBean
import com.obtetro.sandboxdemo.fragment.RewardDialogFragment
import com.obtetro.sandboxdemo.view.ConflictScrollView
import com.obtetro.sandboxdemo.view.IndicatorView
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener
import app.analytics.AnalyticsLogger
import app.analytics.DensityUtil2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pager.NewHotPagerAdapter
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import app.util.ScreenMetrics
import app.util.setVisibleOrGone
import app.topic.BannerViewModel
import app.topic.FixedTopicViewModel

/**
 * Acts as its own banner click listener, banner page listener and click listener for the button
 * that opens the full hot list.
 */
class LibraryFragment : BaseFragment(), OnBannerListener<BannerInfoBean>,
    OnPageChangeListener, View.OnClickListener {

    // ViewModel
    private val topicViewModel: BannerViewModel by viewModels()
    private val newHotViewModel: FixedTopicViewModel by viewModels()

    // Views
    private lateinit var mBanner: Banner<BannerInfoBean, UpdateBannerAdapter>

    // 适配器与数据
    private var fixedTopicAdapter: HomeFixedTopicAdapter? = null
    /**
     * Holds the two pager pages in tab order: index 0 is created with true, index 1 with false.
     * initTabs clears the list before refilling it, so a repeat call leaves exactly two pages.
     */
    private val hotFragments = arrayListOf<NewHotFragment>()
    /**
     * Topic name of the dialog shown most recently. The ad callback reads it back, so the editor's
     * source tag matches the topic that opened the dialog. It stays empty until showRewardDialog
     * runs.
     */
    private var topicName: String = ""

    companion object Factory {
        fun newInstance(): LibraryFragment {
            return LibraryFragment()
        }
    }

    /**
     * Saves the resource in dialogController and the topic in topicName before showing the dialog,
     * because the reward callback reads both fields rather than its arguments.
     */
    fun showRewardDialog(relationBean: ResourceTemplateInfo, topicName: String) {
        this.topicName = topicName
        dialogController = relationBean

        val snapshot = relationBean.beanResourceContents.contentSnapshot
        val pictureUrl = snapshot?.thumbnail
        val coloringImg = snapshot?.otherResource
        // If the snapshot or its code is missing, the dialog gets an empty source, and the
        // thumbnail and coloring image are passed as null.
        val fixedSource = snapshot?.code ?: ""

        val dialog = RewardDialogFragment.newInstance(
            pictureUrl,
            coloringImg,
            fixedSource
        )

        // The host activity must be a BaseActivity, otherwise the cast throws when the user
        // chooses to watch.
        dialog.setWatchCallback {
            (dialog.requireActivity() as BaseActivity).showRewardAd(
                "picture",
                picId = relationBean.beanResourceContents.contentSnapshot?.code ?: "",
                adsHidden = true
            ) {
                // 看完广告后解锁当前资源并进入编辑
                val relation = dialogController
                // If dialogController is null by the time the ad finishes, nothing is saved and no
                // editor opens.
                if (relation != null) {
                    // The database insert runs in a coroutine and is not awaited, so the editor
                    // starts before the insert is known to have finished.
                    saveRewardStatus(relation)
                    openEditor(relation, this@LibraryFragment.topicName)
                }
            }
        }

        dialog.show(childFragmentManager, "RewardDialogFragment")
    }

    /**
     * Picks the screen from isPainted: only the value 2 counts as painted. A null userWorkBean or
     * any other value opens the editor. For example, topic "Animals" with isPainted 1 logs a click
     * and starts the editor with source "Collections_Animals".
     */
    fun openEditor(bean: ResourceTemplateInfo, topicName: String) {
        val isPainted = bean.userWorkBean?.isPainted == 2

        if (!isPainted) {
            AnalyticsLogger.trackClick(
                "edit", "content", "tapcolor",
                "pic_id", bean.beanResourceContents.contentSnapshot?.code ?: "",
                "feed_status", bean.payTypeName,
                "pic_type", "library",
                "source", "Collections_$topicName"
            )
            NewEditActivity.start(
                requireContext(),
                "",
                99,
                false,
                bean.beanResourceContents.id,
                "Collections_$topicName"
            )
        } else {
            // Finished works skip the analytics event and open the finish screen with noticeUpdate
            // set to false.
            EditFinishActivity.start(
                requireContext(),
                bean.beanResourceContents.id,
                "",
                noticeUpdate = false
            )
        }
    }

    override fun getLayoutId(): Int {
        return 2131558541
    }

    /**
     * initBannerView assigns mBanner before it registers the banner observer, so bindBanners never
     * reads the lateinit field while it is unset. initTabs fills hotFragments before the scroll
     * listener is attached, because that listener iterates over them.
     */
    override fun initView() {
        val smartRefreshLayout =
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        smartRefreshLayout.setRefreshHeader(
            MaterialHeader(context).setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.black),
                ContextCompat.getColor(requireContext(), 2131099747)
            )
        )
        // Pull-to-refresh reloads only the two pager pages. Banners and fixed topics are not
        // requested again.
        smartRefreshLayout.setOnRefreshListener { this.onRefresh(it) }

        initBannerView()

        val dataList = arrayListOf<FixedTopicBean>()
        // The adapter starts with an empty list, and the fixed-topic observer later replaces its
        // data through updateTopicList.
        fixedTopicAdapter = HomeFixedTopicAdapter(requireContext(), this, dataList)
        val rvFixedTopic = requireView().findViewById<RecyclerView>(R.id.rvFixedTopic)
        rvFixedTopic.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        rvFixedTopic.adapter = fixedTopicAdapter

        // 观察固定专题数据
        newHotViewModel.fixedTopics.observe(this) { topics ->
            updateTopicList(topics.toMutableList())
        }

        // 观察单个资源的作品状态更新
        newHotViewModel.relationLiveData.observe(this) { triple ->
            applyRewardUpdate(triple)
        }

        initTabs()

        requireView().findViewById<AppCompatImageView>(R.id.tvGoNewHot).setOnClickListener(this)
        val conflictScrollView = requireView().findViewById<ConflictScrollView>(R.id.scrollView)
        conflictScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldX, oldY ->
            handleScroll(
                v,
                scrollX,
                scrollY,
                oldX,
                oldY
            )
        })
    }

    /**
     * Replaces the adapter's whole data set with the emitted list instead of merging it.
     */
    private fun updateTopicList(list: MutableList<FixedTopicBean>) {
        fixedTopicAdapter?.setNewInstance(list)
    }

    /**
     * Only the first element of the triple is used here. The resource is matched by content id
     * across every topic, and the method returns after the first match, so a later topic holding
     * the same id keeps its old status.
     */
    private fun applyRewardUpdate(triple: Triple<ResourceTemplateInfo, Int, Int>) {
        val resource = triple.first

        // 在所有专题中查找同一资源，更新其作品状态并刷新所在专题
        fixedTopicAdapter?.data?.forEachIndexed { index, topItem ->
            for (target in topItem.list) {
                if (target.beanResourceContents.id == resource.beanResourceContents.id) {
                    target.userWorkBean = resource.userWorkBean
                    // Notifies the whole parent row at the topic index, because each row holds a
                    // nested list of resources.
                    fixedTopicAdapter?.notifyItemChanged(index)
                    return
                }
            }
        }
    }

    /**
     * Starts both loads. Their results arrive through the observers that initView registers.
     */
    override fun initData() {
        topicViewModel.loadBanners()
        newHotViewModel.loadFixedTopics()
    }

    /**
     * Only scrollY feeds the visibility check. The other scroll values are ignored.
     */
    private fun handleScroll(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        updateFragmentsVisibility(scrollY)
    }

    private fun initTabs() {
        hotFragments.clear()
        hotFragments.add(NewHotFragment.newInstance(true))
        hotFragments.add(NewHotFragment.newInstance(false))

        val showAdapter = NewHotPagerAdapter(requireActivity(), hotFragments)
        requireView().findViewById<ViewPager2>(R.id.vp2NetHot).apply {
            // A limit of 2 keeps both pages created, so each receives setExposureEnabled and
            // refresh calls even when it is off screen.
            offscreenPageLimit = 2
            adapter = showAdapter
        }

        // Titles come from setTabTitle, which only sets text for positions 0 and 1.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayoutNewHot)!!,
            requireView().findViewById<ViewPager2>(R.id.vp2NetHot)!!
        ) { tab, position ->
            setTabTitle(tab, position)
        }.attach()
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = getString(2131952010)
            1 -> tab.text = getString(2131952009)
        }
    }

    // 根据滚动位置判断分页列表和固定专题是否进入屏幕可见区域
    private fun updateFragmentsVisibility(scrollY: Int) {
        val pager = requireView().findViewById<ViewPager2>(R.id.vp2NetHot)
        val pagerTop = pager.y
        val pagerVisibleHeight = pager.height
        val screenBottom = ScreenMetrics.getScreenHeight().toFloat() + scrollY
        val basePadding = pagerVisibleHeight / 4
        // Example, assuming 77dp is 200 px: screen height 2000, scrollY 500, pager y 1800 and
        // height 1200 give screenBottom 2500, basePadding 300 and threshold 2000. Since 2000 >
        // 1800 and 800 < 3000, the pager counts as visible.
        val threshold = screenBottom - basePadding - DensityUtil2.dp2px(77.0f)

        val isPagerVisible = threshold > pagerTop && (basePadding + scrollY < pagerTop + pagerVisibleHeight)

        for (fragment in hotFragments) {
            // Every page gets the current page index and the shared visibility flag, and decides
            // on its own whether to enable exposure.
            fragment.setExposureEnabled(pager.currentItem, isPagerVisible)
        }

        val recycler = requireView().findViewById<RecyclerView>(R.id.rvFixedTopic)
        val recyclerTop = recycler.y
        val recyclerBottom = recyclerTop + recycler.height

        // The topic list counts as visible once the screen bottom minus 140dp passes its top and
        // the scroll has not gone past its bottom. This path only ever expands the list;
        // collapsing happens in onPause.
        val isVisible = (ScreenMetrics.getScreenHeight() + scrollY.toFloat() - DensityUtil2.dp2px(140.0f)) > recyclerTop &&
                (scrollY.toFloat() < recyclerBottom)

        if (isVisible) {
            fixedTopicAdapter?.setExpandedAll(true)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvGoNewHot -> {
                // Opens the full hot list on whichever tab is selected at the moment.
                NewHotSecondLevelActivity.start(
                    requireContext(),
                    requireView().findViewById<TabLayout>(R.id.tabLayoutNewHot).selectedTabPosition
                )
            }
        }
    }

    /**
     * Writes the unlock on lifecycleScope, so the write is cancelled if the fragment is destroyed
     * first. The user id is fixed at "0", a missing package id is stored as an empty string, and
     * the reward status is 2.
     */
    private fun saveRewardStatus(relation: ResourceTemplateInfo) {
        lifecycleScope.launch {
            DBUserManager.getInstance().apply {
                userColorPropertyDao.insertUserColorPropertyAsync(UserColorPropertyBean(
                    userId = "0",
                    linkPackageId = relation.beanResourceContents.businessPackageId ?: "",
                    linkResId = relation.beanResourceContents.id,
                    isRewardStatus = 2))
            }
        }
    }

    /**
     * The indicator appears only for two or more banners, and the banner is hidden when the list
     * is empty. Each call builds a new adapter and restarts looping every 5000 ms.
     */
    private fun bindBanners(list: List<BannerInfoBean>) {
        val indicatorView = requireView().findViewById<IndicatorView>(R.id.indicatorView)
        if (list.size > 1) {
            indicatorView.visibility = View.VISIBLE
            indicatorView.setIndicatorCount(list.size)
        } else {
            indicatorView.visibility = View.GONE
        }

        mBanner.setVisibleOrGone(list.size > 0)

        mBanner.setAdapter(UpdateBannerAdapter(requireContext(), list))
            .addBannerLifecycleObserver(this@LibraryFragment)
            .setOnBannerListener(this@LibraryFragment)
            .setLoopTime(5000)
            .start()
    }

    private fun initBannerView() {
        mBanner = requireView().findViewById(R.id.banner)
        mBanner.addOnPageChangeListener(this)
        mBanner.setOnBannerListener(this)

        topicViewModel.banners.observe(this) { list ->
            bindBanners(list)
        }
    }

    /**
     * finishRefresh runs right after the refresh calls and does not wait for the pages to finish
     * loading.
     */
    private fun onRefresh(it: RefreshLayout) {
        for (fragment in hotFragments) {
            fragment.refresh()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
    }

    /**
     * Runs on the main thread because it reads adapter data. Only the first topic holding
     * event.resId is used, and its row index goes to the view model. The refreshed resource comes
     * back through relationLiveData into applyRewardUpdate, which searches by id again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditFinishRefresh(event: WorkStatueChangeRefreshEvent) {
        var targetResource: ResourceTemplateInfo? = null
        var targetParentPosition: Int = -1

        for ((parentIndex, topicItem) in (fixedTopicAdapter?.data ?: emptyList()).withIndex()) {
            val foundItem = topicItem.list.find { it.beanResourceContents.id == event.resId }
            if (foundItem != null) {
                targetResource = foundItem
                targetParentPosition = parentIndex
                break
            }
        }

        if (targetParentPosition != -1 && targetResource != null) {
            newHotViewModel.requestRefreshPixelRelation(targetResource, targetParentPosition)
        }
    }

    /**
     * The view may already be gone, hence the null-safe lookup. The indicator only moves when it
     * is visible, which means there are at least two banners.
     */
    override fun onPageSelected(position: Int) {
        view?.findViewById<IndicatorView>(R.id.indicatorView)?.takeIf {
            it.visibility == View.VISIBLE
        }?.apply {
            setCurrentPosition(position)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Example: type=tab with info=2 switches MainActivity to page 2. An info of 5 is outside 0..3
     * and is ignored, and info "abc" throws NumberFormatException, which is caught and ignored.
     * type=category opens the topic history with info, and any other type does nothing.
     */
    override fun OnBannerClick(data: BannerInfoBean, position: Int) {
        val jumpLink = data.jumpLink
        if (jumpLink.isNullOrEmpty()) return

        // The params map is read only after parseParams has run on jumpLink, and a map without a
        // "type" key stops the method there.
        data.parseParams(jumpLink)
        val params = data.params
        if (params == null || !params.containsKey("type")) return

        val type = params["type"]
        if (type == "tab") {
            val info = params["info"]
            if (info != null) {
                try {
                    val tabIndex = info.toInt()
                    if (tabIndex >= 0 && tabIndex < 4) {
                        (requireActivity() as MainActivity).setCurrentPage(tabIndex)
                    }
                } catch (e: NumberFormatException) {
                }
            }
        } else if (type == "category") {
            val info = params["info"]
            if (info != null) {
                TopicHistoryActivity.start(requireContext(), info)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Collapses every topic so that the scroll check in onResume can expand them again.
     */
    override fun onPause() {
        super.onPause()
        this.fixedTopicAdapter?.setExpandedAll(false)
    }

    /**
     * Waits 200 ms, then reruns the visibility check with the scroll view's current offset.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            delay(200)
            updateFragmentsVisibility(requireView().findViewById<ConflictScrollView>(R.id.scrollView).scrollY)
        }
    }

}
