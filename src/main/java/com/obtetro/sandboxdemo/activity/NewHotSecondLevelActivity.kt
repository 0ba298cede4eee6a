/*
 * Shows two pages of NewHotSecondLevelPageFragment in a ViewPager2 with a linked tab bar: page 0
 * is built with true and page 1 with false. The pager opens on the page index passed to start as
 * KEY_INTENT_LOCATION. initViews logs which page was requested, wires the back and info clicks and
 * builds the pager, while initListeners fills the update label with today's date. The info click
 * shows a popup tip chosen by the selected tab, and the back icon finishes with backList as a
 * string result.
 */
package com.obtetro.sandboxdemo.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.google.android.material.tabs.TabLayoutMediator
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.baseMvp.BaseActivity
import com.obtetro.sandboxdemo.fragment.library.NewHotSecondLevelPageFragment
import pager.NewHotPagerAdapter
import kotlinx.android.synthetic.main.activity_new_hot_second_level_page.*
import app.analytics.AnalyticsLogger
import app.analytics.DensityUtil2
import java.text.DateFormat

class NewHotSecondLevelActivity : BaseActivity(), View.OnClickListener {

    /**
     * The list order is the page order, so index 0 must match tab 0 and location 0.
     */
    private val fragments = mutableListOf<NewHotSecondLevelPageFragment>()

    /**
     * Sent back through the result extra as List.toString(), which gives "[]" when the list is
     * empty.
     */
    private var backList = mutableListOf<String>()

    /**
     * The value is 0 when the extra is missing, which opens the first page; any other value is
     * logged as "hot".
     */
    private val location by lazy {
        intent.getIntExtra("KEY_INTENT_LOCATION", 0)
    }
    /**
     * Holds the most recent tip popup; each showTip call replaces it with a new instance.
     */
    private var popupWindow: PopupWindow? = null

    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.activity_new_hot_second_level_page

    override fun initListeners() {
        // Today's date, formatted in the default locale's date style, is put into the string
        // resource's format argument.
        activity_new_hot_second_level_page_update_time.text = getString(
           R.string.Welcome_indexP1_several_days_update, DateFormat.getDateInstance().format(System.currentTimeMillis())
        )
    }

    override fun initViews() {
        eventBusEnabled = false
        AnalyticsLogger.trackClick(
            "newhot",
            "source",
            if (location == 0) "new" else "hot"
        )
        activity_new_hot_second_level_page_back_icon.setOnClickListener(this)
        activity_new_hot_second_level_page_update_info.setOnClickListener(this)
        setupViewPager()
    }

    private fun finishWithResult() {
        val resultIntent = Intent().apply {
            putExtra("new_hot_back_list", backList.toString())
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun setupViewPager() {
        fragments.add(NewHotSecondLevelPageFragment.newInstance(true))
        fragments.add(NewHotSecondLevelPageFragment.newInstance(false))
        val pageAdapter = NewHotPagerAdapter(this, fragments)
        // A limit of 2 covers both pages, so switching tabs does not recreate either fragment.
        activity_new_hot_second_level_page_view_pager.offscreenPageLimit = 2
        activity_new_hot_second_level_page_view_pager.adapter = pageAdapter
        // Tab titles come from the page position. attach() runs after the adapter is set because
        // the mediator reads the adapter's page count.
        TabLayoutMediator(
            activity_new_hot_second_level_page_tab, activity_new_hot_second_level_page_view_pager
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.library_label_daily_new)
                }

                1 -> {
                    tab.text = getString(R.string.library_label_daily_popular)
                }

                else -> {}
            }
        }.attach()

        // ViewPager2 clamps an out-of-range location to a valid page; passing false jumps there
        // without animation.
        activity_new_hot_second_level_page_view_pager.setCurrentItem(location,false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.activity_new_hot_second_level_page_back_icon -> {
                finishWithResult()
            }

            R.id.activity_new_hot_second_level_page_update_info -> {
                // The tip follows the tab on screen, not the starting location; a position of -1
                // shows nothing.
                if (activity_new_hot_second_level_page_tab.selectedTabPosition == 0) {
                    showTip(getString(R.string.discover_second_new_tip))
                } else if (activity_new_hot_second_level_page_tab.selectedTabPosition == 1) {
                    showTip(getString(R.string.discover_second_hot_tip))
                }
            }

            else -> {

            }
        }

    }

    /**
     * 弹出提示框
     */
    private fun showTip(content: String) {
        // The view is inflated with no parent, so the popup's WRAP_CONTENT params set its size.
        val contentView = LayoutInflater.from(this)
            .inflate(R.layout.pop_style_a, null)
        contentView.setBackgroundResource(R.drawable.guide_pop_tip_bg)
        val tvTip: TextView = contentView.findViewById<TextView>(R.id.tvTip)!!
        tvTip.text = content
        tvTip.setPadding(
            DensityUtil2.dp2px(29f), DensityUtil2.dp2px(19f), DensityUtil2.dp2px(28f), DensityUtil2.dp2px(13f)
        )

        popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 点击Popup以外的区域后退出
        popupWindow?.isOutsideTouchable = true

        // Measuring with 0,0 (UNSPECIFIED) gives the natural width before the popup is shown,
        // which the x offset needs.
        contentView.measure(0, 0)
        val popupWidth = contentView.getMeasuredWidth()  //  get the measured width of contentView

        val location = IntArray(2)
        activity_new_hot_second_level_page_update_info.getLocationInWindow(location) //  get the view's coordinates in the window


        // This puts the popup's right edge a tenth of its width past the anchor's centre. For
        // example, an anchor at x=900 and 40 wide has its centre at 920, so a 300-wide popup gets
        // 920-300+30=650 and its right edge lands at 950.
        var xOffset = location[0].toFloat()+activity_new_hot_second_level_page_update_info.width.toFloat()/2f - popupWidth.toFloat() + popupWidth.toFloat() / 10f
        // The popup sits 5dp below the anchor's bottom edge.
        val yOffset = location[1].toFloat()+activity_new_hot_second_level_page_update_info.height.toFloat() + DensityUtil2.dp2px(5f).toFloat()

        // With NO_GRAVITY, x and y are absolute window coordinates, which matches the
        // getLocationInWindow origin used above.
        popupWindow?.showAtLocation(activity_new_hot_second_level_page_update_info, Gravity.NO_GRAVITY, xOffset.toInt(), yOffset.toInt())
    }

    companion object NewHotSecondLevelCompanion {
        @JvmStatic
        fun start(context: Context, location:Int) {
            val starter = Intent(context, NewHotSecondLevelActivity::class.java)
                .putExtra("KEY_INTENT_LOCATION", location)
            context.startActivity(starter)
        }
    }
}
