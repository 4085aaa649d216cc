package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.Toast;

import antivirus.security.clean.master.battery.ora.R;

import com.google.android.gms.tasks.Task;

import java.lang.ref.WeakReference;

import app.core.ThLogger;

import oh.b;
import oh.d_2;

/**
 * The controller handles app updates through Google Play.
 */
public class UpdateByGPController implements androidx.lifecycle.c {

    public static final ThLogger logger = new ThLogger("UpdateByGPController");

    public static volatile UpdateByGPController instance;

    public WeakReference<Activity> foregroundActivity;
    public b updateManager;
    public InstallStateListener installStateListener;
    public Context context;
    // Foreground priority flag. Pending to notify the user that there is an installation package ready.
    public boolean pendingForeground;
    // Update type to use once the app returns to foreground.
    public boolean pendingForegroundUpdate;

    private UpdateByGPController() {}

    /**
     * Double-checked locking. The volatile field ensures other threads see a fully built instance,
     * and the lock means only one is ever created.
     */
    public static UpdateByGPController getInstance() {
        if (instance == null) {
            synchronized (UpdateByGPController.class) {
                if (instance == null) {
                    instance = new UpdateByGPController();
                }
            }
        }
        return instance;
    }

    /**
     * Handles a completed download of the update package. If the app is not in foreground,
     * handling is postponed until it is.
     * @param context the context used to show the update dialog
     * @param foregroundUpdate true to complete the update right away, false to show the flexible update dialog
     */
    public final void handleUpdateDownloaded(Context context, boolean foregroundUpdate) {
        logger.debug("onUpdateDownloaded, foregroundUpdate:" + foregroundUpdate);
        // If the app is in background, the request is stored and replayed by k on the next
        // foreground. A later call overwrites the stored update type.
        if (!appstate.AppForegroundUtils.isAppForeground(false)) {
            logger.debug("Not foreground, wait for foreground");
            pendingForeground = true;
            pendingForegroundUpdate = foregroundUpdate;
            return;
        }

        if (!foregroundUpdate) {
            Intent intent = new Intent(context, FlexibleUpdateByGpDialogActivity.class);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            logger.debug("Show FlexibleUpdateByGpDialogActivity");
        } else {
            logger.debug("Complete update");
            Task task = updateManager.c();
            task.addOnSuccessListener(new nl.b(0));
            task.addOnFailureListener(new bk.b(27));
        }
    }


    /**
     * Request app updates
     * @param foregroundActivity the activity used to start the update flow
     * @param updateInfo the update info
     * @param foregroundUpdate true to use the immediate update flow, false to use the flexible update flow
     * @return the result of starting the update flow, false if it failed
     */
    public final boolean requestUpdate(Activity foregroundActivity, oh.a_2 updateInfo,
                                 boolean foregroundUpdate) {
        logger.debug("requestUpdate");
        // The manager is built once, from the first activity passed in, and reused for later
        // requests.
        if (updateManager == null) {
            updateManager = d_2.B(foregroundActivity);
        }
        try {
            // Each request unregisters the previous listener and registers a new one. The field
            // keeps only the latest one, so the removals inside the listener act on that one.
            if (installStateListener != null) {
                updateManager.b(installStateListener);
            }
            installStateListener = new InstallStateListener(foregroundUpdate);
            updateManager.a(installStateListener);

            // Update type: 1 for the immediate flow, 0 for the flexible flow.
            return updateManager.e(updateInfo,
                    foregroundUpdate ? 1 : 0,
                    foregroundActivity);
        } catch (IntentSender.SendIntentException e) {
            logger.error(null, e);
            return false;
        }
    }

    @Override
    public final void k(androidx.lifecycle.n_2 owner) {
        logger.debug("==> onForeground");
        if (pendingForeground) {
            // Uses the lifecycle owner when it is an Activity, otherwise the stored context field.
            Context context = owner instanceof Activity ? (Activity) owner : this.context;
            // A downloaded update is waiting, so handle it now.
            handleUpdateDownloaded(context, pendingForegroundUpdate);

            // Clearing the flags means a postponed download is handled only once.
            pendingForeground = false;
            pendingForegroundUpdate = false;
        }
    }

    @Override
    public final void l(androidx.lifecycle.n_2 owner) {
        logger.debug("==> onBackground");
    }


    /**
     * Tracks the install state of the update.
     */
    public final class InstallStateListener implements sh.a_2 {
        private int lastInstallStatus = 0;
        // The tag of the update type
        public final boolean foregroundUpdate;

        public InstallStateListener(boolean foregroundUpdate) {
            this.foregroundUpdate = foregroundUpdate;
        }

        @Override
        public final void a(qh.b state) {
            logger.debug("InstallStateUpdated state = " + state);
            // Only the flexible flow shows the toast. It appears once, on the first non-zero
            // status, because lastInstallStatus is set only here.
            if (!foregroundUpdate && (lastInstallStatus == 0 && state.c() != 0)) {
                Toast.makeText(context, R.string.notification_message_downloading_new_version,
                        Toast.LENGTH_LONG).show();
                lastInstallStatus = state.c();
            }

            switch (state.c()) {
                // Downloaded
                case 11: {
                    logger.debug("Downloaded");
                    // The download is finished, so handling is passed on and the listener stops
                    // receiving updates.
                    handleUpdateDownloaded(context, foregroundUpdate);

                    if (installStateListener != null) {
                        updateManager.b(installStateListener);
                    }
                    break;
                }
                // Downloading
                case 2: {
                    long bytesDownloaded = state.a();
                    long totalBytesToDownload = state.e();
                    logger.debug("bytesDownloaded = " + bytesDownloaded + ", totalBytesToDownload = " + totalBytesToDownload);
                    break;
                }
                // Failed
                case 5: {
                    logger.error("Install failed.", null);
                    if (installStateListener != null) {
                        updateManager.b(installStateListener);
                    }
                    // falls through
                }
                // Cancelled
                case 6: {
                    logger.debug("Install cancelled.");
                    if (installStateListener != null) {
                        updateManager.b(installStateListener);
                    }
                    break;
                }
            }
        }
    }

}
