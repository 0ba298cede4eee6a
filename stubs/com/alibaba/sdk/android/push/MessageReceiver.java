/*
 * Stand-in for Alibaba Cloud push's receiver base (com.alibaba.sdk.android.push.MessageReceiver), which
 * is not served. No push service runs here, so no broadcast carries a message to it; the push SDK would
 * call these methods for each message and notification it delivers.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    /**
     * Every intent is dropped here, whereas the SDK's receiver turns each broadcast into a call of
     * one of the methods below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationRemoved(Context context, String messageId);

    public abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                     int openType, String openActivity, String openUrl);
}
