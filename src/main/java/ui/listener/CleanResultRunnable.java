/*
 * A deferred task that shows the clean-result screen inside PerformCleanActivity. When it runs, it
 * builds a TaskResultFragment from the stored type, item info, callback and image view. It stores
 * that fragment in the activity's fragment field and commits a transaction that places it in the
 * given container.
 */
package ui.listener;

import android.widget.ImageView;

import app.core.CrashReporter;
import app.core.ThLogger;

import cleanresult.CleanCallback;
import cleanresult.CleanItemInfo;

import home.TaskResultFragment;

import ora.lib.common.ui.activity.PerformCleanActivity;

public final class CleanResultRunnable implements Runnable {
    public final PerformCleanActivity activity;
    public final int type;
    public final CleanItemInfo cleanItemInfo;
    public final CleanCallback cleanCallback;
    public final ImageView imageView;
    /**
     * Id of the container view that hosts the result fragment.
     */
    public final int containerId;

    public CleanResultRunnable(PerformCleanActivity performCleanActivity, int type, CleanItemInfo cleanItemInfo, CleanCallback cleanCallback, ImageView imageView, int containerId) {
        this.activity = performCleanActivity;
        this.type = type;
        this.cleanItemInfo = cleanItemInfo;
        this.cleanCallback = cleanCallback;
        this.imageView = imageView;
        this.containerId = containerId;
    }

    @Override
    public final void run() {
        int containerId = this.containerId;
        ThLogger thLogger = PerformCleanActivity.LOG;
        PerformCleanActivity performCleanActivity = this.activity;
        // A finishing activity gets no new fragment, so a late run after the screen is closing
        // does nothing.
        if (performCleanActivity.isFinishing()) {
            return;
        }
        performCleanActivity.fragment = TaskResultFragment.newInstance(this.type, this.cleanItemInfo, this.cleanCallback, this.imageView);
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(performCleanActivity.getSupportFragmentManager());
        try {
            // Any exception while adding or committing is logged and sent to the crash reporter
            // instead of propagating. The activity's fragment field has already been set by this
            // point, even if the commit fails.
            transaction.c(containerId, performCleanActivity.fragment, null, 1);
            transaction.e(true);
        } catch (Exception exception) {
            PerformCleanActivity.LOG.error(null, exception);
            CrashReporter.getInstance().report(exception);
        }
    }
}
