/*
 * Every database read runs on the thread that calls run, and the screen is called only after both
 * loads return. So loadInitialUrl always finds the tab list, the current tab and the host sets
 * already in memory. loadTabs treats the controller's loaded flag as its marker and fills the list
 * under the controller's write lock. loadDesktopModeHosts treats the two stores being set as its
 * marker and fills the manager under the manager's write lock. readHosts serves both host tables.
 */
package com.applovin.impl.sdk;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;

import app.browser.DesktopModeManager;
import app.browser.TabController;
import app.browser.TabPreferences;
import app.browserdata.DesktopModeStore;
import app.browserdata.NonDesktopModeStore;
import browsermodel.TabInfo;
import contract.WebBrowserView;
import ora.lib.oblebex.ui.presenter.WebBrowserPresenter;

/**
 * Background step of the secure browser's main presenter, chosen by kind. Kind 2 (target: the
 * presenter, arg: the application context) gets the browser ready: reads the saved tabs into the
 * tab controller and the desktop / mobile hosts into the desktop mode manager (each only once a
 * process), then asks the screen on the main thread to load the url it was opened for.
 */
public final class v1_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public v1_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        WebBrowserPresenter presenter = (WebBrowserPresenter) target;
        Context context = (Context) arg;
        // Tabs are loaded first so the controller's list and current tab are filled before the
        // screen is asked to load anything.
        loadTabs(presenter.activityDelegate);
        loadDesktopModeHosts(DesktopModeManager.getInstance(), context);
        // This is posted rather than called because view work belongs on the main thread. A null
        // view means the screen went away meanwhile, and then nothing happens.
        presenter.mainHandler.post(() -> {
            WebBrowserView view = (WebBrowserView) presenter.view;
            if (view != null) {
                view.loadInitialUrl();
            }
        });
    }

    static void loadTabs(TabController controller) {
        // This check skips the lock when loading is already done. The second check under the lock
        // stops two callers from both filling the list.
        if (controller.loaded) {
            return;
        }
        SQLiteDatabase db = controller.dbHelper.openHelper.getReadableDatabase();
        controller.writeLock.lock();
        try {
            if (controller.loaded) {
                return;
            }
            // Clearing under the lock means the rows below are the list's only contents.
            controller.tabs.clear();
            // Ascending _id keeps the tabs in the order they were saved.
            try (Cursor cursor = db.query("tab", new String[]{"_id", "title", "url", "opener_tab_id"}, null, null, null, null, "_id ASC")) {
                while (cursor.moveToNext()) {
                    TabInfo tab = new TabInfo();
                    tab.id = cursor.getLong(0);
                    tab.title = cursor.getString(1);
                    tab.url = cursor.getString(2);
                    tab.openerTabId = cursor.getLong(3);
                    controller.tabs.add(tab);
                }
            }
            controller.loaded = true;
        } finally {
            controller.writeLock.unlock();
        }
        // Only the caller that actually filled the list reaches this line. An early return inside
        // the try unlocks and leaves this step out.
        controller.currentTab = controller.findTabById(TabPreferences.getCurrentTabId(controller.context));
    }

    static void loadDesktopModeHosts(DesktopModeManager manager, Context context) {
        if (manager.desktopModeStore != null && manager.nonDesktopModeStore != null) {
            return;
        }
        DesktopModeStore desktopStore = new DesktopModeStore(context);
        NonDesktopModeStore nonDesktopStore = new NonDesktopModeStore(context);
        // Both tables are read before the lock is taken, so the lock covers only the quick merge.
        HashSet<String> desktop = readHosts(desktopStore.openHelper.getReadableDatabase(), "desktop_mode");
        HashSet<String> nonDesktop = readHosts(nonDesktopStore.openHelper.getReadableDatabase(), "non_desktop_mode");
        manager.writeLock.lock();
        try {
            manager.context = context.getApplicationContext();
            manager.desktopHosts.addAll(desktop);
            manager.nonDesktopHosts.addAll(nonDesktop);
            // The stores are set after the host sets are filled, so the check above sees the work
            // as done only once the hosts are in place.
            manager.desktopModeStore = desktopStore;
            manager.nonDesktopModeStore = nonDesktopStore;
        } finally {
            manager.writeLock.unlock();
        }
    }

    /**
     * Every value of the table's host column goes into the set. An empty table gives an empty set.
     */
    static HashSet<String> readHosts(SQLiteDatabase db, String table) {
        HashSet<String> hosts = new HashSet<>();
        try (Cursor cursor = db.query(table, new String[]{"host"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                hosts.add(cursor.getString(0));
            }
        }
        return hosts;
    }
}
