/*
 * Starts the task-complete animation, reveals the activity's exit-complete layout, then half a
 * second later posts a follow-up task holding the two text views.
 */
package browserui;

import android.view.View;
import android.widget.TextView;

import com.ironsource.lj_2;

import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class TaskCompleteRunnable implements Runnable {
    public final WebBrowserActivity activity;
    public final TaskCompleteAnimView animView;
    public final TextView primaryText;
    public final TextView secondaryText;

    public TaskCompleteRunnable(WebBrowserActivity webBrowserActivity, TaskCompleteAnimView taskCompleteAnimView, TextView primaryTextView, TextView secondaryTextView) {
        this.activity = webBrowserActivity;
        this.animView = taskCompleteAnimView;
        this.primaryText = primaryTextView;
        this.secondaryText = secondaryTextView;
    }

    @Override
    public final void run() {
        this.animView.startAnimation();
        WebBrowserActivity webBrowserActivity = this.activity;
        // The container is shown after the animation has started.
        webBrowserActivity.exitCompleteLayout.setVisibility(View.VISIBLE);
        // The 500 ms delay counts from when this runnable executes on the activity handler, not
        // from when it was posted.
        webBrowserActivity.handler.postDelayed(new lj_2(1, this.primaryText, this.secondaryText), 500L);
    }
}
