/*
 * Switches the shred screen from progress to result. It stops the running animation view, builds
 * the result message from the total and failed counts, shows it, and starts the task-complete
 * animation. ShredCompleteListener receives the same message, failure count and failed items,
 * which continues the chain toward the result display.
 */
package app.shredder.ui;

import android.view.View;

import android.widget.TextView;

import antivirus.security.clean.master.battery.ora.R;

import utils.PackageUtils;
import app.util2.InstallInfoAction;

import java.util.List;
import java.util.Locale;

import ora.lib.quanonex.ui.activity.ShredFileActivity;
import ora.lib.main.ui.view.TaskCompleteAnimView;

public final class ShredResultRunnable implements Runnable
{
    public final ShredAnimationListener owner;
    public final List failedItems;
    public final int totalCount;
    
    public ShredResultRunnable(final ShredAnimationListener owner, final List failedItems, final int totalCount) {
        this.owner = owner;
        this.failedItems = failedItems;
        this.totalCount = totalCount;
    }
    
    @Override
    public final void run() {
        final ShredAnimationListener owner = this.owner;
        final ShredFileActivity activity = owner.activity;
        if (activity.animationView.isAnimating()) {
            activity.animationView.cancelAnimation();
        }
        PackageUtils.updateWindow(activity.getWindow(), false);
        // The result view replaces the progress view.
        activity.completedView.setVisibility(View.VISIBLE);
        activity.shreddingView.setVisibility(View.GONE);
        // The success count is totalCount minus the failures; with 10 total and 3 failed, the
        // plural string is chosen and formatted for 7.
        final int size = this.failedItems.size();
        String s = activity.getResources().getQuantityString(R.plurals.shred_file_result, this.totalCount - size, new Object[] { this.totalCount - size });
        // A failure line is appended after a newline only when something failed, so a full success
        // shows a single line.
        if (size != 0) {
            Locale.getDefault();
            s = InstallInfoAction.concat(s, "\n", activity.getResources().getString(R.string.shred_file_failure, new Object[] { size }));
        }
        ((TextView)activity.findViewById(R.id.tv_message)).setText(s);
        final TaskCompleteAnimView taskCompleteAnimView = (TaskCompleteAnimView)activity.findViewById(R.id.task_complete_anim_view);
        taskCompleteAnimView.setVisibility(View.VISIBLE);
        // The listener is attached before the animation starts, so its completion is routed to
        // ShredCompleteListener.
        taskCompleteAnimView.setTaskCompleteAnimViewListener(new ShredCompleteListener(owner, s, size, this.failedItems));
        taskCompleteAnimView.startAnimation();
    }
}
