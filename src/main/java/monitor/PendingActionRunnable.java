package monitor;

import com.welvelix.common.activity.ThinkActivity;

/**
 * Runs one deferred step for a host; the kind picks the step. Kind 3: a pending action of a
 * ThinkActivity that has come back to the foreground is done and leaves the activity's list.
 */
public final class PendingActionRunnable implements Runnable {
    public final int kind;
    public final Object host;
    public final Object action;

    public PendingActionRunnable(int kind, Object host, Object action) {
        this.kind = kind;
        this.host = host;
        this.action = action;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                ThinkActivity activity = (ThinkActivity) host;
                if (!activity.isFinishing()) {
                    activity.pendingActions.remove(action);
                }
                break;
            }
            default:
                break;
        }
    }
}
