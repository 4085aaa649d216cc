/*
 * Finds duplicate files on a background thread and reports the progress and the result to the
 * presenter. First it pages through finder.scanFiles to bucket files by size, and only sizes
 * shared by more than one file become candidate groups. Next a DuplicateGroupWorker runs on a
 * ParallelTaskRunner over those groups with the shared result and output list, which is then
 * sorted in reverse natural order and stored in the result. onPreRun marks the presenter Finding,
 * onProgressUpdate forwards counts, and onPostRun marks it Found and shows the result. finder must
 * be set before the task runs.
 */
package app.duplicates;

import android.content.Context;
import android.util.LongSparseArray;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ora.lib.elvifen.model.FileInfo;
import ora.lib.duplicatefiles.ui.presenter.DuplicateFilesMainPresenter;

import util.FileSizeFormatter;

import app.core.ParallelTaskRunner;
import app.core.ThLogger;

import asynctask.ManagedAsyncTask;

import cleanstats.ScanPage;

import duplicatemodel.DuplicateGroup;
import duplicatemodel.DuplicateScanResult;

import duplicatescan.DuplicateFileFinder;
import duplicatescan.DuplicateGroupWorker;

import duplicateview.DuplicateFilesView;

import logutil.LogHelper;

import perf.PerfTraceFactory;

public final class FindDuplicatesTask extends ManagedAsyncTask {
    public DuplicateFileFinder finder;
    public DuplicateFilesMainPresenter.FindCallback callbackRef;

    /**
     * Static entry for publishing progress on a task; the values must be a ProgressValue array,
     * since onProgressUpdate casts them to one.
     */
    public static void postProgress(FindDuplicatesTask task, Object[] values) {
        task.publishProgress(values);
    }

    @Override
    public final void onPostRun(Object resultObject) {
        DuplicateScanResult result = (DuplicateScanResult) resultObject;
        DuplicateFilesMainPresenter.FindCallback callback = callbackRef;
        if (callback != null) {
            DuplicateFilesMainPresenter presenter = callback.presenter;
            DuplicateFilesView view = (DuplicateFilesView) presenter.view;
            if (view == null) {
                return;
            }
            // State becomes Found only when a view is attached; otherwise it stays Finding and the
            // result is not stored.
            presenter.state = DuplicateFilesMainPresenter.State.Found;

            presenter.scanResult = result;
            view.showFindResult(result);
        }
    }

    @Override
    public final void onPreRun() {
        DuplicateFilesMainPresenter.FindCallback callback = callbackRef;
        if (callback != null) {
            final DuplicateFilesMainPresenter presenter = callback.presenter;
            presenter.state = DuplicateFilesMainPresenter.State.Finding;
            LogHelper.logWithValue("==> onFindDuplicateFilesStart ", taskId, DuplicateFilesMainPresenter.logger);

            DuplicateFilesView view = (DuplicateFilesView) presenter.view;
            if (view != null) {
                view.showFindStarted();
            }
        }
    }

    @Override
    public final Object runInBackground(Object[] params) {
        DuplicateFileFinder fileFinder = finder;
        Trace trace = PerfTraceFactory.startTrace("findDuplicateFileGroups");
        ThLogger logger = DuplicateFileFinder.logger;
        logger.debug("Compute duplicate file groups");
        DuplicateScanResult result = new DuplicateScanResult();
        Context context = fileFinder.context;
        Trace groupTrace = PerfTraceFactory.startTrace("findAndGroupSameSizeFiles");
        logger.debug("==> findAndGroupSameSizeFiles");
        ArrayList<DuplicateGroup> sameSizeGroups = new ArrayList<>();
        LongSparseArray<List<FileInfo>> filesBySize = new LongSparseArray<>();
        // Keep scanning pages until the finder reports no more files
        ScanPage page = fileFinder.scanFiles(context, 0, filesBySize);
        while (page.hasMore) {
            page = fileFinder.scanFiles(context, page.nextOffset, filesBySize);
        }
        // For example, if size 100 maps to two files and size 200 to one, only the size-100 bucket
        // becomes a group.
        for (int i = 0; i < filesBySize.size(); i++) {
            if (filesBySize.valueAt(i).size() > 1) {
                long fileSize = filesBySize.keyAt(i);
                List<FileInfo> files = filesBySize.valueAt(i);
                sameSizeGroups.add(new DuplicateGroup(files, fileSize));
            }
        }
        groupTrace.stop();
        // Timing starts after grouping, so the logged duration covers the worker phase and the
        // sort.
        long startTime = System.currentTimeMillis();
        ArrayList<DuplicateGroup> duplicateGroups = new ArrayList<>();
        int groupCount = sameSizeGroups.size();
        // No candidate groups means no threads are started and the empty result is returned; the
        // outer trace must still be stopped here.
        if (groupCount == 0) {
            logger.debug("No file groups to find duplicate file groups");
            trace.stop();
            return result;
        }
        // Twice the core count plus one, capped by the group count: with 8 cores that is 17
        // threads, but only 5 when there are 5 groups.
        int threadCount = Math.min(groupCount, Runtime.getRuntime().availableProcessors() * 2 + 1);
        // The worker receives result and duplicateGroups, which are read once run() returns.
        new ParallelTaskRunner<>(threadCount, new DuplicateGroupWorker(fileFinder, groupCount, sameSizeGroups, result, duplicateGroups)).run();
        // Reverse of DuplicateGroup's natural ordering.
        Collections.sort(duplicateGroups, Collections.reverseOrder());
        result.groups = duplicateGroups;
        logger.debug("Duplicate file total files count and size: " + result.totalCount + " : " + FileSizeFormatter.format(1, result.totalSize));
        logger.debug("Duplicate file group list size: " + result.groups.size());
        // Milliseconds divided by 1000 gives seconds, for example 2500 ms logs as 2.5.
        logger.debug("Duplicate file scanner takes " + (System.currentTimeMillis() - startTime) / 1000.0F);
        trace.stop();
        return result;
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        ProgressValue[] progressValues = (ProgressValue[]) values;
        DuplicateFilesMainPresenter.FindCallback callback = callbackRef;
        if (callback != null) {
            // Only the first value is shown.
            ProgressValue progress = progressValues[0];
            DuplicateFilesView view = (DuplicateFilesView) callback.presenter.view;
            if (view != null) {
                view.showFindProgress(progress.groupCount, progress.totalBytes);
            }
        }
    }

    /**
     * Progress payload: number of groups and their total bytes.
     */
    public final class ProgressValue {
        public int groupCount;
        public long totalBytes;
    }
}
