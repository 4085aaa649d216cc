/*
 * Listens to the TabController and forwards each selected tab index to the tab presenter's view,
 * doing nothing while no view is attached.
 */
package app.oblebex.task;

import app.browser.TabController;
import browserview.WebBrowserTabView;
import app.core.ThLogger;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

public final class TabIndexCallback implements TabController.TabListener {
    public final WebBrowserTabPresenter presenter;

    public TabIndexCallback(WebBrowserTabPresenter webBrowserTabPresenter) {
        this.presenter = webBrowserTabPresenter;
    }

    /**
     * Unlike the posted tasks, this is not routed through mainHandler; it runs on whatever thread
     * the controller calls it from.
     */
    @Override
    public final void onTabSelected(int index) {
        ThLogger logger = WebBrowserTabPresenter.logger;
        WebBrowserTabView webBrowserTabView = (WebBrowserTabView) this.presenter.view;
        if (webBrowserTabView != null) {
            webBrowserTabView.setSelectedTab(index);
        }
    }
}
