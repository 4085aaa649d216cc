/*
 * Deletes scanned junk in the background and reports the bytes freed. doInBackground hands each
 * non-empty junk type set from the scan result to its own pool thread, adds the deleted sizes into
 * one shared counter and waits for the pool. onPostExecute passes the total to the presenter,
 * saves it and moves the view to it. onCancelled instead marks the presenter done and closes its
 * dialog.
 */
package app.mireria.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.contract2.TrafficViewBase;
import app.core.ThLogger;
import app.handler.TaskHandler;
import model.JunkItem;
import cleaner.CleanRecorder;
import junkmodel.JunkScanResult;
import perf.PerfTraceFactory;
import app.async.AsyncTaskBase;
import app.util.ColorUtils;

import com.facebook.internal.l;
import com.google.firebase.perf.metrics.Trace;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import ora.lib.mireria.ui.presenter.CleanJunkPresenter;
import ora.lib.mireria.ui.presenter.CleanJunkPresenter.CleanListener;

public final class CleanJunkTask extends AsyncTaskBase<Void, Void, Long> {
    public static final ThLogger logger = ThLogger.forClass(CleanJunkTask.class);
    @SuppressLint({"StaticFieldLeak"})
    public final Context appContext;
    public final long cleanSize;
    public final TaskHandler resultListener = new TaskHandler(this);
    public final JunkScanResult scanner;
    public CleanJunkPresenter.CleanListener presenterHolder;
    public CleanListener listener;
    public final long minCleanSize;

    public CleanJunkTask(Context context, JunkScanResult scanner, long cleanSize, long minCleanSize) {
        this.appContext = context.getApplicationContext();
        this.scanner = scanner;
        this.cleanSize = cleanSize;
        this.minCleanSize = minCleanSize;
    }

    /** Told when the clean starts and of the bytes cleaned so far (on the main thread). */
    public interface CleanListener {
        void onCleanStarted(Context context);

        void onCleaningJunk(int progress);

        void onCleanProgressUpdate(long cleanedSize);

        void onCleanCompleted(long cleanedSize);
    }

    @Override
    public final void onPreExecute() {
        if (this.listener != null) {
            this.listener.onCleanStarted(this.appContext);
        }
    }

    @Override
    public final Long doInBackground(Void... voidArr) {
        Trace startTrace = PerfTraceFactory.startTrace("CleanJunk");
        Trace startTrace2 = PerfTraceFactory.startTrace("CleanJunk");
        long size = 0;

        // On Android 11 and later, a positive cleanSize starts the total at minCleanSize, floored
        // at zero: minCleanSize 500 gives 500 and -5 gives 0. Otherwise the total starts at 0.
        if (this.cleanSize > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            size = Math.max(minCleanSize, 0L);
        }
        if (this.scanner != null) {

            int[] typesToClean = new int[] { 0, 1, 2, 3, 4 };
            // One thread per type, so all five type sets can run at once.
            ExecutorService executorService = Executors.newFixedThreadPool(typesToClean.length);
            AtomicLong totalDeletedSize = new AtomicLong();
            boolean cancelled = false;
            for (int i : typesToClean) {
                // Cancellation is checked only before each submission; jobs already submitted keep
                // running.
                if (isCancelled()) {
                    cancelled = true;
                    break;
                }

                // itemsByType is looked up by the type number, and a null or empty set submits
                // nothing.
                Set<JunkItem> items = this.scanner.itemsByType.get(i);
                if (!ColorUtils.isNullOrEmpty(items)) {
                    executorService.execute(new l(this, items, totalDeletedSize, 2));
                }
            }
            // shutdown lets submitted jobs finish while refusing new ones.
            executorService.shutdown();
            // When cancelled, return without waiting for the running clean jobs
            if (!cancelled) {
                try {
                    // Waits at most 30 minutes. On timeout or interruption, the total holds only
                    // what was deleted so far.
                    executorService.awaitTermination(30, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                    logger.e(null, e);
                }
            }
            size += totalDeletedSize.get();
            startTrace2.stop();
        } else {
            // Without a scan result nothing is deleted, and only the starting size is returned.
            startTrace2.stop();
        }
        startTrace.stop();
        return size;
    }

    @Override
    public final void onCancelled() {
        // Runs instead of onPostExecute when the task was cancelled, so no size is saved.
        if (this.presenterHolder != null) {
            CleanJunkPresenter presenter = this.presenterHolder.presenter;
            presenter.completed = true;
            TrafficViewBase view = presenter.view;
            if (view != null) {
                view.dismissDialog();
            }
        }
    }

    @Override
    public final void onPostExecute(Long l) {
        if (this.presenterHolder != null) {
            long totalDeletedSize = l.longValue();
            CleanJunkPresenter p = this.presenterHolder.presenter;
            p.stopped = true;
            p.cleanedSize = totalDeletedSize;
            TrafficViewBase view = p.view;
            if (view != null) {
                // Only a positive total is recorded, but the size is saved to
                // "last_clean_junk_size" and shown even when it is zero.
                if (totalDeletedSize > 0) {
                    CleanRecorder.recordCleanSize(view.getContext(), totalDeletedSize);
                }
                SharedPreferences sharedPreferences = view.getContext().getSharedPreferences("junk_clean", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences == null ? null : sharedPreferences.edit();
                if (edit != null) {
                    edit.putLong("last_clean_junk_size", totalDeletedSize);
                    edit.apply();
                }
                view.seekTo(totalDeletedSize);
            }
        }
    }
}
