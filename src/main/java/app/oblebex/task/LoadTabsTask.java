/*
 * Adds a tab for the url and time through the presenter's activityDelegate. It then reads the
 * active tab list, so the list includes the new tab, and posts an UpdateTabsTask of type 0 to
 * mainHandler to show that list and the new tab.
 */
package app.oblebex.task;

import java.util.ArrayList;

import browsermodel.TabInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

public final class LoadTabsTask implements Runnable {
    public final WebBrowserPresenter presenter;
    public final String query;
    public final long timestamp;

    public LoadTabsTask(WebBrowserPresenter webBrowserPresenter, String url, long time) {
        this.presenter = webBrowserPresenter;
        this.query = url;
        this.timestamp = time;
    }

    public final void run() {
        WebBrowserPresenter webBrowserPresenter = this.presenter;
        String url = this.query;
        long time = this.timestamp;
        TabInfo tabInfo = webBrowserPresenter.activityDelegate.addTab(url, time, true);
        ArrayList<TabInfo> activeTabs = webBrowserPresenter.activityDelegate.getActiveTabs();
        webBrowserPresenter.mainHandler.post(new UpdateTabsTask(webBrowserPresenter, activeTabs, tabInfo, 0));
    }
}
