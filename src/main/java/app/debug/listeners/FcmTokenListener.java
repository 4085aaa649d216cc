/*
 * Receives the finished FCM registration token task for the misc info debug screen. On failure it
 * logs the task's exception and changes nothing. On success it logs the token, stores it in the
 * activity's pushInstanceToken field and shows it in pushInstanceTokenItem unless the activity is
 * finishing.
 */
package app.debug.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.core.ThLogger;

import logging.LogUtils;

import ora.lib.main.ui.activity.developer.MiscInfoDebugActivity;

public final class FcmTokenListener implements OnCompleteListener
{

    public final MiscInfoDebugActivity activity;

    public FcmTokenListener(MiscInfoDebugActivity miscinfodebugactivity)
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
            logger.error("Fetching FCM registration token failed", task.getException());
            return;
        } else
        {
            // The raw Task result is cast to String, so a result of any other type would throw
            // ClassCastException here.
            String token = (String)task.getResult();
            LogUtils.log("Refreshed token: ", token, logger);
            activity.pushInstanceToken = token;
            // The task can complete after the screen starts closing, so the view update is skipped
            // then while the field is still set.
            if(!activity.isFinishing())
                activity.pushInstanceTokenItem.setComment(activity.pushInstanceToken);
            return;
        }
    }
}
