/*
 * Maps a push action string to a task posted on the main thread, and reports whether the action
 * was known.
 */
package app.background;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.ThLogger;

public final class PushMessageHandler {
    public static final ThLogger LOG = new ThLogger("PushBroadcastHandler");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final boolean handlePush(Context context, String content, boolean isHighPriority) {
        // High-priority pushes queue the ContextActionTask whatever the action is, so it runs on
        // the main thread before the action's own task.
        if (isHighPriority) {
            LOG.debug("handle high priority push");
            mainHandler.post(new ContextActionTask(context));
        }

        LOG.debug("action: " + content);

        // Matching ignores case, so LOAD_ADS acts like load_ads; content must not be null. Both
        // reminder names lead to the same task, which also receives isHighPriority.
        if (content.equalsIgnoreCase("reminder") || content.equalsIgnoreCase("notify_remind")) {
            mainHandler.post(new BooleanActionTask(context, isHighPriority));
            return true;
        } else if (content.equalsIgnoreCase("load_ads")) {
            mainHandler.post(new FlushTask());
            return true;
        } else if (content.equalsIgnoreCase("christmas_sale")) {
            mainHandler.post(new UiActionTask(context,  0));
            return true;
        } else if (content.equalsIgnoreCase("check_permission")) {
            mainHandler.post(new PermissionCheckTask(context,  0));
            return true;
        } else {
            LOG.debug("Unexpected action, actionType: ".concat(content));
            // Unknown actions post nothing, apart from any high-priority cleanup already queued,
            // and return false.
            return false;
        }
    }
}
