/*
 * Reads the Admob application id from the app's manifest meta-data, then runs SessionCallbackImpl
 * with the manager, that id and the caller's callback on the thread that runs this task.
 */
package app.admob;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import ad.appopen.PresenterTimestamp;

/**
 * The background form of Admob initialization: it takes the application id from the manifest's
 * meta-data and starts the SDK with it.
 */
public final class AdmobInitTask implements Runnable {
    public final AdmobManager manager;
    public final PresenterTimestamp initCallback;

    public AdmobInitTask(AdmobManager manager, PresenterTimestamp initCallback) {
        this.manager = manager;
        this.initCallback = initCallback;
    }

    @Override
    public final void run() {
        Context context = manager.context;
        // The id stays null when the package lookup fails or the meta-data lacks the key, and it
        // is then passed on as an empty string.
        String appId = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is logged but not rethrown, so initialization still goes ahead.
            AdmobManager.LOG.error(null, e);
        }
        new SessionCallbackImpl(manager, appId == null ? "" : appId, initCallback).run();
    }
}
