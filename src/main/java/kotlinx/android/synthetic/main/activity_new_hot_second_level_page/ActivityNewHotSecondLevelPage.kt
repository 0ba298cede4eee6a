/*
 * Each property calls findViewById on the activity's current content view on every read, with no
 * caching. The !! makes a read throw NullPointerException when that view lacks the id, as before
 * setContentView with this layout.
 */
package kotlinx.android.synthetic.main.activity_new_hot_second_level_page

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.obtetro.pixelart.R

// The views of activity_new_hot_second_level_page that NewHotSecondLevelActivity uses, looked up by id.
val AppCompatActivity.activity_new_hot_second_level_page_back_icon: View get() = findViewById<View>(R.id.activity_new_hot_second_level_page_back_icon)!!
/**
 * The typed lookup also needs the view with this id to be an AppCompatTextView, or the read fails
 * with a ClassCastException.
 */
val AppCompatActivity.activity_new_hot_second_level_page_update_time: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.activity_new_hot_second_level_page_update_time)!!
val AppCompatActivity.activity_new_hot_second_level_page_update_info: View get() = findViewById<View>(R.id.activity_new_hot_second_level_page_update_info)!!
val AppCompatActivity.activity_new_hot_second_level_page_tab: TabLayout get() = findViewById<TabLayout>(R.id.activity_new_hot_second_level_page_tab)!!
val AppCompatActivity.activity_new_hot_second_level_page_view_pager: ViewPager2 get() = findViewById<ViewPager2>(R.id.activity_new_hot_second_level_page_view_pager)!!
