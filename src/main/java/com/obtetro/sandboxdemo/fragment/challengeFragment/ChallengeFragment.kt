/*
 * Lists challenge levels in a two-column grid fed by ChallengeViewModel. initData starts
 * loadChallenges, and initView wires the views, the adapter and an observer on getChallengeData.
 * Each Pair it emits holds the item list and a completed-level count, which drives the header text
 * and the banner. Tapping an item either opens the editor or finish screen or shows an unlock tip,
 * depending on the removeAdv preference and isChallengeUnLock. A matching
 * WorkStatueChangeRefreshEvent, or a tap on the header label, reloads the data.
 */
package com.obtetro.sandboxdemo.fragment.challengeFragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.dialog.BaseFragment
import relation.BeanResourceRelationTemplateInfo as ResourceTemplateInfo
import challenge.ChallengeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calvofen.by.wallpaper.module_api.bean.WorkStatueChangeRefreshEvent
import com.google.android.material.imageview.ShapeableImageView
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.newEdit.EditFinishActivity
import com.obtetro.sandboxdemo.activity.newEdit.NewEditActivity
import com.obtetro.sandboxdemo.adapter.AdapterChallenge
import com.hjq.toast.ToastUtils
import decoration.GridSpacingDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PixelArtPreferences
import app.analytics.DensityUtil2

class ChallengeFragment : BaseFragment(), OnItemClickListener, View.OnClickListener {

    /**
     * Scoped to this fragment by viewModels, so loaded data survives configuration changes while
     * the fragment exists.
     */
    private val viewModel by viewModels<ChallengeViewModel>()

    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var contentRoot: FrameLayout? = null
    private var adapter: AdapterChallenge? = null

    private var challengeNumText: TextView? = null
    private var bannerImage: ShapeableImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_challenge
    }

    override fun initData() {
        viewModel.loadChallenges()
    }

    override fun initView() {
        contentRoot = view?.findViewById<NestedScrollView>(R.id.frag_base_root_fl)
        recyclerView = view?.findViewById(R.id.pic_rv)
        challengeNumText = view?.findViewById(R.id.tv_challenge_num)
        bannerImage = view?.findViewById(R.id.iv_challenge_banner)

        val animator = recyclerView?.itemAnimator
        // Turning off change animations stops the default cross-fade when items change. The cast
        // assumes the RecyclerView keeps a SimpleItemAnimator subclass.
        if (animator != null) {
            (animator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        progressBar = view?.findViewById(R.id.pic_loading_pb)

        // Starts with an empty list and is filled only when the LiveData emits, through
        // onDataLoaded.
        adapter = AdapterChallenge(arrayListOf())
        adapter!!.setOnItemClickListener(this)
        val layoutManager = GridLayoutManager(requireContext(), 2)

        recyclerView?.layoutManager = layoutManager
        // The decoration's first argument, 2, matches the GridLayoutManager span count. The
        // spacings are given in dp and converted to pixels.
        recyclerView?.addItemDecoration(
            GridSpacingDecoration(
                2,
                DensityUtil2.dp2px(14f),
                DensityUtil2.dp2px(14f),
                DensityUtil2.dp2px(32f),
                DensityUtil2.dp2px(13f)
            )
        )
        recyclerView!!.adapter = adapter

        // Every emission replaces the whole list and redraws the level header. Calling
        // loadChallenges again ends up here.
        viewModel.getChallengeData().observe(this) { data -> onDataLoaded(data) }

        // This label serves as a refresh trigger: tapping it calls loadChallenges again.
        val refreshButton = requireView().findViewById<TextView>(R.id.tv_challenge_num_key)
        refreshButton.setOnClickListener { view -> onRefreshClick(view) }
    }

    private fun onDataLoaded(data: Pair<MutableList<ResourceTemplateInfo>, Int>) {
        adapter?.setNewInstance(data.first)
        updateLevelUi(data.second)
    }

    /**
     * pair is the level count from the ViewModel, and the header shows ten times it, so 3 becomes
     * "30". The four ranges (below 1, 1–4, 5–11, 12 and up) do not overlap, so exactly one banner
     * is set. For example, 7 selects bg_challenge_banner_iv_3.
     */
    private fun updateLevelUi(pair: Int) {
        val items = (10 * pair).toString()
        challengeNumText?.text = getString(R.string.str_the_level_number_challenges_completed, items)

        bannerImage?.let {
            if (pair < 1) {
                it.setImageResource(R.drawable.bg_challenge_banner_iv_1)
            }
            if (pair in 1..4) {
                it.setImageResource(R.drawable.bg_challenge_banner_iv_2)
            }
            if (pair in 5..11) {
                it.setImageResource(R.drawable.bg_challenge_banner_iv_3)
            }
            if (pair >= 12) {
                it.setImageResource(R.drawable.bg_challenge_banner_iv_4)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ResourceTemplateInfo?
        if (item != null) {
            // When removeAdv is set, the lock check is skipped and every non-null item opens.
            val isRemoveAdv = PixelArtPreferences.removeAdv
            if (isRemoveAdv) {
                openChallengeItem(item)
                return
            }

            // A true isChallengeUnLock blocks opening and shows the unlock-next-level tip. A false
            // value opens the item.
            if (item.beanResourceContents.isChallengeUnLock) {
                val unlockTips = requireContext().resources.getString(R.string.str_unlock_next_level_tips)
                ToastUtils.show(unlockTips)
            } else {
                openChallengeItem(item)
            }
        }
    }

    override fun onClick(v: View) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onRefreshClick(view: View) {
        viewModel.loadChallenges()
    }

    private fun openChallengeItem(item: ResourceTemplateInfo) {
        // A null userWorkBean, or any value other than 2, falls through to the editor branch.
        if (item.userWorkBean?.isPainted == 2) {
            //? 该资源已编辑完成
            EditFinishActivity.start(requireContext(), item.beanResourceContents.id, "", false)
        } else {
            // The editor is opened with the item's id and the source tag "challenge".
            NewEditActivity.start(requireContext(), "", 99, false, item.beanResourceContents.id, "challenge")
        }
    }

    /**
     * Delivered on the main thread. It reloads only if the event's resId belongs to an item
     * currently in the adapter, so changes to unrelated works cause no refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditFinishRefresh(event: WorkStatueChangeRefreshEvent) {
        adapter?.let {
            // With the adapter still null or empty, nothing happens.
            if (it.data.any { setting -> setting.beanResourceContents.id == event.resId }) {
                viewModel.loadChallenges()
            }
        }
    }

    override fun onDestroy() {
        // BaseFragment unregisters in onDestroy, not onDestroyView, so events can still arrive
        // after the views are gone.
        super.onDestroy()
    }

    companion object {
        fun newInstance() = ChallengeFragment()
    }
}
