/*
 * Handles the update button. In URL mode (updateMode 1) it opens the configured URL or, if none is
 * set, the app's market page. In in-app mode (2) it starts an availability check whose result goes
 * to UpdateCheckListener. Afterwards the dialog is dismissed unless force update is enabled.
 */
package app.update;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.core.ThLogger;
import app.market.MarketLauncher;

import com.applovin.impl.sdk.ad.m_2;
import com.google.android.gms.tasks.Task;
import com.welvelix.common.activity.ThinkActivity;
import com.welvelix.common.appupdate.model.LatestVersionInfo;

import java.lang.ref.WeakReference;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;
    public final LatestVersionInfo info;

    public UpdateClickListener(UpdateDialog updateDialog, LatestVersionInfo versionInfo) {
        this.dialog = updateDialog;
        this.info = versionInfo;
    }

    @Override
    public void onClick(View v) {
        UpdateController controller = UpdateController.getInstance();
        ThinkActivity activity = (ThinkActivity) dialog.getActivity();

        // isReady also ensures latestVersionInfo is non-null for the reads below. When not ready,
        // only the dismiss rule at the end runs.
        if (controller.isReady() && activity != null) {
            if (controller.latestVersionInfo.updateMode == 1) {
                if (!TextUtils.isEmpty(controller.latestVersionInfo.openUrl)) {
                    boolean opened = MarketLauncher.tryOpenUrl(activity, controller.latestVersionInfo.openUrl);
                    // If tryOpenUrl reports failure, a plain ACTION_VIEW intent is tried; when no
                    // activity handles it, the exception is only logged.
                    if (!opened) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(controller.latestVersionInfo.openUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            UpdateController.logger.error("Exception when open url", e);
                        }
                    }
                } else {
                    String packageName = activity.getApplicationContext().getPackageName();
                    MarketLauncher.openMarket(activity, packageName, "self", "update");
                }
            } else {
                if (controller.latestVersionInfo.updateMode == 2) {
                    boolean foregroundUpdate = controller.latestVersionInfo.inAppUpdateForegroundEnabled;
                    // Foreground mode comes from the config flag, or else from force update when a
                    // new version applies. For example, flag false, forceUpdateEnabled true and
                    // hasNewVersion true give foreground true.
                    if (!foregroundUpdate) foregroundUpdate = controller.hasNewVersion() && controller.latestVersionInfo.forceUpdateEnabled;

                    UpdateByGpController updateByGpController = UpdateByGpController.getInstance();
                    ControllerActivityPair pair = new ControllerActivityPair(controller, activity);

                    ThLogger logger = UpdateByGpController.logger;
                    logger.debug("==> checkAvailableUpdate, foregroundUpdate: " + foregroundUpdate);
                    if (!activity.isFinishing()) {
                        // Stores the activity weakly and replaces the update manager on every
                        // click; UpdateCheckListener reads activityRef when the check completes.
                        updateByGpController.activityRef = new WeakReference<>(activity);
                        updateByGpController.updateManager = aj.c_2.a(activity);
                        Task task = updateByGpController.updateManager.d();
                        task.addOnSuccessListener(new UpdateCheckListener(updateByGpController, foregroundUpdate, pair));
                        task.addOnFailureListener(new m_2(pair));
                    } else {
                        logger.error("checkAvailableUpdate fail: activity is null or isFinishing, return.", null);
                    }
                }
            }
        }
        // Reads the info passed at construction, not the controller's current info, so a
        // force-update dialog stays open.
        if (!info.forceUpdateEnabled)
        {
            dialog.dismiss();
        }
    }
}
