/*
 * Runs a junk clean for a scan result in the background and feeds its progress to the view.
 * setRange stores the result, cancels any earlier CleanJunkTask, resets the flags and the size,
 * and starts a new task wired to cleanListener and a CleanListener holder. cleanListener then
 * writes completed and cleanedSize, which isPlaying and getDuration report back. onDestroy
 * detaches and cancels the task.
 */
package ora.lib.mireria.ui.presenter;

import android.content.Context;

import executor.TaskExecutor;

import app.mireria.task.CleanJunkTask;

import mvp.PresenterBase;

import junkmodel.JunkScanResult;

import app.contract2.TrafficStatsView;
import app.contract2.TrafficViewBase;

@SuppressWarnings({"unused", "squid:S1118", "java:S1854", "UnusedAssignment"})
public class CleanJunkPresenter extends PresenterBase<TrafficViewBase> implements TrafficStatsView {
    // Last result passed to setRange; a later call with a null argument reuses it.
    public JunkScanResult junkInfo;
    public boolean completed;
    public boolean stopped;
    public CleanJunkTask cleanTask;

    public long cleanedSize;
    @SuppressWarnings("FieldCanBeLocal")
    public final CleanJunkTask.CleanListener cleanListener = new CleanJunkTask.CleanListener() {
        @Override
        public void onCleanStarted(Context context) {
            completed = false;
        }

        @Override
        public void onCleaningJunk(int progress) {
            TrafficViewBase view = CleanJunkPresenter.this.view;
            // The view may be null once detached; progress is then dropped.
            if (view == null) {
                return;
            }
            view.seekTo(progress);
        }

        @Override
        public void onCleanProgressUpdate(long cleanedSize) {
            CleanJunkPresenter.this.cleanedSize = cleanedSize;
        }

        @Override
        public void onCleanCompleted(long cleanedSize) {
            completed = true;
        }
    };

    @Override
    public final void onDestroy() {
        if (cleanTask != null) {
            // Both back references are cleared before cancelling, so the task no longer points at
            // this presenter or its listener.
            cleanTask.listener = null;
            cleanTask.presenterHolder = null;
            cleanTask.cancel(true);
            cleanTask = null;
        }
    }

    @Override
    public final boolean isPlaying() {
        return completed;
    }

    @Override
    public final boolean isReady() {
        return stopped;
    }

    @Override
    public final long getDuration() {
        return cleanedSize;
    }

    @Override
    public final void setRange(JunkScanResult junkInfo, long start, long end) {
        TrafficViewBase view = this.view;
        if (view == null)
            return;

        if (junkInfo != null) {
            this.junkInfo = junkInfo;
        } else if (this.junkInfo == null) {
            view.seekTo(0);
            return;
        }
        if (cleanTask != null) {
            cleanTask.listener = null;
            cleanTask.presenterHolder = null;
            cleanTask.cancel(true);
        }
        this.completed = false;
        this.stopped = false;
        this.cleanedSize = 0;
        cleanTask = new CleanJunkTask(view.getContext(), this.junkInfo, start, end);
        cleanTask.listener = cleanListener;
        cleanTask.presenterHolder = new CleanListener(this);
        TaskExecutor.execute(cleanTask);
    }

    /** Holds this presenter for CleanJunkTask, which reports the end of the clean straight to it. */
    public static final class CleanListener {
        public final CleanJunkPresenter presenter;

        public CleanListener(CleanJunkPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
