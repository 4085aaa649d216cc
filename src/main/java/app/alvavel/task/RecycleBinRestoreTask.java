/*
 * Moves photos from the recycle-bin folder back to their recorded paths in the background and
 * reports progress to the recycle-bin presenter. Each photo's bin file is found by its stored file
 * name, renamed to photo.path, and its record removed. The restored files' sizes add up in
 * restoredSize, which onPostRun subtracts from the cleaned-size record. Restored paths go to
 * FileListStore in batches of 100, and the same counters drive onProgressUpdate.
 */
package app.alvavel.task;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import ora.lib.alvavel.model.RecycleBinPhoto;
import ora.lib.alvavel.ui.presenter.PhotoRecycleBinPresenter;

import app.ui.contract.PrimaryViewContract;

import app.util.ColorUtils;

import app.alvavel.engine.BannerAdView;

import fileutil.FileListStore;
import app.files.FileUtils;

import cleaner.CleanRecorder;
import util.FileSizeFormatter;

import app.async.AsyncTaskBase;

public final class RecycleBinRestoreTask extends AsyncTaskBase<Void, Integer, Void> {
    public final BannerAdView recycleBin;
    /**
     * Not copied; onPreRun and onProgressUpdate also read its size as the total count.
     */
    public final ArrayList<RecycleBinPhoto> photos;
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public int restoredCount = 0;
    public int failedCount = 0;
    /**
     * Bytes of restored files, measured on disk after the move rather than taken from the record.
     */
    public long restoredSize = 0L;
    public PhotoRecycleBinPresenter.RestorePhotosCallback callback;

    public RecycleBinRestoreTask(Context context, ArrayList<RecycleBinPhoto> photos) {
        this.photos = photos;
        recycleBin = new BannerAdView(context);
        appContext = context.getApplicationContext();
    }

    /**
     * Restoring 3 MB calls addCleanedSize with minus 3 MB, offsetting the amount the clean task
     * added; this happens even with no callback set.
     */
    @Override
    public final void onPostRun(Void result) {
        // Subtract the restored data size from the cleaned size
        CleanRecorder.addCleanedSize(appContext, -restoredSize);

        PhotoRecycleBinPresenter.RestorePhotosCallback callback = this.callback;
        if (callback != null) {
            // Show UI change only after all photos have been processed
            PhotoRecycleBinPresenter presenter = callback.presenter;

            PrimaryViewContract view = presenter.view;
            if (view != null) {
                view.hideContent();
                presenter.setEnabled(false);
            }
        }
    }

    /**
     * Passes the total count and taskId to the view before the work begins, only if a callback and
     * view exist.
     */
    @Override
    public final void onPreRun() {
        PhotoRecycleBinPresenter.RestorePhotosCallback callback = this.callback;
        if (callback != null) {
            int totalCount = photos.size();

            PhotoRecycleBinPresenter presenter = callback.presenter;
            PrimaryViewContract view = presenter.view;
            if (view != null) {
                view.showError(totalCount, taskId);
            }
        }
    }

    // Moved to real photo folder from recycle bin folder.
    @Override
    public final Void runInBackground(Void[] params) {
        if (!ColorUtils.isNullOrEmpty(photos)) {
            restoredSize = 0L;
            ArrayList<String> uuids = new ArrayList<>(100);
            for (RecycleBinPhoto photo : this.photos) {
                BannerAdView recycleBin = this.recycleBin;
                boolean restored;
                // Locking on the helper keeps the file check, rename and record deletion together
                // as one step.
                synchronized (recycleBin) {
                    // A recycled file is stored under its uuid in the recycle-bin folder, as
                    // AlvaVelCleanTask names it when moving it there.
                    File file = new File(FileSizeFormatter.getRecycleBinDir(recycleBin.context), photo.fileName);
                    if (file.exists()) {
                        // On a failed rename the record is left in place and the photo counts as
                        // failed.
                        if (file.renameTo(new File(photo.path))) {
                            BannerAdView.LOGGER.debug("Succeed to restore recycled photo, sourcePath: " + photo.path);
                            recycleBin.deleteRecord(photo);
                            restored = true;
                        } else {
                            BannerAdView.LOGGER.error("Fail to restore recycled photo, " + file.getAbsolutePath() + " -> "
                                    + photo.path, null);
                            restored = false;
                        }
                    } else {
                        // The recycled file is gone, so drop its record
                        BannerAdView.LOGGER.error("Photo file do not exist, path: " + file.getAbsolutePath() + ", uuid: "
                                + photo.fileName, null);
                        // A missing file counts as a failure but still removes the record, so no
                        // record is left pointing at a file that is gone.
                        recycleBin.deleteRecord(photo);
                        restored = false;
                    }
                }
                if (restored) {
                    ++restoredCount;
                    File restoredFile = new File(photo.path);
                    restoredSize += FileUtils.getSize(restoredFile);

                    // Full restored paths are collected here and flushed every 100, with the
                    // remainder written once after the loop.
                    uuids.add(photo.path);
                    if (uuids.size() >= 100) {
                        FileListStore.store(appContext, uuids);
                        uuids.clear();
                    }
                } else {
                    ++failedCount;
                }

                // Progress counts every photo handled, restored or not, so it ends at
                // photos.size().
                publishProgress(new Integer[]{this.restoredCount + this.failedCount});
            }
            if (!uuids.isEmpty()) {
                FileListStore.store(appContext, uuids);
                uuids.clear();
            }
        }
        return null;
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        PhotoRecycleBinPresenter.RestorePhotosCallback callback = this.callback;
        if (callback != null) {
            int totalCount = photos.size();
            int currentProgress = values[0];
            PhotoRecycleBinPresenter presenter = callback.presenter;
            PrimaryViewContract view = presenter.view;
            if (view != null) {
                view.showCount(currentProgress);
            }
        }
    }
}
