/*
 * Presenter for the main browser screen, linking the bound WebBrowserView to the TabController and
 * DownloadController. bindView fetches both controllers and queues a startup task with the
 * application context. onStart adds a download listener that forwards start, failure and
 * completion events to the view while one is bound, and onStop removes it. Tab creation, closing,
 * loading and info updates are queued on BackgroundExecutor, while startDownload calls the
 * controller directly on the caller's thread. bindView must run before the other methods, since
 * they read the fields it sets.
 */
package ora.lib.oblebex.ui.presenter;

import contract.ItemUpdater;
import contract.WebBrowserView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.browser.DownloadController;
import app.browser.TabController;
import app.browser.TabPreferences;
import app.core.BackgroundExecutor;
import app.oblebex.task.LoadTabsTask;
import app.oblebex.task.PostMessageTask;
import app.oblebex.task.PresenterTabTask;

import com.applovin.impl.sdk.nativeAd.p_2;
import com.applovin.impl.sdk.v1_2;

import com.moloco.sdk.internal.unity_bridge.internal.e_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mvp.PresenterBase;

import mvpview.BaseView;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

import browsermodel.TabInfo;

public class WebBrowserPresenter extends PresenterBase implements ItemUpdater {
    public final Handler mainHandler;
    public TabController activityDelegate;
    public DownloadController tabManager;

    /**
     * A single instance lets the contains check in onStart prevent duplicate registration and lets
     * onStop remove the same object.
     */
    public final DownloadController.DownloadEventListener tabListener =
            new DownloadController.DownloadEventListener() {

                @Override
                public void onDownloadCompleted(File downloadedFile) {
                    // With no bound view the event is dropped. Unlike the downloads screen, a
                    // completion here does not trigger any reload.
                    WebBrowserView ui = (WebBrowserView) view;
                    if (ui == null) {
                        return;
                    }

                    ui.notifyDownloadCompleted(downloadedFile);
                }

                @Override
                public void onDownloadFailed() {
                    WebBrowserView ui = (WebBrowserView) view;
                    if (ui == null) {
                        return;
                    }

                    ui.notifyDownloadFailed();
                }

                @Override
                public void onDownloadStarted(String url) {
                    WebBrowserView ui = (WebBrowserView) view;
                    if (ui == null) {
                        return;
                    }

                    ui.notifyDownloadStarted(url);
                }
            };

    public WebBrowserPresenter() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void bindView(BaseView baseView) {
        WebBrowserView view = (WebBrowserView) baseView;
        Context context = view.getContext();
        this.activityDelegate = TabController.getInstance(context);

        // The view must be a WebBrowserActivity. TabController is obtained from view.getContext(),
        // while DownloadController is obtained from the activity itself.
        Context activity = (WebBrowserActivity) view;
        this.tabManager = DownloadController.getInstance(activity);

        // The startup task receives the application context rather than the activity.
        Context appContext = activity.getApplicationContext();
        BackgroundExecutor.executor.execute(new v1_2(2, this, appContext));
    }

    @Override
    public void loadTabsSince(long tabId, String url) {
        BackgroundExecutor.executor.execute(new LoadTabsTask(this, url, tabId));
    }

    @Override
    public void startDownload(String url, String userAgent, String cookieInfo, String fileName) {
        DownloadController manager = this.tabManager;
        // Unlike the other actions, this call is not queued on BackgroundExecutor.
        manager.startDownload(url, userAgent, cookieInfo, fileName);
    }

    @Override
    public void onStop() {
        DownloadController manager = this.tabManager;

        DownloadController.DownloadEventListener listener = this.tabListener;

        // The list may be null, because it is only created in onStart.
        List list = manager.listeners;
        if (list != null && list.contains(listener)) {
            manager.listeners.remove(listener);
        }
    }

    @Override
    public void onStart() {
        DownloadController manager = this.tabManager;

        DownloadController.DownloadEventListener listener = this.tabListener;
        if (manager.listeners == null) {
            manager.listeners = new ArrayList<>();
        }

        if (!manager.listeners.contains(listener)) {
            manager.listeners.add(listener);
        }
    }

    @Override
    public void createNewTab(long previousTabId, String url, Message message) {
        BackgroundExecutor.executor.execute(new PostMessageTask(this, url, previousTabId, message));
    }

    @Override
    public void closeTab(long tabId) {
        BackgroundExecutor.executor.execute(new PresenterTabTask(this, tabId));
    }

    @Override
    public boolean closeCurrentTab() {
        // Returns false when there is no current tab, or when its openerTabId is 0 or less. False
        // tells the caller nothing was closed.
        TabInfo currentTab = activityDelegate.currentTab;
        if (currentTab == null) {
            return false;
        }
        // For example, a current tab with openerTabId 5 is queued for closing and true is
        // returned, while one with openerTabId 0 stays open.
        if (currentTab.openerTabId <= 0L) {
            return false;
        }
        long id = currentTab.id;
        // closeTab only queues the work, so true means the close was requested, not that it has
        // finished.
        closeTab(id);
        return true;
    }

    @Override
    public void updateTabInfo(TabInfo tabInfo) {

        BackgroundExecutor.executor.execute(new p_2(2, this, tabInfo));
    }

    @Override
    public void showTabList(String currentUrl) {
        WebBrowserView view = (WebBrowserView) this.view;
        if (view == null) {
            return;
        }
        List<TabInfo> tabs = this.activityDelegate.getActiveTabs();

        // With tabs present and no URL, the list is shown at once and nothing is queued. With no
        // tabs, the empty list is shown and the e_2 task is still queued. With tabs and a URL,
        // only the task is queued.
        if (!tabs.isEmpty() && currentUrl == null) {
            // The current tab id is read from TabPreferences using the controller's context.
            view.showTabs(tabs, TabPreferences.getCurrentTabId(this.activityDelegate.context), null);
            return;
        }

        if (tabs.isEmpty()) {
            view.showTabs(tabs, TabPreferences.getCurrentTabId(this.activityDelegate.context), null);
        }
        ThreadPoolExecutor executor = BackgroundExecutor.executor;
        executor.execute(new e_2(1, this, currentUrl));
    }

}
