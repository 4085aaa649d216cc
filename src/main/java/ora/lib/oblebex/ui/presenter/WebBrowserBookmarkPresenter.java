/*
 * Presenter for the bookmark screen. bindView must run first, because it fetches the
 * DelayedUrlRemover and TabController instances that the other methods use. Each user action is
 * handed to a background task on BackgroundExecutor. onStart and undoPendingRemoves both queue a
 * LoadBookmarksTask so the list is reloaded. Before that reload, undo cancels the remover's
 * scheduled apply step on its handler and empties its pending removal ids under the remover's
 * write lock.
 */
package ora.lib.oblebex.ui.presenter;

import contract.BookmarkPresenter;
import contract.TabView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.browser.DelayedUrlRemover;
import app.browser.TabController;
import app.core.BackgroundExecutor;
import app.oblebex.task.BookmarkDispatchTask;
import app.oblebex.task.LoadBookmarksTask;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.u0_2;

import java.util.concurrent.locks.Lock;

import mvp.PresenterBase;

import mvpview.BaseView;

import ora.lib.oblebex.model.BookmarkInfo;
import ora.lib.oblebex.ui.activity.WebBrowserBookmarkActivity;

public class WebBrowserBookmarkPresenter extends PresenterBase implements BookmarkPresenter {
    public TabController activityDelegate;
    /**
     * Handler bound to the main looper, so work posted to it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public DelayedUrlRemover bookmarkStore;

    @Override
    public void onStart() {
        BackgroundExecutor.executor.execute(new LoadBookmarksTask(this));
    }

    @Override
    public void removeBookmark(BookmarkInfo bookmark) {
        BackgroundExecutor.executor.execute(new BookmarkDispatchTask(0, this, bookmark));
    }

    @Override
    public void editBookmark(BookmarkInfo bookmark) {
        BackgroundExecutor.executor.execute(new u0_2(1, this, bookmark));
    }

    @Override
    public void undoPendingRemoves() {
        DelayedUrlRemover remover = this.bookmarkStore;

        DelayedUrlRemover.LOG.debug("==> undoPendingRemoves");
        // The callback is removed first so the queued apply step cannot commit the removals that
        // are about to be undone.
        remover.handler.removeCallbacks(remover.applyRemovesTask);

        // The id set belongs to the remover instance returned by getInstance, so it is cleared
        // only while holding that instance's write lock.
        Lock writeLock = remover.writeLock;
        writeLock.lock();
        try {
            remover.pendingRemoveIds.clear();
        } finally {
            writeLock.unlock();
        }

        // Reloading after the ids are cleared lets the view show the list without the dropped
        // removals.
        BackgroundExecutor.executor.execute(new LoadBookmarksTask(this));
    }

    @Override
    public void bindView(BaseView baseView) {
        TabView view = (TabView) baseView;

        Context context = view.getContext();
        this.bookmarkStore = DelayedUrlRemover.getInstance(context);
        // The view must be a WebBrowserBookmarkActivity; any other TabView makes this cast throw
        // ClassCastException.
        this.activityDelegate = TabController.getInstance((WebBrowserBookmarkActivity) view);
    }
}
