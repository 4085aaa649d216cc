/*
 * Moves a chosen set of photos out of their similar-photo groups into a recycle-bin folder off the
 * UI thread, then reports the outcome to the main presenter. runInBackground renames each file to
 * a random UUID inside the recycle-bin directory and records it through the helper's dao. It then
 * updates the counters and a working copy of the groups, drops groups left with fewer than two
 * photos and totals what remains. The other three callbacks read those counters and reach the view
 * only through callback.presenter, so callback must be set before the task runs for any UI to
 * appear.
 */
package app.alvavel.task;

import android.annotation.SuppressLint;
import android.content.Context;


import ad.appopen.RetryLogger;

import app.photo.group.MediaItem;
import app.photo.group.PhotoGroup;

import app.ui.contract.ScanViewContract;

import app.alvavel.engine.BannerAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import ora.lib.alvavel.model.RecycleBinPhoto;
import ora.lib.alvavel.ui.presenter.AlvaVelMainPresenter;

import fileutil.FileListStore;

import cleaner.CleanRecorder;
import util.FileSizeFormatter;

import app.async.AsyncTaskBase;

public final class AlvaVelCleanTask extends AsyncTaskBase<Void, Integer, Void> {
    public final BannerAdView recycleBin;
    public final List<PhotoGroup> groups;
    /**
     * Copied at construction, so later changes to the caller's set do not change which photos are
     * processed.
     */
    public final HashSet<MediaItem> selectedPhotos;
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public int failedCount;
    /**
     * Sum of MediaItem.size over photos that were both moved and recorded; reset to zero when
     * runInBackground starts.
     */
    public long freedSize;
    /**
     * Working copy of the groups built in runInBackground; it is null until then and becomes the
     * presenter's photoGroups in onPostRun.
     */
    public ArrayList remainingGroups;
    public int successCount;
    public AlvaVelMainPresenter.CleanPhotosCallback callback;
    /**
     * Total size of every photo still in a group of at least two after cleaning, summed at the end
     * of runInBackground.
     */
    public long totalSize;

    public AlvaVelCleanTask(Context context, List<PhotoGroup> list, Set<MediaItem> set) {
        successCount = 0;
        failedCount = 0;
        totalSize = 0L;
        freedSize = 0L;
        groups = list;
        selectedPhotos = new HashSet<>(set);
        recycleBin = new BannerAdView(context);
        appContext = context.getApplicationContext();
    }

    /**
     * freedSize is recorded before the callback check, so the cleaned total grows even when no
     * presenter is attached.
     */
    @Override
    public final void onPostRun(Void result) {
        // Record cleaned data size
        CleanRecorder.addCleanedSize(appContext, freedSize);

        // Callback to show cleaning result
        AlvaVelMainPresenter.CleanPhotosCallback callback = this.callback;
        if (callback != null) {
            ArrayList remainingGroups = this.remainingGroups;
            long totalFoundSize = this.totalSize;
            int successCount = this.successCount;
            int failedCount = this.failedCount;

            AlvaVelMainPresenter presenter = callback.presenter;
            // The presenter's groups are replaced even when its view is null, so the presenter
            // keeps the cleaned groups without a view.
            presenter.photoGroups = remainingGroups;

            ScanViewContract view = presenter.view;
            if (view != null) {
                view.showScanResult(successCount, totalFoundSize, remainingGroups);
                // Log the outcome of the cleaning
                if (failedCount > 0) {
                    // A single failure makes the run log as an error with both counts; only a run
                    // with no failures goes through RetryLogger.
                    AlvaVelMainPresenter.LOGGER.error("Fail to clean similar photos, successCount: " + successCount + ", failedCount: " + failedCount, null);
                } else {
                    RetryLogger.logRetry("Success to clean similar photos, successCount: ", successCount, AlvaVelMainPresenter.LOGGER);
                }
            }
        }
    }

    /**
     * Before the background work starts, gives the view the number of selected photos and this
     * task's taskId, only if both a callback and a view exist.
     */
    @Override
    public final void onPreRun() {
        AlvaVelMainPresenter.CleanPhotosCallback callback = this.callback;
        if (callback != null) {
            int totalCount = selectedPhotos.size();
            AlvaVelMainPresenter presenter = callback.presenter;
            ScanViewContract view = presenter.view;
            if (view != null) {
                view.showFailure(totalCount, taskId);
            }
        }
    }

    @Override
    public final Void runInBackground(Void[] params) {
        // Only this copy from PhotoGroup.copyGroups is edited below; the groups field itself is
        // just read here.
        remainingGroups = PhotoGroup.copyGroups(groups);

        ArrayList<String> uuids = new ArrayList<>();
        freedSize = 0L;

        for (MediaItem mediaItem : selectedPhotos) {
            // Move the photo into the recycle bin folder and record it in the database
            BannerAdView recycleBin = this.recycleBin;
            boolean moved;
            // Locking on the helper keeps the existence check, rename and database insert together
            // for any code holding the same instance.
            synchronized (recycleBin) {
                File file = new File(mediaItem.file.getAbsolutePath());
                if (!file.exists()) {
                    BannerAdView.LOGGER.error("File does not exist, path: " + file.getAbsolutePath(), null);
                    moved = false;
                } else {
                    // The file's new name in the bin is a fresh random UUID, stored in
                    // RecycleBinPhoto next to the original path so the file can be found and moved
                    // back.
                    String uuid = UUID.randomUUID().toString();
                    File recycledFile = new File(FileSizeFormatter.getRecycleBinDir(recycleBin.context), uuid);
                    if (file.renameTo(recycledFile)) {
                        RecycleBinPhoto photo = new RecycleBinPhoto(0L, mediaItem.file.getAbsolutePath(), uuid,
                                System.currentTimeMillis(), mediaItem.width, mediaItem.height, mediaItem.size,
                                mediaItem.dateAdded);
                        // A row id above zero counts as success; otherwise the file is renamed
                        // back to its original path so the bin holds no file without a record.
                        moved = recycleBin.dao.insertPhoto(photo) > 0L;
                        if (!moved) {
                            BannerAdView.LOGGER.error("Fail to insert record to db, " + photo, null);
                            recycledFile.renameTo(file);
                        }
                    } else {
                        BannerAdView.LOGGER.error("Fail to move file, " + file.getAbsolutePath() + " -> "
                                + recycledFile.getAbsolutePath(), null);
                        moved = false;
                    }
                }
            }
            if (moved) {
                ++successCount;
                uuids.add(mediaItem.file.getName());
                // Names are flushed in batches of 100: with 250 moved photos, stores happen at 100
                // and 200, and the last 50 are written after the loop.
                if (uuids.size() >= 100) {
                    FileListStore.store(appContext, uuids);
                    uuids.clear();
                }
                freedSize += mediaItem.size;
            } else {
                ++failedCount;
            }

            // Remove cleaned photos from photo groups. A photo that failed to move stays, unless
            // its file is gone.
            ArrayList groups = remainingGroups;
            int i = 0;
            int n = groups.size();
            // The search runs only when the photo was moved or its file is gone, and stops at the
            // first group that held it, so each photo leaves at most one group.
            while ((moved || !mediaItem.file.exists()) && i < n) {
                var ref = groups.get(i);
                ++i;
                PhotoGroup group = (PhotoGroup) ref;
                if (group.items.remove(mediaItem)) {
                    group.uniqueItems.remove(mediaItem);
                    break;
                }
            }

            // Progress is the number handled so far, failures included, so its last value equals
            // selectedPhotos.size().
            publishProgress(new Integer[]{this.successCount + this.failedCount});
        }

        // Store the remaining file names
        if (!uuids.isEmpty()) {
            FileListStore.store(appContext, uuids);
            uuids.clear();
        }

        // Remove group if there are less than 2 items in this group
        remainingGroups.removeIf(new SmallGroupFilter());

        // Only groups that passed the filter are summed: a group of three with one photo cleaned
        // keeps two and adds both sizes, while a pair with one cleaned was dropped and adds
        // nothing.
        for (Object group : remainingGroups) {
            PhotoGroup photoGroup = (PhotoGroup) group;
            ArrayList itemList = photoGroup.items;
            int count = itemList.size();
            int i = 0;
            while (i < count) {
                ++i;
                MediaItem mediaItem = (MediaItem) itemList.get(i - 1);
                totalSize += mediaItem.size;
            }
        }
        return null;
    }

    /**
     * Forwards the single processed count published by runInBackground to the view's step display.
     */
    @Override
    public final void onProgressUpdate(Integer[] values) {
        AlvaVelMainPresenter.CleanPhotosCallback callback = this.callback;
        if (callback != null) {
            int totalSize = selectedPhotos.size();
            int currentStep = values[0];
            AlvaVelMainPresenter presenter = callback.presenter;
            ScanViewContract view = presenter.view;
            if (view != null) {
                view.showStep(currentStep);
            }
        }
    }
}
