/*
 * Opens NewHotSecondLevelActivity through LibraryCatalogue.open with KEY_INTENT_LOCATION set to 1
 * and checks the hot list's order.
 */
package com.obtetro.sandboxdemo.activity

import androidx.recyclerview.widget.RecyclerView
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.adapter.CommonAdapter
import com.obtetro.sandboxdemo.fragment.library.LibraryCatalogue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewHotSecondLevelActivityTest {

    @Test
    fun theHotPageListsTheMostClickedFirst() {
        val activity = LibraryCatalogue.open(NewHotSecondLevelActivity::class.java) { putExtra("KEY_INTENT_LOCATION", 1) }
        // the pager's second page: the hot list
        val hot = activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv)!!.adapter as CommonAdapter
        // Compared as a list, so the rank matters: res-pro first, then res-reward, then res-free.
        assertEquals(listOf("res-pro", "res-reward", "res-free"), hot.data.map { it.beanResourceContents.id })
    }
}
