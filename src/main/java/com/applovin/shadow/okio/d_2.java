package com.applovin.shadow.okio;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import push.PushChannelHelper;

/** Builds the notification channel of push messages, named with the given text. */
public final class d_2 {
    @TargetApi(26)
    public static NotificationChannel a(String name) {
        return new NotificationChannel(PushChannelHelper.CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
