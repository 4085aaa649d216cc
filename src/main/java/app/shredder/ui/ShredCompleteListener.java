/*
 * Called when the task-complete animation finishes. It shows the activity's OK icon and, half a
 * second later, hands the result message, failure count and failed items to
 * ShredResultDisplayRunnable.
 */
package app.shredder.ui;

import android.view.View;

import java.util.List;

import ora.lib.quanonex.ui.activity.ShredFileActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;

public final class ShredCompleteListener implements TaskCompleteAnimView.TaskCompleteListener
{
    /**
     * The animation listener whose activity and handler are used here; it is also passed on to the
     * display step.
     */
    public final ShredAnimationListener owner;
    public final String message;
    public final int failureCount;
    public final List failedItems;
    
    public ShredCompleteListener(final ShredAnimationListener owner, final String message, final int failureCount, final List failedItems) {
        this.owner = owner;
        this.message = message;
        this.failureCount = failureCount;
        this.failedItems = failedItems;
    }
    
    @Override
    public final void onTaskComplete(final TaskCompleteAnimView taskCompleteAnimView) {
        final ShredAnimationListener owner = this.owner;
        final ShredFileActivity activity = owner.activity;
        activity.okIcon.setVisibility(View.VISIBLE);
        activity.handler.postDelayed(new ShredResultDisplayRunnable(owner, this.message, this.failureCount, this.failedItems), 500L);
    }
}
