/*
 * Runnable posted to the UI thread by AdvertisingIdFetcher; it copies the activity's stored gaid
 * string into the comment of gaidItem.
 */
package app.debug.listeners;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

public final class AdvertisingIdDisplayTask implements Runnable {

    public final MiscInfoDebugActivity activity;

    public AdvertisingIdDisplayTask(MiscInfoDebugActivity miscinfodebugactivity) {
        activity = miscinfodebugactivity;
    }

    @Override
    public final void run() {
        activity.gaidItem.setComment(activity.gaid);
    }
}
