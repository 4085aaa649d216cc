/*
 * Keeps the browser's open tabs in memory, backed by rows in the SQLite "tab" table plus a
 * thumbnail file and a back/forward record file per tab, and stores the current tab id in shared
 * preferences. One shared instance guards the tab list and the pendingRemoves set with a
 * read/write lock, and each change to either is followed by a notification posted to the main
 * thread. Removal is immediate or deferred: deferred tabs stay in tabs but are listed in
 * pendingRemoves, which hides them from getTabCount and getActiveTabs until applyPendingRemoves
 * purges them, and clearTabs and removeTab both cancel the delayed task and call it first.
 */
package app.browser;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.applovin.adview.d_2;

import app.anim.FrameCallbackTask;
import app.browser.db.BrowserDbHelper;
import app.browser.db.BrowserUrlEditor;
import app.common.TabFileUtils;
import browsermodel.TabInfo;
import app.core.ThLogger;
import fileutil.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ora.lib.oblebex.ui.view.TabWebView;

public final class TabController {

    public static final ThLogger LOG = new ThLogger("TabController");

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * controller.
     */
    public static volatile TabController instance = null;

    public final Context context;
    public final BrowserUrlEditor dbHelper;

    public final Lock readLock;
    public final Lock writeLock;

    public volatile boolean loaded = false;

    /** 元素永远不会为null. */
    public final ArrayList tabs;
    /** 元素永远不会为null. */
    public final HashSet pendingRemoves;
    /**
     * Set only by setCurrentTabId; it is null when the stored id matched no tab, and it is read
     * and written without taking the lock.
     */
    public TabInfo currentTab;

    public final Handler mainHandler;
    public final FrameCallbackTask removeRunnable;

    public final ArrayList listeners = new ArrayList();

    public interface TabListener {
        void onTabSelected(int index);
    }

    /**
     * Builds the single controller on first use under a class lock; only the application context
     * is kept, so the singleton holds on to no Activity.
     */
    public static TabController getInstance(Context context) {
        if (instance == null) {
            synchronized (TabController.class) {
                if (instance == null) {
                    instance = new TabController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public TabController(Context context) {
        // 使用可重入读写锁, 解决线程同步问题
        ReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
        mainHandler = new Handler(Looper.getMainLooper());
        // This one instance is both posted with a delay and passed to removeCallbacks, so it must
        // not be recreated, or cancelling would miss the run already scheduled.
        removeRunnable = new FrameCallbackTask(this, 2);
        this.context = context;
        dbHelper = new BrowserUrlEditor(context, BrowserDbHelper.getInstance(context));
        tabs = new ArrayList();
        pendingRemoves = new HashSet();
    }

    /**
     * For each pending tab, deletes its row and files, then drops the whole set from tabs under
     * the write lock; with nothing pending it returns before notifying.
     */
    public final void applyPendingRemoves() {
        LOG.debug("==> applyPendingRemoves, toRemove: " + pendingRemoves.size());
        writeLock.lock();
        try {
            if (pendingRemoves.isEmpty()) return;
            Iterator iterator = pendingRemoves.iterator();
            while (iterator.hasNext()) {
                deleteTabFiles(((TabInfo) iterator.next()).id);
            }
            tabs.removeAll(pendingRemoves);
            pendingRemoves.clear();
            notifyTabsChanged();
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Scans every tab, pending ones included, and returns the first with that id or null.
     * updateTabUrl calls it while holding the write lock, which works because
     * ReentrantReadWriteLock lets the writer also take the read lock; a reader that tried to take
     * the write lock would block instead.
     */
    public final TabInfo findTabById(long tabId) {
        readLock.lock();
        try {
            Iterator iterator = tabs.iterator();
            while (iterator.hasNext()) {
                TabInfo tab = (TabInfo) iterator.next();
                if (tab.id == tabId) return tab;
            }
            return null;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Deletes the row first, then both files; a file that fails to delete is only logged, so the
     * row is gone either way.
     */
    public final void deleteTabFiles(long tabId) {
        dbHelper.openHelper.getReadableDatabase().delete("tab", "_id = ?", new String[]{String.valueOf(tabId)});
        File thumbnailFile = TabFileUtils.getThumbnailFile(context, tabId);
        if (!FileUtils.delete(thumbnailFile)) {
            LOG.error("Fail to delete thumbnail, path: " + thumbnailFile.getAbsolutePath(), null);
        }
        ThLogger log = TabWebView.log;
        File backForwardRecordFile = TabFileUtils.getBackForwardRecordFile(context, tabId);
        if (!FileUtils.delete(backForwardRecordFile)) {
            TabWebView.log.error("Fail to delete back forward record file", null);
        }
    }

    /**
     * Posted to the main looper rather than run inline, so the notification never runs inside the
     * caller's locked section.
     */
    public final void notifyTabsChanged() {
        mainHandler.post(new d_2(this, 5));
    }

    /**
     * The cached tab is updated under the write lock, but the database write happens outside it;
     * the row is updated even when no cached tab has that id, and an unknown id updates zero rows.
     */
    public final void updateTabUrl(long tabId, String url) {
        // 首先更新内存缓存
        writeLock.lock();
        try {
            TabInfo tabInfo = findTabById(tabId);
            if (tabInfo != null) {
                tabInfo.url = url;
            }
        } finally {
            writeLock.unlock();
        }
        // 然后更新数据库
        SQLiteDatabase db = dbHelper.openHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("url", url);
        db.update("tab", values, "_id = ? ", new String[]{String.valueOf(tabId)});
    }

    /**
     * The row is inserted before the tab is cached, so the SQLite row id (-1 if the insert fails)
     * becomes the tab id; the tab is appended at the end of the list and becomes current unless
     * inSilence.
     */
    public final TabInfo addTab(String url, long openerTabId, boolean inSilence) {
        TabInfo tab = new TabInfo();
        tab.url = url;
        tab.openerTabId = openerTabId;

        SQLiteDatabase db = dbHelper.openHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", tab.title);
        values.put("url", tab.url);
        values.put("opener_tab_id", Long.valueOf(tab.openerTabId));
        long id = db.insert("tab", null, values);
        tab.id = id;

        // 放到内存缓存里面
        writeLock.lock();
        try {
            tabs.add(tab);
        } finally {
            writeLock.unlock();
        }

        if (!inSilence) setCurrentTabId(id);
        notifyTabsChanged();
        return tab;
    }

    /**
     * Returns the visible count from before clearing. Example: with 5 tabs, 2 of them already
     * pending, the earlier batch is purged first, so count is 3 and those 3 are then cleared.
     */
    public final int clearTabs(boolean inBackground) {
        mainHandler.removeCallbacks(removeRunnable);
        applyPendingRemoves();

        final int count = getTabCount();

        // Background mode marks every tab as pending, so getTabCount drops to 0 at once while the
        // rows and files are left untouched here.
        if (inBackground) {
            // 先标记为待删除, 4 秒后再真正删除
            writeLock.lock();
            try {
                pendingRemoves.clear();
                pendingRemoves.addAll(tabs);
                notifyTabsChanged();
            } finally {
                writeLock.unlock();
            }
            mainHandler.postDelayed(removeRunnable, 4000L);
        } else {
            // Immediate mode deletes all rows and both per-tab folders under the external files
            // directory, instead of deleting tab by tab.
            dbHelper.openHelper.getWritableDatabase().delete("tab", null, null);

            FileUtils.deleteRecursively(new File(new File(context.getExternalFilesDir(null), "secure_browser"), "tab_thumbnail"));
            ThLogger log = TabWebView.log;
            FileUtils.deleteRecursively(new File(new File(context.getExternalFilesDir(null), "secure_browser"), "tab_webview_back_forward_record"));

            writeLock.lock();
            try {
                tabs.clear();
                notifyTabsChanged();
            } finally {
                writeLock.unlock();
            }
        }

        // Stores id 0 as the current tab id in both modes.
        setCurrentTabId(0);

        return count;
    }

    /**
     * Counts only visible tabs and relies on pendingRemoves being a subset of tabs; for example, 6
     * tabs with 2 pending gives 4.
     */
    public final int getTabCount() {
        int total;
        int pending;

        readLock.lock();
        try {
            total = tabs.size();
            pending = pendingRemoves.size();
        } finally {
            readLock.unlock();
        }

        return total - pending;
    }

    /**
     * Returns a new list in tab order without the pending tabs, so callers can iterate it without
     * the lock; the TabInfo objects inside are the same ones, not copies.
     */
    public final ArrayList getActiveTabs() {
        ArrayList copy = null;

        readLock.lock();
        try {
            copy = new ArrayList(tabs);
            copy.removeAll(pendingRemoves);
        } finally {
            readLock.unlock();
        }

        return copy;
    }

    /**
     * Returns at once if the id is already current. Otherwise writes it under "current_tab_id" in
     * the "secure_browser" preferences, the same name and key TabPreferences reads, then looks it
     * up, pending tabs included; an unknown id leaves currentTab null and logs a warning.
     */
    public final void setCurrentTabId(long tabId) {
        if (currentTab != null && currentTab.id == tabId) {
            return;
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putLong("current_tab_id", tabId);
            editor.apply();
        }

        currentTab = findTabById(tabId);
        if (currentTab == null) {
            LOG.warn("Be careful, currentTabInfo is null!", null);
        }
    }

    /**
     * Purges earlier pending removals first, so the list used to pick a neighbour holds only live
     * tabs; an unknown id returns after that purge.
     */
    public final void removeTab(long tabId, boolean inSilence) {
        mainHandler.removeCallbacks(removeRunnable);
        applyPendingRemoves();

        TabInfo tab = findTabById(tabId);
        if (tab == null) return;

        // Whether the removed tab is current is decided by the stored preference, not by the
        // currentTab field.
        long currentId = TabPreferences.getCurrentTabId(context);
        if (currentId == tabId) {
            // 删除当前标签页时, 优先切换到打开它的标签页, 否则切换到相邻的标签页
            long nextId = 0;
            // An opener id is used only if it is positive and that tab still exists.
            if (tab.openerTabId > 0) {
                nextId = tab.openerTabId;
                if (findTabById(nextId) == null) nextId = 0;
            }
            // Neighbour fallback, e.g. with tabs [A, B, C]: removing B picks A, removing A picks
            // B, and removing a lone tab leaves 0. indexOf needs the tab to still be in the list,
            // so this runs before it is removed.
            if (nextId <= 0) {
                readLock.lock();
                try {
                    int index = tabs.indexOf(tab);
                    if (index > 0) {
                        nextId = ((TabInfo) tabs.get(index - 1)).id;
                    } else if (index == 0 && tabs.size() > 1) {
                        nextId = ((TabInfo) tabs.get(index + 1)).id;
                    }
                } finally {
                    readLock.unlock();
                }
            }
            setCurrentTabId(nextId);
        }

        // Deferred removal keeps the tab in the list but hides it from the count and the active
        // list; its row and files remain until pending removes are applied.
        if (inSilence) {
            // 先标记为待删除, 4 秒后再真正删除
            writeLock.lock();
            try {
                pendingRemoves.add(tab);
                mainHandler.postDelayed(removeRunnable, 4000L);
                notifyTabsChanged();
            } finally {
                writeLock.unlock();
            }
            return;
        } else {
            // Immediate removal deletes the row and files before the tab leaves memory.
            deleteTabFiles(tabId);
            writeLock.lock();
            try {
                tabs.remove(tab);
                notifyTabsChanged();
            } finally {
                writeLock.unlock();
            }
        }
    }
}
