package h60;

import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.telsara.ui.activity.TelsaRaMainActivity;

/** When the notification cleaner's completion animation ends, the clean result is shown. */
public final class TaskCompleteAnimViewListener implements TaskCompleteAnimView.TaskCompleteListener {
    public final TelsaRaMainActivity activity;

    public TaskCompleteAnimViewListener(TelsaRaMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskComplete(TaskCompleteAnimView view) {
        if (!activity.isFinishing()) {
            activity.showTaskResult();
        }
    }
}
