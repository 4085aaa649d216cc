/*
 * Runs one of two view updates, chosen by type. Type 0 shows a tab list and the current tab on the
 * browser view, as posted by LoadTabsTask. Any other value applies a pending list change to a
 * ListAdapter.
 */
package app.oblebex.task;

import java.util.ArrayList;

import app.browser.TabPreferences;
import browsermodel.TabInfo;
import contract.WebBrowserView;
import listevents.ItemInfo;
import listevents.ItemSource;
import listevents.ListAdapter;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

public final class UpdateTabsTask implements Runnable {
    /**
     * Holds the tab list for type 0 and the ListAdapter otherwise; result holds the TabInfo or the
     * ItemInfo, and target holds the presenter or the PendingChange.
     */
    public final Object list;
    public final Object result;
    public final Object target;
    public final int type;

    public UpdateTabsTask(Object target, Object list, Object result, int type) {
        this.type = type;
        this.target = target;
        this.list = list;
        this.result = result;
    }

    public final void run() {
        Object result = this.result;
        Object target = this.target;
        int type = this.type;
        Object list = this.list;
        switch (type) {
            case 0:
                WebBrowserView webBrowserView = (WebBrowserView) ((WebBrowserPresenter) target).view;
                if (webBrowserView != null) {
                    // The current tab id is read from preferences at run time, not taken from
                    // result.
                    webBrowserView.showTabs((ArrayList) list, TabPreferences.getCurrentTabId(((WebBrowserPresenter) target).activityDelegate.context), null);
                    webBrowserView.showCurrentTab((TabInfo) result);
                    return;
                }
                return;
            default:
                ListAdapter.PendingChange pendingChange = (ListAdapter.PendingChange) target;
                ItemInfo itemInfo = (ItemInfo) result;
                int position = pendingChange.position;
                ItemSource.ListItem listItem = pendingChange.item;
                ((ListAdapter) list).apply(position, listItem, itemInfo);
                return;
        }
    }
}
