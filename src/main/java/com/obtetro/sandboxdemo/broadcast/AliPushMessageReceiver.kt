/*
 * Shows an in-app push as a system notification that opens MainActivity, and only logs every other
 * push callback. onNotificationReceivedInApp passes the push's extraMap to
 * buildAndShowNotification. That method copies chosen keys into the launch intent and, when an
 * image URL is present, waits for Glide before calling showNotification. Every notification is
 * posted under the same fixed id and launches through a PendingIntent with the same request code,
 * so the latest push replaces the previous notification and its extras.
 */
package com.obtetro.sandboxdemo.broadcast

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.util.NoopLogger
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.obtetro.pixelart.R
import com.obtetro.sandboxdemo.activity.MainActivity
import com.google.gson.Gson

/**
 * 阿里推送消息接收
 */
class AliPushMessageReceiver: MessageReceiver() {

    companion object

    private val gson: Gson by lazy { Gson() }

    /**
     * Only logs the message fields; a push that arrives through this callback produces no
     * notification.
     */
    override fun onMessage(context: Context?, cPushMessage: CPushMessage) {
        NoopLogger.logVerbose("AliPushMessageReceiver",
            "onMessage, messageId: " + cPushMessage.messageId
                    + ", title: " + cPushMessage.title
                    + ", content:" + cPushMessage.content + ", traceInfo:" + cPushMessage.traceInfo)
    }

    override fun onNotification(context: Context?, title: String, summary: String, extraMap: Map<String, String>) {
        NoopLogger.logVerbose("AliPushMessageReceiver",
            "Receive notification, title: $title, summary: $summary, extraMap: $extraMap")
    }

    override fun onNotificationClickedWithNoAction(
        context: Context?,
        title: String,
        summary: String,
        extraMap: String
    ) {
        NoopLogger.logVerbose("AliPushMessageReceiver",
            "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap
        )
    }

    override fun onNotificationOpened(context: Context?, title: String, summary: String, extraMap: String) {
        NoopLogger.logVerbose("AliPushMessageReceiver",
            "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap
        )
    }

    override fun onNotificationRemoved(context: Context?, notificationId: String?) {
        NoopLogger.logVerbose("AliPushMessageReceiver", "onNotificationRemoved")
    }

    override fun onNotificationReceivedInApp(
        context: Context?,
        title: String,
        summary: String,
        extraMap: Map<String, String>,
        openType: Int,
        openActivity: String?,
        openUrl: String?
    ) {
        // A null context stops here, so nothing is shown and nothing is logged.
        context?: return
        // The message argument is null here, so only extraMap decides the intent extras and the
        // image.
        buildAndShowNotification(context, title, summary, null, extraMap)
        NoopLogger.logVerbose("AliPushMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap
                        + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl)
    }

    /**
     * Builds the launch intent from extraMap and then either posts at once or defers posting to
     * Glide's image callbacks.
     */
    private fun buildAndShowNotification(
        context: Context,
        title: String,
        summary: String,
        message: CPushMessage? = null,
        extraMap: Map<String, String>?
    ) {
        val intent = Intent(context, MainActivity::class.java)
        var imageUrl: String? = null
        // Any extraMap with an "imageUrl" key takes the deferred Glide path below, even if the URL
        // later fails to load.
        if (message != null || extraMap != null) {
            // Example: {"type":"a","imageUrl":"x","foo":"b"} puts type=a into the intent, sets
            // imageUrl to x and drops foo; keys other than these four are ignored.
            extraMap?.forEach {
                if (it.key == "type" || it.key == "openType" || it.key == "categoryId") {
                    intent.putExtra(it.key, it.value)
                } else if(it.key == "imageUrl") {
                    imageUrl = it.value
                }
            }
        }
        // Request code 0 and an intent that differs only in extras resolve to one shared
        // PendingIntent. FLAG_UPDATE_CURRENT then overwrites its extras with the newest push. From
        // Android 12 a mutability flag is required, and FLAG_IMMUTABLE meets that requirement.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // When an image URL is present, the notification is shown only after Glide reports ready,
        // cleared or failed; a failed load shows the notification without an image.
        if (imageUrl != null) {
            // 使用Glide异步获取图片
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap>() {
                    // The loaded bitmap serves as both the collapsed large icon and the expanded
                    // big picture.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        showNotification(context, title, summary, pendingIntent, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 加载资源被清除
                        showNotification(context, title, summary, pendingIntent, null)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showNotification(context, title, summary, pendingIntent, null)
                    }
                })
        } else {
            // Without an "imageUrl" key the notification is posted synchronously, with no image.
            showNotification(context, title, summary, pendingIntent, null)
        }
    }

    /**
     * Posts with the fixed id 100, so each call replaces the notification currently shown. From
     * Android 8, the post appears only if the channel "channel_pixel_art_gp_id" already exists.
     * The cast in bigLargeIcon(null as Bitmap?) picks the Bitmap overload and hides the large icon
     * while the notification is expanded. With a null bitmap, both the large icon and the big
     * picture are left empty.
     */
    private fun showNotification(context: Context, title: String, summary: String, intent: PendingIntent, largeBitmap: Bitmap?) {
        val notification = NotificationCompat.Builder(context, "channel_pixel_art_gp_id")
            .setContentTitle(title)
            .setContentText(summary)
            .setContentIntent(intent)
            .setSmallIcon(R.mipmap.ic_push)
            .setLargeIcon(largeBitmap)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeBitmap).bigLargeIcon(null as Bitmap?))
            .setAutoCancel(true)
            .build()

        // 发送通知
        NotificationManagerCompat.from(context).notify(100, notification)
    }
}
