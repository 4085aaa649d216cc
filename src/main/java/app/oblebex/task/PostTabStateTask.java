/*
 * Looks up whether the url is bookmarked and reads the session's tab count. It then posts both to
 * mainHandler in a RestoreTabStateTask, which applies them to the view.
 */
package app.oblebex.task;

import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

public final class PostTabStateTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final String url;

    public PostTabStateTask(WebBrowserTabPresenter webBrowserTabPresenter, String url) {
        this.presenter = webBrowserTabPresenter;
        this.url = url;
    }

    public final void run() {
        WebBrowserTabPresenter webBrowserTabPresenter = this.presenter;
        boolean bookmarked = webBrowserTabPresenter.tabStore.dbHelper.findByUrl(this.url) != null;
        // This count becomes the value that RestoreTabStateTask passes to setSelectedTab.
        int tabCount = webBrowserTabPresenter.tabSession.getTabCount();
        webBrowserTabPresenter.mainHandler.post(new RestoreTabStateTask(webBrowserTabPresenter, bookmarked, tabCount));
    }
}
