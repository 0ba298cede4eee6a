package com.obtetro.sandboxdemo.activity

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.adapter.CommonAdapter
import com.obtetro.sandboxdemo.fragment.library.LibraryCatalogue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewHotSecondLevelActivityTest {

    @Test
    fun theHotPageListsTheMostClickedFirst() {
        LibraryCatalogue.insert()
        val intent = Intent(RuntimeEnvironment.getApplication(), NewHotSecondLevelActivity::class.java)
            .putExtra("KEY_INTENT_LOCATION", 1)
        val activity = Robolectric.buildActivity(NewHotSecondLevelActivity::class.java, intent).setup().get()
        LibraryCatalogue.settle()
        // the pager's second page: the hot list
        val hot = activity.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
            .findViewById<RecyclerView>(R.id.rv)!!.adapter as CommonAdapter
        assertEquals(listOf("res-pro", "res-reward", "res-free"), hot.data.map { it.beanResourceContents.id })
    }
}
