/*
 * Pushes a bookmark flag into the tab presenter's view; BookmarkCheckTask and RemoveTabTask post
 * it to mainHandler after their database work.
 */
package app.oblebex.task;

import browserview.WebBrowserTabView;
import app.core.ThLogger;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

public final class NotifyBookmarkTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final boolean bookmarked;

    public NotifyBookmarkTask(WebBrowserTabPresenter webBrowserTabPresenter, boolean bookmarked) {
        this.presenter = webBrowserTabPresenter;
        this.bookmarked = bookmarked;
    }

    public final void run() {
        ThLogger logger = WebBrowserTabPresenter.logger;
        WebBrowserTabView webBrowserTabView = (WebBrowserTabView) this.presenter.view;
        // The view can be null, and then the flag is dropped without error.
        if (webBrowserTabView != null) {
            webBrowserTabView.setBookmarked(this.bookmarked);
        }
    }
}
