/*
 * Logs an error, with no exception attached, on the main screen's logger when an app-open ad fails
 * to show.
 */
package selmemex.ui.listener;

import ad.appopen.AdManager;

import ora.lib.selmemex.ui.activity.SelmeMexMainActivity;

public final class AdFailedToShowCallback implements AdManager.ShowCallback {
    @Override
    public final void onAdFailed() {
        SelmeMexMainActivity.LOG.error("==> onAdFailedToShow", null);
    }
}
