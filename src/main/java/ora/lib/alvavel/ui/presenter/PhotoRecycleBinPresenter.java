/*
 * Loads, deletes and restores recycle-bin photo groups for the attached view. setEnabled(true)
 * shows cachedPhotos again if they exist; in every other case it submits a RecycleBinLoadTask to
 * the background executor. showAddedItems runs a RecycleBinDeleteTask, and showItems runs a
 * RecycleBinRestoreTask. Each first cancels the previous task of the same kind and clears its
 * callback, so a superseded task can no longer report. onDropView does the same for both tasks and
 * nulls them.
 */
package ora.lib.alvavel.ui.presenter;

import android.os.Handler;
import android.os.Looper;

import app.ui.contract.ListViewContract;
import app.ui.contract.PrimaryViewContract;

import executor.TaskExecutor;

import app.alvavel.task2.RecycleBinLoadTask;

import mvpview.BaseView;

import mvp.PresenterBase;

import app.alvavel.engine.BannerAdView;

import app.alvavel.task.RecycleBinDeleteTask;
import app.alvavel.task.RecycleBinRestoreTask;

import app.core.BackgroundExecutor;

import java.util.ArrayList;

public class PhotoRecycleBinPresenter extends PresenterBase<PrimaryViewContract> implements ListViewContract {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * When non-null, setEnabled(true) shows these groups instead of reloading.
     */
    public ArrayList cachedPhotos;
    public BannerAdView loader;
    public RecycleBinDeleteTask deleteTask;
    public RecycleBinRestoreTask restoreTask;
    public final DeletePhotosCallback adapterCallback = new DeletePhotosCallback(this);
    public final RestorePhotosCallback restoreCallback = new RestorePhotosCallback(this);

    @Override
    public void setEnabled(boolean isDarkModeEnabled) {
        // Only true combined with an existing cache skips the load; false always reloads.
        if (isDarkModeEnabled) {
            if (this.cachedPhotos != null) {
                PrimaryViewContract view = attachedView;
                if (view != null) {
                    view.showList(cachedPhotos);
                }

                return;
            }
        }

        BackgroundExecutor.executor.execute(new RecycleBinLoadTask(this, 0));
    }

    @Override
    public void showItems(ArrayList groups) {
        // Clearing the callback as well as cancelling keeps a cancelled restore from updating the
        // view.
        if (this.restoreTask != null) {
            this.restoreTask.cancel(true);
            this.restoreTask.callback = null;
        }

        PrimaryViewContract primaryView = this.attachedView;
        // With no view attached, no task starts, since the task needs the view's context.
        if (primaryView != null) {
            this.restoreTask = new RecycleBinRestoreTask(primaryView.getContext(), groups);
            this.restoreTask.callback = this.restoreCallback;
            TaskExecutor.execute(this.restoreTask, new Void[0]);
        }
    }

    @Override
    public void onDropView() {
        // Cancels and detaches both tasks when the view goes away, so neither reports to a dropped
        // view.
        if (this.deleteTask != null) {
            this.deleteTask.cancel(true);
            this.deleteTask.callback = null;
            this.deleteTask = null;
        }

        if (this.restoreTask != null) {
            this.restoreTask.cancel(true);
            this.restoreTask.callback = null;
            this.restoreTask = null;
        }
    }

    @Override
    public void attachView(PrimaryViewContract item) {
        // Builds the BannerAdView from the context of the view being attached.
        loader = new BannerAdView(item.getContext());
    }

    @Override
    public void showAddedItems(ArrayList groups) {
        if (this.deleteTask != null) {
            this.deleteTask.cancel(true);
            this.deleteTask.callback = null;
        }

        PrimaryViewContract view = this.attachedView;
        if (view != null) {
            this.deleteTask = new RecycleBinDeleteTask(view.getContext(), groups);
            this.deleteTask.callback = this.adapterCallback;
            TaskExecutor.execute(this.deleteTask, new Void[0]);
        }
    }

    /** Receives the delete task's start, progress and end for this presenter. */
    public static final class DeletePhotosCallback {
        public final PhotoRecycleBinPresenter presenter;

        public DeletePhotosCallback(PhotoRecycleBinPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /** Receives the restore task's start, progress and end for this presenter. */
    public static final class RestorePhotosCallback {
        public final PhotoRecycleBinPresenter presenter;

        public RestorePhotosCallback(PhotoRecycleBinPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
