/*
 * Handles a successful availability check and picks one outcome: show an already downloaded
 * update, request an immediate or flexible update, or open the app's market page. Every branch
 * that leaves requestUpdate false, including a missing or finishing activity, ends in the market
 * fallback.
 */
package app.update;

import android.app.Activity;

import app.core.ThLogger;
import app.market.MarketLauncher;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UpdateCheckListener implements OnSuccessListener {
    public final UpdateByGpController controller;

    public final boolean foregroundUpdate;

    public final ControllerActivityPair pair;

    public UpdateCheckListener(final UpdateByGpController controller, final boolean foregroundUpdate, final ControllerActivityPair pair) {
        this.controller = controller;
        this.foregroundUpdate = foregroundUpdate;
        this.pair = pair;
    }

    @Override
    public final void onSuccess(final Object result) {
        final aj.a_2 appUpdateInfo = (aj.a_2) result;
        final ThLogger logger = UpdateByGpController.logger;
        // Stays true only on the downloaded branch or when requestUpdate succeeds.
        boolean requestUpdate = true;
        final int installStatus = appUpdateInfo.c;
        final StringBuilder sb = new StringBuilder("Immediate update allowed: ");
        // A non-null a(c(n)) is read as that mode being allowed; by the log labels, 1 is immediate
        // and 0 is flexible.
        sb.append(appUpdateInfo.a(aj.d_2.c(1)) != null);
        sb.append(", Flexible update allowed: ");
        sb.append(appUpdateInfo.a(aj.d_2.c(0)) != null);
        sb.append(", AvailableVersionCode: ");
        sb.append(appUpdateInfo.a);
        sb.append(", Current Version Code:");
        sb.append(UpdateController.getInstance().appUpdateConfig.versionCode);
        sb.append(", UpdateAvailability:");
        final int updateAvailability = appUpdateInfo.b;
        sb.append(updateAvailability == 2 ? "YES" : "NO");
        logger.debug("CheckAvailableUpdate onSuccess, " + sb);
        // activityRef is a weak reference set by the click handler, so the activity may already be
        // gone here.
        final Activity activity = this.controller.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            // Checked before availability, so an update already downloaded (status 11) is shown
            // even when availability is not 2.
            if (installStatus == 11) {
                logger.debug("appUpdateInfo.installStatus() is DOWNLOADED, call onUpdateDownloaded");
                this.controller.showUpdateDownloaded(activity, this.foregroundUpdate);
            }
            else if (updateAvailability != 2) {
                logger.debug("No app update available, installStatus:" + installStatus);
                requestUpdate = false;
            }
            else if (this.foregroundUpdate) {
                // Foreground mode needs immediate to be allowed and does not fall back to
                // flexible. With only flexible allowed, the result is the market page.
                if (appUpdateInfo.a(aj.d_2.c(1)) != null) {
                    logger.debug("Request immediate update");
                    requestUpdate = this.controller.requestUpdate(activity, appUpdateInfo, true);
                }
                else {
                    requestUpdate = false;
                }
            }
            else if (appUpdateInfo.a(aj.d_2.c(0)) != null) {
                logger.debug("Request flexible update");
                requestUpdate = this.controller.requestUpdate(activity, appUpdateInfo, false);
            }
            else {
                requestUpdate = false;
            }
        }
        else {
            logger.error("Check update info fail: activity is null or isFinishing.", null);
            requestUpdate = false;
        }
        if (!requestUpdate) {
            UpdateController.logger.debug("Update by GP unavailable, just go to the market");
            // Uses the pair's activity and its controller's context package name, not the activity
            // from activityRef.
            MarketLauncher.openMarket(this.pair.activity, this.pair.controller.context.getPackageName(), "self", "update");
            return;
        }
        UpdateController.logger.debug("Update by GP successfully");
    }
}
