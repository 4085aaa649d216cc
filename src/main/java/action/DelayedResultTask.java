package action;

import android.widget.ImageView;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import ora.lib.common.ui.activity.PerformCleanActivity;

/**
 * Posted with a delay by {@link PerformCleanActivity#performCleanTask}: when it runs it shows the
 * task result page at once, with the same arguments.
 */
public final class DelayedResultTask implements Runnable {
    public final PerformCleanActivity<?> activity;
    public final int taskResultId;
    public final CleanItemInfo extraData;
    public final CleanCallback cleanCallback;
    public final ImageView taskIcon;
    public final int viewId;

    public DelayedResultTask(PerformCleanActivity<?> activity, int taskResultId, CleanItemInfo extraData,
                             CleanCallback cleanCallback, ImageView taskIcon, int viewId) {
        this.activity = activity;
        this.taskResultId = taskResultId;
        this.extraData = extraData;
        this.cleanCallback = cleanCallback;
        this.taskIcon = taskIcon;
        this.viewId = viewId;
    }

    @Override
    public void run() {
        // A closing activity gets no result page.
        if (activity.isFinishing()) {
            return;
        }
        activity.performCleanTask(taskResultId, viewId, extraData, cleanCallback, taskIcon, 0);
    }
}
