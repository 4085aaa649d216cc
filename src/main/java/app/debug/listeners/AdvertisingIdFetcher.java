/*
 * Looks up the advertising ID for the misc info debug screen and hands it to the UI thread. run
 * calls AdvertisingIdClient, which blocks and must not run on the main thread. It stores the ID,
 * or null on any failure, in the activity's gaid field and then posts AdvertisingIdDisplayTask
 * through runOnUiThread to show it.
 */
package app.debug.listeners;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.core.ThLogger;

import app.util.AppUtils;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

public final class AdvertisingIdFetcher implements Runnable {
    public final MiscInfoDebugActivity miscinfodebugactivity;

    public AdvertisingIdFetcher(MiscInfoDebugActivity activity)
    {
        miscinfodebugactivity = activity;
    }

    @Override
    public final void run()
    {
        ThLogger activityLogger = MiscInfoDebugActivity.logger;
        AdvertisingIdClient.Info adInfo=null;
        ThLogger logger = AppUtils.logger;
        String id = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(miscinfodebugactivity);
        }
        catch(Exception exception)
        {
            // Any failure is logged and leaves adInfo null, so the screen shows a null ID instead
            // of the task failing.
            AppUtils.logger.error(null, exception);
        }

        if(adInfo == null)
            id = null;
        else
            id = adInfo.getId();
        miscinfodebugactivity.gaid = id;
        // gaid is written before the post, so the display task reads the value set here.
        miscinfodebugactivity.runOnUiThread(new AdvertisingIdDisplayTask(miscinfodebugactivity));
        return;
    }
}
