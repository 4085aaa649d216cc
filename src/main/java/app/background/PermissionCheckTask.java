/*
 * Runs one of three jobs chosen by type. Type 0 reports, as an analytics event, whether the app
 * may post notifications, type 1 calls A0.a on its target, and any other type scrolls a
 * NetworkTrafficMainActivity's list back to the first item.
 */
package app.background;

import android.app.NotificationManager;
import android.content.Context;

import com.inmobi.media.A0;

import java.util.HashMap;

import app.lifecycle.Analytics;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

public final class PermissionCheckTask implements Runnable {
    public final int type;
    public final Object target;

    public PermissionCheckTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object objs = this.target;
        switch (i) {
            case 0:
                Context context = (Context) objs;
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Analytics instance = Analytics.getInstance();
                HashMap hashMap = new HashMap();
                // Logged under the key post_notification with the boolean from
                // areNotificationsEnabled, for example {post_notification=false} when
                // notifications are turned off.
                hashMap.put("post_notification", notificationManager.areNotificationsEnabled());
                instance.logEvent("OTH_PermissionStatus", hashMap);
                return;
            case 1:
                A0.a((A0) objs);
                return;
            default:
                ((NetworkTrafficMainActivity) objs).recyclerView.smoothScrollToPosition(0);
                return;
        }
    }
}
