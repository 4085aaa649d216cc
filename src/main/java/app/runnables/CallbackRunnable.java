/*
 * Runs one of three callbacks chosen by type, each pairing the target with a second object held in
 * originLoadResult. Type 0 deletes one junk notification row. Only when a row was removed does it
 * post a cleaned event and reload the presenter's list. Type 1 forwards a cancellation to a
 * wrapped callback, catches anything it throws, and then decrements a shared counter. Any other
 * type only logs a refresh failure with its error code, message and scene.
 */
package app.runnables;

import android.database.sqlite.SQLiteDatabase;

import adcore.ParameterResolver;

import app.admob.BannerAdProvider;
import app.db.DatabaseHolder;

import imageloader.ImageLoader;

import events.JunkNotificationCleanedEvent;

import ora.lib.telsara.model.JunkNotificationInfo;
import ora.lib.telsara.ui.presenter.TelsaRaMainPresenter;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.impl.i_2;

import usage.NetworkUsageRecorder;

/**
 * Runs one of several callbacks on {@code target} with an extra argument, selected by {@code type}.
 */
public final class CallbackRunnable implements Runnable {

    public final Object target, originLoadResult;
    public final int type;

    public CallbackRunnable(int type, Object activityOrPresenter, Object arrayList) {
        this.type = type;
        this.target = activityOrPresenter;
        this.originLoadResult = arrayList;
    }

    @Override
    public void run() {
        // The casts follow type: 0 needs a TelsaRaMainPresenter and a JunkNotificationInfo, 1
        // needs an i_2.b_2 and a UrlResponseInfo, and any other value needs a ParameterResolver
        // and a String scene.
        switch (this.type) {
            case 0:
                TelsaRaMainPresenter mainPresenter = (TelsaRaMainPresenter) this.target;
                JunkNotificationInfo notificationInfo = (JunkNotificationInfo) this.originLoadResult;
                NetworkUsageRecorder configRecorder = mainPresenter.notificationConfig;
                NetworkUsageRecorder.LOG.debug("==> clean junk notification: "+notificationInfo.notificationId);
                DatabaseHolder helper = configRecorder.database;
                int notificationId = notificationInfo.notificationId;
                SQLiteDatabase readableDatabase = helper.helper.getReadableDatabase();
                // delete returns the number of rows removed. isDeleted is false when no row has
                // this notification_id, and then both follow-up steps are skipped.
                boolean isDeleted  = readableDatabase.delete("notification_manage", "notification_id=? ", new String[]{String.valueOf(notificationId)}) > 0;
                // The event is posted before the reload, so subscribers learn of the deletion
                // before loadJunkNotifications runs.
                if (isDeleted){ ImageLoader.getDefault().post(new JunkNotificationCleanedEvent()); }
                if (isDeleted) { mainPresenter.loadJunkNotifications(); }
                return;

            case 1:
                i_2.b_2 callbackWrapper = (i_2.b_2) this.target;
                UrlResponseInfo urlResponse = (UrlResponseInfo) this.originLoadResult;
                i_2 postUrlRequest = callbackWrapper.this$0;
                // An exception from onCanceled is passed to i_2.a together with the name
                // "onCanceled" instead of escaping, so the steps after the try still run.
                try {
                    callbackWrapper.a.onCanceled(postUrlRequest, urlResponse);
                } catch (Exception e) {
                    i_2.a(postUrlRequest, "onCanceled", e);
                }
                // d() and the counter decrement run whether or not onCanceled threw.
                callbackWrapper.d();
                postUrlRequest.s.e.decrementAndGet();
                return;

            default:
                ParameterResolver adError = (ParameterResolver) this.target;
                String scene = (String) this.originLoadResult;
                BannerAdProvider.LOG.error("==> onAdFailedToRefresh, errorCode: "+adError.getCode()+", msg: "+adError.getMessage()+", scene: "+scene,null);
                return;
        }
    }
}
