/*
 * Receives the finished Firebase Installation ID task for the misc info debug screen. On failure
 * it logs the task's exception and leaves the activity untouched. On success it stores the ID in
 * firebaseInstallationId, logs it, and shows it in firebaseInstallationIdItem unless the activity
 * is finishing.
 */
package app.debug.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.core.ThLogger;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

public final class InstallationIdListener implements OnCompleteListener
{

    public final MiscInfoDebugActivity activity;

    public InstallationIdListener(MiscInfoDebugActivity miscinfodebugactivity)
    {
        activity = miscinfodebugactivity;
    }

    @Override
    public final void onComplete(Task task)
    {
        ThLogger logger = MiscInfoDebugActivity.logger;
        activity.getClass();
        logger = MiscInfoDebugActivity.logger;
        if(!task.isSuccessful())
        {
            logger.error("Fetching Firebase Installation Id failed", task.getException());
            return;
        } else
        {
            // The result is stored before it is logged or displayed, so both read the same field;
            // the cast assumes the task yields a String.
            activity.firebaseInstallationId = (String)task.getResult();
            logger.debug((new StringBuilder("FirebaseInstallationId: ")).append(activity.firebaseInstallationId).toString());
            // The task can complete after the screen starts closing, so the view update is skipped
            // then while the stored ID is kept.
            if(!activity.isFinishing())
                activity.firebaseInstallationIdItem.setComment(activity.firebaseInstallationId);
            return;
        }
    }
}
