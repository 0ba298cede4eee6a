/*
 * Opens TopicHistoryActivity through LibraryCatalogue with the topic text Animals. It checks that
 * the list holds the catalogue's three pictures, compared as a set so their order is free, and
 * that the header shows the name Animals.
 */
package com.obtetro.sandboxdemo.activity

import android.widget.TextView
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
class TopicHistoryActivityTest {

    @Test
    fun listsTheCollectionsPictures() {
        val activity = LibraryCatalogue.open(TopicHistoryActivity::class.java) { putExtra("KEY_TOPIC_TEXT", "Animals") }
        val adapter = activity.findViewById<RecyclerView>(R.id.rvTopic)!!.adapter as CommonAdapter
        assertEquals(setOf("res-free", "res-reward", "res-pro"), adapter.data.map { it.beanResourceContents.id }.toSet())
        // The count is shown in parentheses: three pictures give (3).
        assertEquals("(3)", activity.findViewById<TextView>(R.id.tvTopicNum)!!.text.toString())
        assertEquals("Animals", activity.findViewById<TextView>(R.id.tvTopicName)!!.text.toString())
    }
}
