/*
 * Bundles one of three jobs into a Runnable. Action 0 removes a bookmark's history entry and
 * refreshes the bookmark list, and action 1 hands loaded page data to a PageLoader callback. Any
 * other action moves a preloaded native ad into a presenter. The target and argument fields are
 * cast to the types the chosen branch expects, so a task built with a mismatched pair throws
 * ClassCastException when run.
 */
package app.oblebex.task;

import com.ironsource.ej_2;

import java.util.UUID;

import ads.preload.AdPreloader;
import ads.preload.NativeAdPreloader;
import app.admob.AdmobNativeAdPresenter;
import app.admob.NativeAdProvider;
import app.core.BackgroundExecutor;
import app.ui.page.PageLoader;
import app.ui.page.model.PageData;
import ora.lib.oblebex.model.BookmarkInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;

// Runs one of several unrelated actions, chosen by action
public final class BookmarkDispatchTask implements Runnable {

    /**
     * Selects the branch in run; every value other than 0 and 1 takes the ad branch.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public BookmarkDispatchTask(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                WebBrowserBookmarkPresenter webBrowserBookmarkPresenter = (WebBrowserBookmarkPresenter) this.target;
                BookmarkInfo bookmarkInfo = (BookmarkInfo) this.argument;
                // This call returns before the reload is queued, so the LoadBookmarksTask can only
                // start after the entry has been removed.
                webBrowserBookmarkPresenter.bookmarkStore.removeHistoryEntry(bookmarkInfo.id, true);
                BackgroundExecutor.EXECUTOR.execute(new LoadBookmarksTask(webBrowserBookmarkPresenter));
                webBrowserBookmarkPresenter.mainHandler.post(new ej_2(1, webBrowserBookmarkPresenter, bookmarkInfo));
                return;
            case 1:
                ((PageLoader.Callback) this.target).onLoaded((PageData) this.argument);
                return;
            default:
                NativeAdProvider provider = (NativeAdProvider) this.target;
                AdmobNativeAdPresenter p = (AdmobNativeAdPresenter) this.argument;

                String adUnitId = provider.adUnitId;
                rh.c_2 wrapper = null;
                // A null ad unit id, a missing loader or a loader with no ad all leave wrapper
                // null and end in the log message below.
                if (adUnitId != null) {
                    AdPreloader preloader = NativeAdPreloader.getLoader(adUnitId);
                    if (preloader != null) {
                        wrapper = (rh.c_2) preloader.takeAd();
                    }
                }
                if (wrapper == null) {
                    NativeAdProvider.logger.info("consumeAd: no preloaded native ad available");
                } else {
                    boolean isFullScreen = provider.isFullScreen;
                    // Each consumed ad gets a fresh random UUID as its preload id.
                    p.preloadId = UUID.randomUUID().toString();
                    p.adapter = wrapper;
                    p.listener.onNativeAdLoaded();
                    p.usesSecondaryCache = isFullScreen;
                }
                return;
        }
    }
}
