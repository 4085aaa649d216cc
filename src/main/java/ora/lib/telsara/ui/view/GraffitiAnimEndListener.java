/*
 * Runs when the graffiti animation ends. If the GraffitiView has a listener and the main activity
 * is not finishing, it swaps the graffiti for the clean result. It hides the graffiti, shows a
 * plural message with the count of junk notifications and stores a CleanItemInfo holding that
 * message. It then starts the task-complete animation with a listener bound to the activity.
 */
package ora.lib.telsara.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import antivirus.security.clean.master.battery.ora.R;

import java.util.List;

import h60.TaskCompleteAnimViewListener;

import ora.lib.telsara.model.JunkNotificationInfo;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

import utils.PackageUtils;

import cleanresult.CleanItemInfo;

import app.core.ThLogger;

public final class GraffitiAnimEndListener extends AnimatorListenerAdapter {

    public final GraffitiView graffitiView;

    public GraffitiAnimEndListener(GraffitiView graffitiView) {
        this.graffitiView = graffitiView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        GraffitiView.GraffitiListener listener = graffitiView.listener;
        if (listener != null) {
            // The listener has to be this listener type, and its field b a
            // TelsaRaMainActivity; otherwise the cast throws.
            TelsaRaMainActivity activity = (TelsaRaMainActivity) ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a_2) listener).b;
            ThLogger logger = TelsaRaMainActivity.LOG;
            // A late animation end on a closing activity changes no views.
            if (!activity.isFinishing()) {
                graffitiView.setVisibility(View.GONE);

                List<JunkNotificationInfo> junkNotifications = activity.adapter.junkNotifications;
                // A null list counts as zero, so the zero plural form is chosen.
                int size = junkNotifications == null ? 0 : junkNotifications.size();

                activity.cleanResultView.setVisibility(View.VISIBLE);
                PackageUtils.setWindowFlag(activity.getWindow(), false);
                // size is passed twice, once to pick the plural form and once as the format
                // argument; for example, 3 notifications selects the "other" form and fills in 3.
                String cleanResultStr = activity.getResources().getQuantityString(R.plurals.desc_clean_junk_notification_success, size, size);
                activity.cleanResultText.setText(cleanResultStr);
                activity.cleanResultText.setVisibility(View.VISIBLE);
                activity.cleanItemInfo = new CleanItemInfo(activity.getString(R.string.title_notification_clean), cleanResultStr);

                activity.taskCompleteAnimView.setVisibility(View.VISIBLE);
                // The listener is set before startAnimation so the completion callback is not
                // missed.
                activity.taskCompleteAnimView.setTaskCompleteAnimViewListener(new TaskCompleteAnimViewListener(activity));
                activity.taskCompleteAnimView.startAnimation();
            }
        }
    }
}
