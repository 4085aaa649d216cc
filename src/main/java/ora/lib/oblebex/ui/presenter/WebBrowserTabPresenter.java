/*
 * Presenter for one browser tab view, recording page events and the desktop-mode setting for each
 * host. bindView fetches the TabController, DelayedUrlRemover and DesktopModeManager instances and
 * creates a new TabDataStore; the other methods rely on those fields. Work for page start, title,
 * URL, history, visits, bookmark checks, thumbnails and tab removal is handed to tasks on
 * BackgroundExecutor. onPageStarted also registers this tab's TabIndexCallback with the
 * controller, and unregisterTabListener removes it. toggleDesktopMode moves a host between the
 * manager's desktop and non-desktop sets under its write lock, queuing one task per set change.
 * applyTextZoom saves the zoom to shared preferences and applies it to the page.
 */
package ora.lib.oblebex.ui.presenter;

import browsersettings.WebSettingsPresenter;
import browserview.WebBrowserTabView;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.browser.ClearNonDesktopHostTask;
import app.browser.DelayedUrlRemover;
import app.browser.DesktopModeManager;
import app.browser.InsertDesktopHostTask;
import app.browser.TabController;
import app.core.BackgroundExecutor;
import app.core.ThLogger;
import app.oblebex.task.BookmarkCheckTask;
import app.oblebex.task.PostTabStateTask;
import app.oblebex.task.RemoveTabTask;
import app.oblebex.task.SaveHistoryTask;
import app.oblebex.task.SaveThumbnailTask;
import app.oblebex.task.TabIndexCallback;
import app.oblebex.task.UpdateTabTitleTask;
import app.oblebex.task.UpdateTabUrlTask;

import app.worker.ClearDesktopHostTask;
import app.tasks.HuaweiBootAppRunnable;

import com.applovin.impl.mediation.g0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.Lock;

import mvp.PresenterBase;

import mvpview.BaseView;

import app.util.PlaceholderResolver;

import app.oblebex.data.TabDataStore;

public class WebBrowserTabPresenter extends PresenterBase implements WebSettingsPresenter {
    public static final ThLogger logger = ThLogger.forClass(WebBrowserTabPresenter.class);
    public TabController tabSession;
    public final Handler mainHandler;
    /**
     * Created once in the constructor, so the contains check in onPageStarted and the remove in
     * unregisterTabListener refer to the same object.
     */
    public final TabIndexCallback tabListener;
    public DelayedUrlRemover tabStore;
    public DesktopModeManager siteSettings;
    public TabDataStore dataStore;

    public WebBrowserTabPresenter() {
        mainHandler = new Handler(Looper.getMainLooper());

        tabListener = new TabIndexCallback(this);

    }

    @Override
    public void bindView(BaseView baseView) {
        WebBrowserTabView view = (WebBrowserTabView) baseView;

        Context context = view.getContext();
        this.tabSession = TabController.getInstance(context);
        this.dataStore = new TabDataStore(context);
        this.tabStore = DelayedUrlRemover.getInstance(context);
        this.siteSettings = DesktopModeManager.getInstance();
    }

    @Override
    public void removeTab(long tabId) {
        ThreadPoolExecutor executor = BackgroundExecutor.executor;
        executor.execute(new RemoveTabTask(this, tabId));

    }

    /**
     * Each in-memory set change is made under the manager's write lock and then followed by a
     * queued task. The lock is released before each task is queued, so other readers can see the
     * new sets while those tasks are still pending.
     */
    private void insertDesktopHost(String hostname) {
        DesktopModeManager manager = this.siteSettings;
        Lock writeLock = manager.writeLock;
        HashSet desktopHosts = manager.desktopHosts;
        HashSet nonDesktopHosts = manager.nonDesktopHosts;

        writeLock.lock();
        try {
            desktopHosts.add(hostname);
        } finally {
            writeLock.unlock();
        }
        ThreadPoolExecutor executor = BackgroundExecutor.executor;
        executor.execute(new InsertDesktopHostTask(manager, hostname));

        writeLock.lock();
        try {
            nonDesktopHosts.remove(hostname);
        } finally {
            writeLock.unlock();
        }
        executor.execute(new ClearNonDesktopHostTask(manager, hostname));
    }

    @Override
    public void unregisterTabListener() {
        // Removing a listener that was never added leaves the list unchanged.
        this.tabSession.listeners.remove(this.tabListener);
    }

    @Override
    public void onPageStarted(String url) {
        // The page-start task is queued before the listener is registered.
        BackgroundExecutor.executor.execute(new PostTabStateTask(this, url));

        TabController session = this.tabSession;

        TabIndexCallback listener = this.tabListener;

        ArrayList services = session.listeners;
        // The contains check keeps repeated page starts from registering this tab's listener more
        // than once.
        if (!services.contains(listener)) {
            services.add(listener);
        }
    }

    /**
     * This mirrors insertDesktopHost with the sets swapped: the host leaves desktopHosts and joins
     * nonDesktopHosts, and each change is again followed by its own queued task.
     */
    private void clearDesktopHost(String hostname) {
        DesktopModeManager manager = this.siteSettings;
        Lock writeLock = manager.writeLock;
        HashSet desktopHosts = manager.desktopHosts;
        HashSet nonDesktopHosts = manager.nonDesktopHosts;

        writeLock.lock();
        try {
            desktopHosts.remove(hostname);
        } finally {
            writeLock.unlock();
        }
        ThreadPoolExecutor executor = BackgroundExecutor.executor;
        executor.execute(new ClearDesktopHostTask(1, manager, hostname));

        writeLock.lock();
        try {
            nonDesktopHosts.add(hostname);
        } finally {
            writeLock.unlock();
        }
        executor.execute(new HuaweiBootAppRunnable(3, manager, hostname));
    }

    @Override
    public void toggleDesktopMode(String url) {
        String hostname = PlaceholderResolver.extractHost(url);
        // If no host can be extracted from the URL, both sets stay unchanged.
        if (hostname == null) {
            return;
        }

        // Switch the host between desktop and mobile mode
        boolean isDesktopMode = this.siteSettings.isDesktopModeHost(hostname);
        // A host in neither set is first added to desktopHosts, and a second toggle moves it to
        // nonDesktopHosts.
        if (isDesktopMode) {
            clearDesktopHost(hostname);
        } else {
            insertDesktopHost(hostname);
        }
    }

    @Override
    public void updateTabTitle(long taskRank, String title) {
        ThreadPoolExecutor executor = BackgroundExecutor.executor;
        executor.execute(new UpdateTabTitleTask(this, taskRank, title));
    }

    @Override
    public void saveHistory(String url, String title) {
        BackgroundExecutor.executor.execute(new SaveHistoryTask(this, url, title));

    }

    @Override
    public void updateTabUrl(long taskRank, String url) {
        ThreadPoolExecutor executor = BackgroundExecutor.executor;
        executor.execute(new UpdateTabUrlTask(this, taskRank, url));

    }

    @Override
    public void checkBookmark(String url, String title) {
        BackgroundExecutor.executor.execute(new BookmarkCheckTask(this, url, title, 0));

    }

    @Override
    public boolean isDesktopModeHost(String url) {
        // This takes a full URL rather than a host; the host is extracted first, as in
        // toggleDesktopMode.
        String host = PlaceholderResolver.extractHost(url);
        return siteSettings.isDesktopModeHost(host);
    }

    @Override
    public void saveVisit(String title, String url) {
        BackgroundExecutor.executor.execute(new g0_2(this, url, title, 2));

    }

    @Override
    public void applyTextZoom(int zoom) {
        WebBrowserTabView view = (WebBrowserTabView) this.view;
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        if (context == null) {
            return;
        }

        // The zoom is stored under "web_text_zoom" with apply(), which
        // writes asynchronously. The page is zoomed even if no editor was available.
        SharedPreferences sharedPrefs = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        // The zoom is written to the private "secure_browser" preferences file, so any code that
        // reads it must use the same file name and key.
        SharedPreferences.Editor editor = null;

        if (sharedPrefs != null) {
            editor = sharedPrefs.edit();
        }

        if (editor != null) {
            editor.putInt("web_text_zoom", zoom);
            editor.apply();
        }

        view.applyZoomToPage(zoom);
    }

    @Override
    public void saveThumbnail(long taskRank, Bitmap bitmap) {
        // A null bitmap returns early, so no task is queued.
        if (bitmap == null) {
            return;
        }

        BackgroundExecutor.executor.execute(new SaveThumbnailTask(this, taskRank, bitmap));
    }

}
