/*
 * Sets up the Me tab: a ViewPager2 with one MyWorkFragment per entry of workTypes, tabs titled
 * from titles by position, and a settings button. workTypes and titles are read at the same
 * position, so they must keep the same length and order.
 */
package com.obtetro.sandboxdemo.fragment.myWork

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.SettingActivity

/**
 * The Me tab: one MyWorkFragment page per work type (1 library pictures, 2 imported pictures,
 * 3 free creations) and the entry to the settings.
 */
class MyWorkPageFragment : BaseFragment() {

    companion object {
        fun newInstance() = MyWorkPageFragment()
    }

    private val workTypes = intArrayOf(1, 2, 3)
    private val titles = intArrayOf(R.string.str_works_tab_library, R.string.create_tab_import, R.string.create_tab_create)

    init {
        // This page subscribes to no event; its pages do.
        eventBusEnabled = false
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_work_page

    override fun initView() {
        val pager = requireView().findViewById<ViewPager2>(R.id.vp2MyWorks)!!
        // Built with this fragment, so the pages are its child fragments and follow its lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = workTypes.size
            override fun createFragment(position: Int): Fragment = MyWorkFragment.newInstance(workTypes[position])
        }
        // attach creates one tab per page and keeps the selected tab and the current page in step.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tbaLayoutMyWorks)!!, pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
        requireView().findViewById<View>(R.id.ivSetting)!!.setOnClickListener {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
    }

    override fun initData() {
    }
}
