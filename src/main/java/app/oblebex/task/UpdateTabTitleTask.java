/*
 * Renames a tab in two places: first the title column of its row in the tab table, then the cached
 * TabInfo held by the tab controller. The cache is changed under the controller's write lock; the
 * database write is not.
 */
package app.oblebex.task;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.Lock;

import app.browser.TabController;
import browsermodel.TabInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

public final class UpdateTabTitleTask implements Runnable {

    public final WebBrowserTabPresenter presenter;
    public final long tabId;
    public final String title;

    public UpdateTabTitleTask(WebBrowserTabPresenter presenter, long tabId, String title) {
        this.presenter = presenter;
        this.tabId = tabId;
        this.title = title;
    }

    @Override
    public final void run() {
        TabController tabController = presenter.tabSession;
        SQLiteDatabase writableDatabase = tabController.dbHelper.openHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", title);
        String[] whereArgs = new String[1];
        whereArgs[0] = String.valueOf(tabId);
        // A tab id with no matching row updates nothing and is not reported.
        writableDatabase.update("tab", values, "_id = ? ", whereArgs);
        // Keep the cached tab in sync with the stored title
        Lock lock = tabController.writeLock;
        lock.lock();
        try {
            TabInfo tabInfo = tabController.findTabById(tabId);
            // A tab missing from the cache keeps only the stored title.
            if (tabInfo != null) {
                tabInfo.title = title;
            }
        } finally {
            lock.unlock();
        }
    }
}
