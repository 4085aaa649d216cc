/*
 * Permanently deletes a list of recycle-bin photos in the background and reports progress to the
 * recycle-bin presenter. runInBackground hands each photo to the helper's deletePhoto, counts
 * successes and failures, and publishes the running total after each one. onPreRun and onPostRun
 * bracket this with the item count and a final empty view.
 */
package app.alvavel.task;

import android.content.Context;

import app.ui.contract.PrimaryViewContract;

import app.util.ColorUtils;

import app.alvavel.engine.BannerAdView;

import java.util.ArrayList;

import ora.lib.alvavel.model.RecycleBinPhoto;
import ora.lib.alvavel.ui.presenter.PhotoRecycleBinPresenter;

import app.async.AsyncTaskBase;

public final class RecycleBinDeleteTask extends AsyncTaskBase<Void, Integer, Void> {
    /**
     * Not copied; the caller's list is iterated as it stands.
     */
    public final ArrayList<RecycleBinPhoto> trashedPhotos;
    public PhotoRecycleBinPresenter.DeletePhotosCallback callback;
    public int successCount = 0;
    public int failedCount = 0;
    public final BannerAdView recycleBin;

    public RecycleBinDeleteTask(Context context, ArrayList<RecycleBinPhoto> photos) {
        trashedPhotos = photos;
        recycleBin = new BannerAdView(context);
    }

    /**
     * The view is shown empty and the presenter disabled whatever the success and failure counts
     * are.
     */
    @Override
    public final void onPostRun(Void unused) {
        PhotoRecycleBinPresenter.DeletePhotosCallback callback = this.callback;
        if (callback != null) {
            // Show UI change after all photos are processed.
            PhotoRecycleBinPresenter presenter = callback.presenter;
            PrimaryViewContract view = presenter.view;
            if (view != null) {
                view.showEmpty();
                presenter.setEnabled(false);
            }
        }
    }

    @Override
    public final void onPreRun() {
        PhotoRecycleBinPresenter.DeletePhotosCallback callback = this.callback;
        if (callback != null) {
            int itemCount = trashedPhotos.size();
            PrimaryViewContract view = callback.presenter.view;
            if (view != null)
                view.showMessage(itemCount, taskId);
        }
    }

    @Override
    public final Void runInBackground(Void[] params) {
        // A null or empty list skips the loop, so both counters stay at zero and no progress is
        // published.
        if (!ColorUtils.isNullOrEmpty(trashedPhotos)) {
            for (RecycleBinPhoto photo : trashedPhotos) {
                if (recycleBin.deletePhoto(photo)) {
                    ++successCount;
                } else {
                    ++failedCount;
                }
                // Published after every photo, so the last value equals the list size.
                publishProgress(new Integer[]{successCount + failedCount});
            }
        }
        return null;
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        int deletedCount = values[0];
        PhotoRecycleBinPresenter.DeletePhotosCallback callback = this.callback;
        if (callback != null) {
            PrimaryViewContract view = callback.presenter.view;
            if (view != null)
                view.showProgress(deletedCount);
        }
    }
}
