/*
 * Runs the in-app update flow through the updateManager field and acts on its result.
 * requestUpdate registers a new InstallStateListener and starts the flow; that listener watches
 * install states and, on the state it logs as Downloaded, calls showUpdateDownloaded. That method
 * either calls c on the manager in foreground mode or launches FlexibleUpdateByGpDialogActivity.
 * If the app is in the background at that point, it instead sets the pending flags, which the i
 * callback replays later. The click handler also assigns activityRef and updateManager before an
 * availability check.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.lifecycle.e_2;
import androidx.lifecycle.s_2;

import antivirus.security.clean.master.battery.ora.R;

import app.bridge.KmsEnvelopeAeadKeyHandler;
import utils.PackageUtils;
import app.core.ThLogger;
import app.util2.ErrorLoggingCallback;

import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;

import java.lang.ref.WeakReference;

public final class UpdateByGpController implements e_2
{
    public static final ThLogger logger;
    public WeakReference<Activity> activityRef;
    /**
     * Set when a downloaded update arrives while the app is in the background. The i callback
     * consumes and clears it together with pendingForegroundUpdate, which keeps the mode to
     * replay.
     */
    public boolean pendingForeground;
    public boolean pendingForegroundUpdate;
    public Context context;
    public aj.b_2 updateManager;
    /**
     * Only one listener is kept: requestUpdate passes the previous one to a before replacing it,
     * and the state handlers pass the current one to a.
     */
    public InstallStateListener installStateListener;

    static
    {
        logger = new ThLogger("UpdateByGPController");
    }

    public static volatile UpdateByGpController instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static UpdateByGpController getInstance()
    {
        if (instance == null)
        {
            synchronized (UpdateByGpController.class)
            {
                if (instance == null)
                {
                    instance = new UpdateByGpController();
                }
            }
        }
        return instance;
    }

    public void showUpdateDownloaded(Context context, boolean foregroundUpdate)
    {
        logger.debug("onUpdateDownloaded, foregroundUpdate:" + foregroundUpdate);
        if (!PackageUtils.isAppForeground(false))
        {
            logger.debug("Not foreground, wait for foreground");
            pendingForeground = true;
            pendingForegroundUpdate = foregroundUpdate;
            return;
        }

        if (!foregroundUpdate)
        {
            Intent targetIntent = new Intent(context, FlexibleUpdateByGpDialogActivity.class);
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
            // non-Activity context.
            if (!(context instanceof Activity))
            {
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(targetIntent);
            logger.debug("Show FlexibleUpdateByGpDialogActivity");
        }
        else
        {
            logger.debug("Complete update");
            updateManager.c()
                .addOnSuccessListener(new KmsEnvelopeAeadKeyHandler())
                .addOnFailureListener(new ErrorLoggingCallback());
        }
    }

    public boolean requestUpdate(Activity activity, aj.a_2 info, boolean updateType)
    {
        logger.debug("requestUpdate");
        if (updateManager == null)
        {
            // Created from the activity only when no manager exists yet.
            updateManager = aj.c_2.a(activity);
        }

        try
        {
            if (installStateListener != null)
            {
                updateManager.a(installStateListener);
            }
            installStateListener = new InstallStateListener(updateType);
            updateManager.b(installStateListener);
            // 1 requests an immediate update, 0 a flexible one
            return updateManager.e(info, updateType ? 1 : 0, activity);
        }
        catch (IntentSender.SendIntentException e)
        {
            // A false result makes UpdateCheckListener fall back to opening the market page.
            logger.error(null, e);
            return false;
        }
    }

    public UpdateByGpController()
    {
    }

    @Override
    public void k(s_2 owner) {
        logger.debug("==> onBackground");
    }

    @Override
    public void i(s_2 source) {
        logger.debug("==> onForeground");
        if (pendingForeground)
        {
            // Prefers the resuming source when it is an Activity, else the stored context. Both
            // flags are cleared after the replay so it happens once.
            Context target = source instanceof Activity ? (Activity) source : context;
            showUpdateDownloaded(target, pendingForegroundUpdate);
            pendingForeground = false;
            pendingForegroundUpdate = false;
        }
    }

    public final class InstallStateListener implements ej.a_2
    {
        public final boolean foregroundUpdate;

        /**
         * Starts at 0 so that only the first nonzero state shows the downloading toast in flexible
         * mode. For example, states 2, 2, 11 show it once, at the first 2, because lastState then
         * stays 2.
         */
        public int lastState;
        {
            lastState = 0;
        }

        public InstallStateListener(boolean foregroundUpdate)
        {
            this.foregroundUpdate = foregroundUpdate;
        }

        @Override
        public void a(cj.b_2 state)
        {
            logger.debug("InstallStateUpdated state = " + state);
            if (!foregroundUpdate && lastState == 0 && state.c() != 0)
            {
                Toast.makeText(context, R.string.notification_message_downloading_new_version, Toast.LENGTH_LONG).show();
                lastState = state.c();
            }

            switch (state.c())
            {
                case 5:
                    logger.error("Install failed.", null);
                    if (installStateListener != null)
                    {
                        updateManager.a(installStateListener);
                    }
                    // a failed install is also reported as cancelled
                case 6:
                    logger.debug("Install cancelled.");

                    if (installStateListener != null)
                    {
                        updateManager.a(installStateListener);
                    }
                    break;
                case 2:
                    long bytesDownloaded = state.a();
                    long totalBytesToDownload = state.e();
                    logger.debug("bytesDownloaded = " + bytesDownloaded + ", totalBytesToDownload = " + totalBytesToDownload);
                    break;
                case 11:
                    logger.debug("Downloaded");
                    // Uses the outer context field, not an activity, so the flexible dialog launch
                    // takes the NEW_TASK branch unless that field holds an Activity.
                    showUpdateDownloaded(context, foregroundUpdate);

                    if (installStateListener != null)
                    {
                        updateManager.a(installStateListener);
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
