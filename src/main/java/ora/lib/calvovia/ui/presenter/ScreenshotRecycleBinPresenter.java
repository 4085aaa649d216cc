/*
 * Backs the recycle bin screen: loads recycled screenshots on the background executor, groups them
 * by the day they were deleted, caches the groups and shows them on the main thread. Delete and
 * restore each open a progress dialog sized to the list and run the work in the background. They
 * then close the dialog on the main thread and reload with fromCache false, which replaces the
 * cache. attachView must come first, since it sets the model used by every background step.
 */
package ora.lib.calvovia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.adview.a0_2;
import com.applovin.impl.adview.y_2;
import com.applovin.impl.kf_2;

import app.core.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Collections;

import mvp.PresenterBase;

import mvpview.BaseView;

import screenshotcontract.ScreenshotRecycleBinPresenterContract;
import screenshotcontract.ScreenshotRecycleBinView;

import screenshotcontroller.AdTrackingProvider;

public class ScreenshotRecycleBinPresenter
        extends PresenterBase
        implements ScreenshotRecycleBinPresenterContract {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdTrackingProvider model;
    /**
     * The cache of the last grouped result. It is written only on the main thread in
     * loadInBackground and reused when loadRecycledScreenshots is called with fromCache true.
     */
    public ArrayList screenshots;

    @Override
    public final void attachView(BaseView screenshotRecycleBinView) {
        this.model = AdTrackingProvider.getInstance(
                ((ScreenshotRecycleBinView) screenshotRecycleBinView).getContext());
    }

    @Override
    public final void loadRecycledScreenshots(boolean fromCache) {
        final ScreenshotRecycleBinView screenshotRecycleBinView = (ScreenshotRecycleBinView) this.view;

        if (screenshotRecycleBinView == null) {
            return;
        }

        // With fromCache true and a cached list, the view gets a read-only wrapper over the list
        // and nothing is loaded. Every other call queues a fresh background load.
        if (fromCache) {
            if (screenshots != null) {
                screenshotRecycleBinView.showScreenshots(
                        Collections.unmodifiableList(screenshots)
                );
                return;
            }
        }
        Runnable runnable = new y_2(this, 2);
        BackgroundExecutor.executor.execute(runnable);
    }

    @Override
    public final void deleteScreenshots(ArrayList screenshots) {
        final ScreenshotRecycleBinView screenshotRecycleBinView = (ScreenshotRecycleBinView) this.view;
        if (screenshotRecycleBinView == null) {
            return;
        }

        // The dialog is shown before the work is queued, so progress updates from the background
        // can find it.
        screenshotRecycleBinView.showDeleteProgressDialog(screenshots.size());

        Runnable runnable = new kf_2(3, this, screenshots);
        BackgroundExecutor.executor.execute(runnable);
    }

    @Override
    public final void restoreScreenshots(ArrayList screenshots) {
        final ScreenshotRecycleBinView screenshotRecycleBinView = (ScreenshotRecycleBinView) this.view;
        if (screenshotRecycleBinView == null) {
            return;
        }

        screenshotRecycleBinView.showRestoreProgressDialog(screenshots.size());

        Runnable runnable = new a0_2(3, this, screenshots);
        BackgroundExecutor.executor.execute(runnable);
    }

    /** Loads the recycled screenshots, groups them by the day they were deleted, and shows them. */
    public final void loadInBackground() {
        final ArrayList<ora.lib.calvovia.model.RecycleBinScreenshot> found = model.loadRecycledScreenshots();
        // Days keep the order in which they first occur in the model's list. The key is deleteTime
        // formatted as a MEDIUM date in the default locale and time zone. Example: items deleted
        // on day 1, day 1 and day 2 give two groups, of 2 and 1. An empty result gives an empty
        // group list, which the activity shows as its empty view.
        java.util.LinkedHashMap<String, ArrayList> byDay = new java.util.LinkedHashMap<>();
        java.text.DateFormat dayFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);
        for (ora.lib.calvovia.model.RecycleBinScreenshot screenshot : found) {
            String day = dayFormat.format(new java.util.Date(screenshot.deleteTime));
            ArrayList list = byDay.get(day);
            if (list == null) {
                list = new ArrayList();
                byDay.put(day, list);
            }
            list.add(screenshot);
        }
        final ArrayList groups = new ArrayList();
        for (java.util.Map.Entry<String, ArrayList> entry : byDay.entrySet()) {
            groups.add(new screenshotrecyclebin.ScreenshotGroup(entry.getKey(), entry.getValue()));
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screenshots = groups;
                ScreenshotRecycleBinView screenshotRecycleBinView = (ScreenshotRecycleBinView) view;
                if (screenshotRecycleBinView != null) {
                    screenshotRecycleBinView.showScreenshots(Collections.unmodifiableList(groups));
                }
            }
        });
    }

    /** Deletes the given recycled screenshots for good, then closes the dialog and reloads. */
    public final void deleteInBackground(ArrayList list) {
        model.deleteScreenshots(list, new app.calvovia.internal.ScreenshotRecycleBinPostConsumer(this));
        // The dismiss and the reload are posted only after model.deleteScreenshots returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ScreenshotRecycleBinView screenshotRecycleBinView = (ScreenshotRecycleBinView) view;
                // If the view has been detached, neither the dismiss nor the reload happens.
                if (screenshotRecycleBinView != null) {
                    screenshotRecycleBinView.dismissDeleteProgressDialog();
                    loadRecycledScreenshots(false);
                }
            }
        });
    }

    /** Restores the given screenshots to where they were, then reports and reloads. */
    public final void restoreInBackground(ArrayList list) {
        // Each progress report from the model is posted to the main thread before it touches the
        // dialog, with the done count passed as the progress value.
        final int restored = model.restoreScreenshots(list, (total, done) -> mainHandler.post(() -> {
            ScreenshotRecycleBinView screenshotRecycleBinView = (ScreenshotRecycleBinView) view;
            if (screenshotRecycleBinView != null) {
                screenshotRecycleBinView.updateRestoreProgress(done);
            }
        }));
        // Every path in the list goes to MediaScannerConnection.scanFile, with no MIME types and
        // no callback, so the media scanner revisits those files. This covers the whole list, not
        // just the restored count.
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        for (Object item : list) {
            paths.add(((ora.lib.calvovia.model.RecycleBinScreenshot) item).path);
        }
        android.media.MediaScannerConnection.scanFile(model.context, paths.toArray(new String[0]), null, null);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ScreenshotRecycleBinView screenshotRecycleBinView = (ScreenshotRecycleBinView) view;
                if (screenshotRecycleBinView != null) {
                    // onRestoreDone runs before the reload, so the activity records the change and
                    // removes the dialog first.
                    screenshotRecycleBinView.onRestoreDone(restored);
                    loadRecycledScreenshots(false);
                }
            }
        });
    }
}
