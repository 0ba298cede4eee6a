/*
 * Feeds an in-app push straight to the receiver and follows it through to the screen it opens.
 * First the posted notification is read, then its content intent, then MainActivity started with
 * that intent. The test checks the channel and title, that only type, openType and categoryId are
 * copied into the intent, and that Main passes categoryId on as the topic id.
 */
package com.obtetro.sandboxdemo.broadcast

import android.app.Notification
import android.app.NotificationManager
import com.obtetro.sandboxdemo.activity.MainActivity
import com.obtetro.sandboxdemo.activity.TopicHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AliPushMessageReceiverTest {

    @Test
    fun aPushBuildsANotificationThatOpensMainWithItsExtras() {
        val app = RuntimeEnvironment.getApplication()
        val extras = mapOf("type" to "collectNewPicture", "openType" to "1", "categoryId" to "cat-bird", "other" to "dropped")
        AliPushMessageReceiver().onNotificationReceivedInApp(app, "New birds", "Colour them", extras, 1, null, null)

        // The test expects the receiver to post under notification id 100.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(100)
        assertEquals("channel_pixel_art_gp_id", notification.channelId)
        assertEquals("New birds", notification.extras.getString(Notification.EXTRA_TITLE))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf("collectNewPicture", "1", "cat-bird"), listOf("type", "openType", "categoryId").map { intent.getStringExtra(it) })
        // "other" is not one of the three copied keys, so the intent does not carry it.
        assertNull(intent.getStringExtra("other"))

        // the tap: Main takes the separate extras and opens the topic
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // nextStartedActivity holds what Main started while handling the intent during setup.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TopicHistoryActivity::class.java.name, next.component!!.className)
        assertEquals("cat-bird", next.getStringExtra("KEY_TOPIC_ID"))
    }
}
