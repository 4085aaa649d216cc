/*
 * Removes the history entry for the tab id through the tab store, passing false as its flag. It
 * then posts a NotifyBookmarkTask with false, so the view shows the page as not bookmarked.
 */
package app.oblebex.task;


import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

public final class RemoveTabTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;

    public RemoveTabTask(WebBrowserTabPresenter webBrowserTabPresenter, long tabId) {
        this.presenter = webBrowserTabPresenter;
        this.tabId = tabId;
    }

    public final void run() {
        WebBrowserTabPresenter webBrowserTabPresenter = this.presenter;
        webBrowserTabPresenter.tabStore.removeHistoryEntry(this.tabId, false);
        webBrowserTabPresenter.mainHandler.post(new NotifyBookmarkTask(webBrowserTabPresenter, false));
    }
}
