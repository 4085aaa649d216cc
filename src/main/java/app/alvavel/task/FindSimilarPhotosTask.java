/*
 * Scans the device's photos in the background for groups of similar pictures and hands the groups
 * and their total size to the main presenter. runInBackground loads every page of photos through
 * the finder and keeps only those with a close neighbour in time. It holds the loading phase to at
 * least four seconds, compares the photos on a thread pool and frees their bitmaps. Progress flows
 * from the finder's listener through forwardProgress into publishProgress and onProgressUpdate. A
 * finder can search once only, and the task drops its reference to it after a run.
 */
package app.alvavel.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.impl.bb_2;
import com.google.firebase.perf.metrics.Trace;

import app.core.ParallelTaskRunner;
import app.core.ThLogger;

import app.photo.group.MediaItem;

import app.ui.contract.ScanViewContract;

import app.alvavel.engine.InterstitialAdView;
import app.alvavel.engine.PhotoComparisonJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ora.lib.alvavel.ui.presenter.AlvaVelMainPresenter;

import perf.PerfTraceFactory;

import app.async.AsyncTaskBase;

public final class FindSimilarPhotosTask extends AsyncTaskBase<Void, Integer, InterstitialAdView.FindResult> {
    /**
     * Handler on the main looper, used to post work built from the finder's listener back to the
     * UI thread once loading ends.
     */
    public final Handler mainHandler;
    @SuppressLint("StaticFieldLeak")
    public InterstitialAdView finder;
    public AlvaVelMainPresenter.FindPhotosCallback callback;

    public FindSimilarPhotosTask(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The listener publishes (processed, total) pairs, which onProgressUpdate reads as
        // values[0] and values[1].
        this.finder = new InterstitialAdView(context, new InterstitialAdView.FindListener() {
            @Override
            public final void onProgress(int processedCount, int totalCount) {
                FindSimilarPhotosTask.forwardProgress(FindSimilarPhotosTask.this, new Integer[]{processedCount, totalCount});
            }
        });
    }

    /**
     * Static bridge letting the anonymous listener reach publishProgress; the cast holds because
     * the listener passes an Integer array.
     */
    public static void forwardProgress(FindSimilarPhotosTask task, Object[] params) {
        task.publishProgress((Integer[]) params);
    }

    /**
     * Scan state, groups and total size are stored on the presenter only when a view is attached,
     * and then shown together.
     */
    @Override
    public final void onPostRun(InterstitialAdView.FindResult findResult) {
        AlvaVelMainPresenter.FindPhotosCallback callback = this.callback;
        if (callback != null) {
            ArrayList groups = findResult.groups;
            long totalSize = findResult.totalSize;
            AlvaVelMainPresenter presenter = callback.presenter;
            ScanViewContract view = presenter.view;
            if (view != null) {
                presenter.scanState = AlvaVelMainPresenter.ScanState.End;
                presenter.photoGroups = groups;
                presenter.totalPhotosSize = totalSize;
                view.showGroupsWithSize(groups, totalSize);
            }
        }
    }

    /**
     * Marks the scan as started and switches the view to its stop control, again only when a view
     * exists.
     */
    @Override
    public final void onPreRun() {
        AlvaVelMainPresenter.FindPhotosCallback callback = this.callback;
        if (callback != null) {
            AlvaVelMainPresenter presenter = callback.presenter;
            ScanViewContract view = presenter.view;
            if (view != null) {
                presenter.scanState = AlvaVelMainPresenter.ScanState.Start;
                view.showStop();
            }
        }
    }

    @Override
    public final InterstitialAdView.FindResult runInBackground(Void[] params) {
        InterstitialAdView finder = this.finder;

        Trace trace = PerfTraceFactory.startTrace("FindSimilarPhotos");
        ThLogger logger = InterstitialAdView.LOGGER;
        logger.debug("==> findSimilarPhotos");
        AtomicBoolean started = finder.started;
        // A second search on the same finder throws IllegalStateException after stopping the
        // trace, so one finder serves one run.
        if (started.get()) {
            IllegalStateException exception = new IllegalStateException("One instance of SimilarPhotosFinder can only find once!");
            trace.stop();
            throw exception;
        }
        started.set(true);
        long startTime = SystemClock.elapsedRealtime();

        // Load all photos page by page
        LinkedList photos = new LinkedList<>();
        // The loop body is empty: each loadPhotoPage call appends into photos, and the next call
        // starts at the previous page's nextOffset until hasMore is false.
        for (InterstitialAdView.PageResult page = finder.loadPhotoPage(photos, 0); page.hasMore;
             page = finder.loadPhotoPage(photos, page.nextOffset)) {
        }
        Collections.sort(photos);

        // Keep only photos taken within 90 seconds of a neighbouring photo
        int index = 0;
        // For dateAdded values 0, 60000 and 200000 in sorted order, the first two are within 90000
        // of each other and stay, while the third is 140000 from its only neighbour and is
        // removed. The index advances only when nothing was removed, because removal shifts the
        // next photo into place.
        while (index < photos.size()) {
            MediaItem current = (MediaItem) photos.get(index);
            MediaItem previous = index > 0 ? (MediaItem) photos.get(index - 1) : null;
            MediaItem next = index < photos.size() - 1 ? (MediaItem) photos.get(index + 1) : null;
            boolean closeToPrevious = previous != null && current.dateAdded - previous.dateAdded < 90000L;
            boolean closeToNext = next != null && next.dateAdded - current.dateAdded < 90000L;
            if (!closeToPrevious && !closeToNext) {
                photos.remove(index);
            } else {
                index++;
            }
        }

        // Let the loading phase last at least 4 seconds
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // If loading took 1500 ms the thread sleeps 2500 ms; an interrupt is logged and the search
        // carries on.
        if (elapsed < 4000L) {
            try {
                Thread.sleep(4000L - elapsed);
            } catch (InterruptedException e) {
                logger.error(null, e);
            }
        }
        mainHandler.post(new bb_2(finder.listener, 1));

        finder.executor = Executors.newFixedThreadPool(5);
        // Twice the processor count minus four, but at least five: 8 processors give 12 and 4
        // processors give 5.
        int threadCount = Math.max(Runtime.getRuntime().availableProcessors() * 2 - 4, 5);
        new ParallelTaskRunner<>(threadCount, new PhotoComparisonJob(finder, photos)).run();
        finder.executor.shutdown();
        try {
            // Waits at most two minutes for the pool's queued work; the result is built either
            // way.
            finder.executor.awaitTermination(2L, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            logger.error(null, e);
        }

        // Release the bitmaps used for comparison
        ArrayList comparedPhotos = finder.comparedPhotos;
        // A bitmap is recycled only if present and not already recycled.
        for (Object item : comparedPhotos) {
            MediaItem photo = (MediaItem) item;
            Bitmap bitmap = photo.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                photo.bitmap.recycle();
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        logger.info("Finish find similar photos, size: " + photos.size() + ", usedTime: "
                + (endTime - startTime) / 1000L + "s");

        InterstitialAdView.FindResult findResult = new InterstitialAdView.FindResult();
        findResult.groups = finder.similarGroups;
        findResult.totalSize = finder.similarSize;
        trace.stop();

        this.finder = null; // to help GC

        return findResult;
    }

    /**
     * Passes the processed and total counts to the view as a pair.
     */
    @Override
    public final void onProgressUpdate(Integer[] values) {
        AlvaVelMainPresenter.FindPhotosCallback callback = this.callback;
        if (callback != null) {
            int current = values[0];
            int total = values[1];
            AlvaVelMainPresenter presenter = callback.presenter;
            ScanViewContract view = presenter.view;
            if (view != null) {
                view.showProgressPair(current, total);
            }
        }
    }
}
