/*
 * Performs one of three actions chosen by type. Type 0 deletes every stored junk notification one
 * row at a time and posts a cleared event. It then posts an EventRunnable carrying the number
 * removed to the presenter's mainHandler. Type 1 reports a failed speed test through the tester's
 * callback. Any other type calls showInterstitialThen on the completed activity with a
 * FenbeVexCallback built from that activity.
 */
package app.runnables;

import ad.waterfall.FenbeVexCallback;

import imageloader.ImageLoader;

import events.JunkNotificationsClearedEvent;

import java.util.ArrayList;

import notificationdb.TrafficSnapshot;

import ora.lib.common.ui.activity.PerformCleanActivity;
import ora.lib.telsara.model.JunkNotificationInfo;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;
import ora.lib.fenbevex.ui.activity.FenbeVexCompletedActivity;

import app.speedtest.SpeedTester;

/**
 * Runs one of several cleaning-related actions on {@code target}, selected by {@code type}.
 */
public final class CleanRunnable implements Runnable {

    public final Object target;
    public final int type;

    public CleanRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        // Any type other than 0 and 1 runs the swipe-clean branch, so target must then be a
        // FenbeVexCompletedActivity.
        switch (this.type) {
            case 1:
                ((SpeedTester) this.target).mCallback.onTestFailed();
                return;

            case 0:
                TelsaRaMainPresenter mainPresenter = (TelsaRaMainPresenter) this.target;
                TrafficSnapshot configSnapshot = mainPresenter.notificationConfig.database;
                // The list is read once, before any deletion, so its size afterwards is the number
                // of notifications queried.
                ArrayList junkNotificationInfoList = configSnapshot.queryJunkNotifications();
                for (Object j : junkNotificationInfoList) {
                    int notificationId = ((JunkNotificationInfo) j).notificationId;
                    // Each id gets its own delete call, and the returned row count is not checked.
                    configSnapshot.helper.getReadableDatabase().delete("notification_manage", "notification_id=? ", new String[]{String.valueOf(notificationId)});
                }
                // The cleared event is posted after all deletions, even when the list was empty.
                ImageLoader.getDefault().post(new JunkNotificationsClearedEvent());
                // i is the number of notifications queried. For an empty list it is 0, and the
                // EventRunnable is still posted.
                int i = junkNotificationInfoList.size();
                // A TelsaRaMainPresenter plus an int picks the EventRunnable constructor
                // that fixes type to 0.
                mainPresenter.mainHandler.post(new EventRunnable(mainPresenter, i));
                return;

            default:
                PerformCleanActivity activity = (FenbeVexCompletedActivity) this.target;
                activity.showInterstitialThen(new FenbeVexCallback(activity));
                return;

        }
    }
}
