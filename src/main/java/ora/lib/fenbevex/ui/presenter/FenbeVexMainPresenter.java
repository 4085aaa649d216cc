/*
 * Presenter for the main swipe-clean screen: it finds albums in the shared AlbumManager, starts
 * loading and re-cleaning work on BackgroundExecutor, and listens for media store changes.
 * onTakeView must run before the other calls, because it sets albumManager and builds the content
 * observer that registerObserver and unregisterObserver use. Background work is handed to task
 * objects that receive this presenter, and releaseHandler empties mainHandler, which is bound to
 * the main looper. Lookups by group id treat a null album collection as an empty list.
 */
package ora.lib.fenbevex.ui.presenter;

import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import albums.AlbumManager;

import callbacks.SwipeCleanMainCallback;

import cancellation.TaskCanceller;

import contract.SwipeCleanMainContract;
import contract.SwipeCleanMainView;

import app.core.BackgroundExecutor;
import app.core.ThLogger;

import java.util.ArrayList;
import java.util.Collection;

import fenbevex.model.PhotoAlbum;

import observer.SwipeCleanConfig;

import ora.lib.fenbevex.ui.activity.FenbeVexMainActivity;

import pipeline.PipelineTask;

import mvp.PresenterBase;

import runnables.PresenterRunnable;

import fenbevex.task.LoadImagesTask;
import fenbevex.task.MainGroupIdFilter;
import fenbevex.task.MainGroupIdPredicate;
import fenbevex.task.PresenterCallbackTask;

import mvpview.BaseView;

public class FenbeVexMainPresenter extends PresenterBase implements SwipeCleanMainContract {
    public static final ThLogger LOG = ThLogger.forClass(FenbeVexMainPresenter.class);
    public AlbumManager albumManager;
    public SwipeCleanConfig mediaObserver;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler mainHandler;
    /**
     * Volatile so that a value written on a background thread is seen by loadAlbums on the UI
     * thread; it starts false, so the first load is never blocked.
     */
    public volatile boolean loading;

    public FenbeVexMainPresenter() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.loading = false;
    }

    @Override
    public final void loadAlbums() {
        LOG.debug("==> loadAlbums");
        SwipeCleanMainView cleanMainActivity = (SwipeCleanMainView) view;
        // With no view attached there is nothing to show progress on, and a set loading flag stops
        // a second load from being queued.
        if (cleanMainActivity == null || this.loading) {
            return;
        }
        // The start time goes to the task along with this presenter.
        long startTime = System.currentTimeMillis();
        cleanMainActivity.showLoading();
        BackgroundExecutor.EXECUTOR.execute(new LoadImagesTask(this, startTime));
    }

    @Override
    public final void loadAlbumsAsync() {
        BackgroundExecutor.EXECUTOR.execute(new PresenterRunnable(this, 7));
    }

    @Override
    public final void recleanAlbum(final long groupId) {
        LOG.debug("==> recleanAlbum");
        SwipeCleanMainView cleanMainActivity = (SwipeCleanMainView) view;
        if (cleanMainActivity != null) {
            Collection albums = this.albumManager.albums;
            // Takes the first album that passes MainGroupIdFilter for groupId, or null if none
            // does.
            PhotoAlbum album = (PhotoAlbum) (albums == null ? new ArrayList<>() : albums).stream().filter(new MainGroupIdFilter(groupId)).findFirst().orElse(null);
            // Work is queued only for an album with at least one photo; a missing or empty album
            // is ignored without telling the view.
            if (album != null && album.photos != null && !album.photos.isEmpty()) {
                long startTime = System.currentTimeMillis();
                cleanMainActivity.showLoading();
                BackgroundExecutor.EXECUTOR.execute(new PresenterCallbackTask(this, album, startTime, 0));
            }
        }
    }

    @Override
    public final void registerObserver() {
        if (view == null) {
            return;
        }
        SwipeCleanConfig contentObserver = this.mediaObserver;
        // Passing true for notifyForDescendants means changes to any URI under the external files
        // URI also reach the observer.
        contentObserver.context.getContentResolver().registerContentObserver(MediaStore.Files.getContentUri("external"), true, contentObserver);
    }

    @Override
    public final void unregisterObserver() {
        SwipeCleanConfig contentObserver = this.mediaObserver;
        if (contentObserver != null) {
            contentObserver.context.getContentResolver().unregisterContentObserver(contentObserver);
            PipelineTask task = contentObserver.pendingTask;
            // Cancel a change notification that is still pending
            if (task != null && !task.isDisposed()) {
                TaskCanceller.cancel(contentObserver.pendingTask);
            }
        }
    }

    @Override
    public final void releaseHandler() {
        // A null token removes every pending callback and message on this handler.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onTakeView(BaseView baseView) {
        SwipeCleanMainView mainView = (SwipeCleanMainView) baseView;
        this.albumManager = AlbumManager.getInstance(mainView.getContext());
        // The callback gets both this presenter and the view, so media changes can be reported
        // back through them.
        this.mediaObserver = new SwipeCleanConfig((FenbeVexMainActivity) mainView, new SwipeCleanMainCallback(this, mainView));
    }

    @Override
    public final boolean isAlbumOperated(long groupId) {
        LOG.debug("==> isAlbumOperated");
        Collection albums = this.albumManager.albums;
        PhotoAlbum album = (PhotoAlbum) (albums == null ? new ArrayList<>() : albums).stream().filter(new MainGroupIdPredicate(groupId)).findFirst().orElse(null);
        if (album != null && album.photos != null && !album.photos.isEmpty()) {
            // For example, 10 photos with 7 operated gives false; with all 10 operated it gives
            // true.
            return album.getTotalPhotoCount() == album.getOperatedPhotoCount();
        } else {
            // A missing or empty album counts as fully operated.
            return true;
        }
    }
}
