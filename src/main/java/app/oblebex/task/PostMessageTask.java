/*
 * Adds a tab for the url and tab id through the presenter's activity delegate. It then reads the
 * active tabs and posts them, with the stored Message, to the main handler.
 */
package app.oblebex.task;

import android.os.Message;

import java.util.ArrayList;

import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

public final class PostMessageTask implements Runnable {

    public final WebBrowserPresenter presenter;
    public final String url;
    public final long tabId;
    public final Message message;

    public PostMessageTask(WebBrowserPresenter presenter, String url, long tabId, Message message) {
        this.presenter = presenter;
        this.url = url;
        this.tabId = tabId;
        this.message = message;
    }

    @Override
    public void run() {
        WebBrowserPresenter p = this.presenter;
        p.activityDelegate.addTab(this.url, this.tabId, false);
        // Fetched only after addTab has returned.
        ArrayList tabs = p.activityDelegate.getActiveTabs();
        p.mainHandler.post(new com.applovin.impl.sdk.utils.c_2(p, tabs, this.message, 1));
    }
}
