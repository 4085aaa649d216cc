package app.oblebex.task;

import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

/** Stores a tab's new url, in memory and in the tab table. */
public final class UpdateTabUrlTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final String url;

    public UpdateTabUrlTask(WebBrowserTabPresenter presenter, long tabId, String url) {
        this.presenter = presenter;
        this.tabId = tabId;
        this.url = url;
    }

    @Override
    public void run() {
        presenter.tabSession.updateTabUrl(tabId, url);
    }
}
