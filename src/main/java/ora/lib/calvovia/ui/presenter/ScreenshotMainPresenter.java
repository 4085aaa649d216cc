/*
 * Loads screenshots from the model for the main screen off the main thread, groups them by day,
 * and hands the groups plus their total size to the view on the main thread. attachView must run
 * first, since it sets the model that every load reads. The result is cached in screenshots and
 * loadTime for later fromCache calls. hasLoaded keeps a second background load from starting while
 * one is running. Delete shows progress sized to the list and passes the work to a background
 * runnable.
 */
package ora.lib.calvovia.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import app.bridge.BackgroundTaskRunnable2;

import com.ironsource.ok_2;

import app.core.BackgroundExecutor;

import java.util.ArrayList;

import mvp.PresenterBase;

import mvpview.BaseView;

import ora.lib.calvovia.ui.activity.MireRiaService;

import screenshotcontract.ScreenshotMainPresenterContract;
import screenshotview.ScreenshotMainView;

import screenshotcontroller.AdTrackingProvider;

public class ScreenshotMainPresenter
        extends PresenterBase
        implements ScreenshotMainPresenterContract {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AdTrackingProvider model;
    public ArrayList screenshots;
    /**
     * Volatile because the background thread sets it and the main thread reads and clears it.
     */
    public volatile boolean hasLoaded = false;
    public long loadTime;

    @Override
    public final void attachView(BaseView screenshotMainView) {
        this.model = AdTrackingProvider.getInstance(
                ((ScreenshotMainView) screenshotMainView).getContext());
    }

    @Override
    public final void loadScreenshots(boolean fromCache) {
        final ScreenshotMainView screenshotMainView = (ScreenshotMainView) this.view;

        if (screenshotMainView == null) {
            return;
        }
        // A later refresh(true), as after a restore in the recycle bin, loads this screen's list again.
        final java.lang.ref.WeakReference<ScreenshotMainPresenter> presenterRef =
                new java.lang.ref.WeakReference<>(this);
        // The callback is replaced on every call. It holds the presenter only weakly, so the
        // service does not keep a finished screen's presenter alive, and it passes false to skip
        // the cache.
        MireRiaService.get().reload = () -> {
            ScreenshotMainPresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.loadScreenshots(false);
            }
        };

        // A cache hit delivers at once and returns. With no cache yet, or with fromCache false,
        // the call falls through to a fresh load.
        if (fromCache) {
            if (screenshots != null) {
                screenshotMainView.loadScreenshotGroups(screenshots, loadTime);
                return;
            }
        }

        screenshotMainView.showLoading();

        // While a load is running, a further call only shows the loading state, and the running
        // load delivers the result.
        if (!hasLoaded) {
            Runnable runnable = new ok_2(this, 3);
            BackgroundExecutor.executor.execute(runnable);
        }
    }

    @Override
    public final void deleteScreenshots(ArrayList screenshots) {
        final ScreenshotMainView screenshotMainView = (ScreenshotMainView) this.view;
        if (screenshotMainView == null) {
            return;
        }

        // The view gets the count before the background work starts.
        screenshotMainView.showCleanProgress(screenshots.size());

        BackgroundTaskRunnable2 runnable = new BackgroundTaskRunnable2(2, this, screenshots);
        BackgroundExecutor.executor.execute(runnable);
    }

    /**
     * Runs on a background thread (started by loadScreenshots): finds the screenshots, groups
     * them by the day they were taken (newest first) and hands the groups and their total size
     * to the view on the main thread.
     */
    public final void loadScreenshotsInBackground() {
        hasLoaded = true;
        java.util.ArrayList<ora.lib.calvovia.model.Screenshot> found = model.loadScreenshots();
        final ArrayList groups = new ArrayList();
        // LinkedHashMap keeps days in the order each first appears in the model's list, so group
        // order follows that list. The key is a MEDIUM date in the default locale and time zone.
        // Screenshots taken at 09:00 and 23:00 on the same day share one key, and one taken the
        // next day starts a second group.
        java.util.LinkedHashMap<String, ArrayList> byDay = new java.util.LinkedHashMap<>();
        java.text.DateFormat dayFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM);
        long total = 0;
        for (ora.lib.calvovia.model.Screenshot screenshot : found) {
            String day = dayFormat.format(new java.util.Date(screenshot.getDateTaken()));
            ArrayList list = byDay.get(day);
            if (list == null) {
                list = new ArrayList();
                byDay.put(day, list);
            }
            list.add(screenshot);
            // total adds up every screenshot's size across all groups.
            total += screenshot.size;
        }
        for (java.util.Map.Entry<String, ArrayList> entry : byDay.entrySet()) {
            groups.add(new screenshotgroup.ScreenshotGroup(entry.getKey(), entry.getValue()));
        }
        final long totalSize = total;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screenshots = groups;
                // Kept with the list: the view shows it as the total size in its header.
                loadTime = totalSize;
                // Cleared only after the cache is set, on the main thread, so a later call can
                // start a new load.
                hasLoaded = false;
                ScreenshotMainView screenshotMainView = (ScreenshotMainView) view;
                if (screenshotMainView != null) {
                    screenshotMainView.loadScreenshotGroups(groups, totalSize);
                }
            }
        });
    }
}
