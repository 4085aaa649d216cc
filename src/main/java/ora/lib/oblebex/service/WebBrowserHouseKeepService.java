/*
 * Deletes stored browser data as background job work. With the "clear_all" extra set, it wipes all
 * browsing history, clears the tabs, empties the desktop-mode host sets and both of their tables,
 * and clears WebView client-certificate preferences. Otherwise it counts the history rows and,
 * above 2000, deletes rows older than the oldest visit time among the 2000 most recent.
 */
package ora.lib.oblebex.service;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.webkit.WebView;

import androidx.core.app.JobIntentService;

import java.util.concurrent.locks.Lock;

import logutil.LogHelper;

import app.browser.BrowsingHistoryController;
import app.browser.DesktopModeManager;
import app.browser.TabController;

import app.core.ThLogger;

public class WebBrowserHouseKeepService extends JobIntentService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        String key = ThLogger.xorKey;
    }

    @Override
    public final void onHandleWork(Intent intent) {
        // A missing extra reads as false, so an intent without it takes the trimming path.
        boolean clearAll = intent.getBooleanExtra("clear_all", false);
        if (clearAll) {
            BrowsingHistoryController.getInstance(this).historyStore.dbHelper.getWritableDatabase()
                    .delete("browser_history", null, null);
            TabController.getInstance(this).clearTabs(false);
            DesktopModeManager desktopModeManager = DesktopModeManager.getInstance();
            Lock lock = desktopModeManager.writeLock;
            // The host sets and the desktop tables are cleared only when both stores exist; if
            // either is null, this whole block is skipped.
            if (desktopModeManager.desktopModeStore != null && desktopModeManager.nonDesktopModeStore != null) {
                // Only the in-memory host sets are changed under the write lock; the two table
                // deletes run after it is released.
                lock.lock();
                try {
                    desktopModeManager.desktopHosts.clear();
                    desktopModeManager.nonDesktopHosts.clear();
                } finally {
                    lock.unlock();
                }
                desktopModeManager.desktopModeStore.dbHelper.getWritableDatabase()
                        .delete("desktop_mode", null, null);
                desktopModeManager.nonDesktopModeStore.dbHelper.getWritableDatabase()
                        .delete("non_desktop_mode", null, null);
            }
            WebView.clearClientCertPreferences(null);
            return;
        }

        BrowsingHistoryController controller = BrowsingHistoryController.getInstance(this);
        ThLogger logger = BrowsingHistoryController.LOG;
        SQLiteOpenHelper dbHelper = controller.historyStore.dbHelper;
        int totalHistories = 0;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;

        try {
            cursor = db.query(
                    "browser_history",
                    new String[]{"COUNT(*) AS item_count"},
                    null, null, null, null, null);
            // An empty result leaves the count at 0, which falls into the early return below.
            if (cursor.moveToFirst()) {
                totalHistories = cursor.getInt(cursor.getColumnIndex("item_count"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // At exactly 2000 rows the method logs and stops; at 2001 it goes on to trim.
        if (totalHistories <= 2000L) {
            LogHelper.logWithValue("No need to remove obsolete histories, historyCount: ", totalHistories, logger);
            return;
        }

        long lastKeptVisitTime = 0L;

        SQLiteDatabase readableDb = dbHelper.getReadableDatabase();

        // The oldest visit time among the 2000 most recent entries is the cut-off
        Cursor lastCursor = readableDb.query(
                "browser_history",
                new String[]{"last_visit_time_utc"},
                null, null, null, null,
                "last_visit_time_utc DESC",
                String.valueOf(2000L));

        if (lastCursor != null) {
            try {
                // The query is newest-first and capped at 2000 rows, so its last row holds the
                // cut-off time. If the cursor is null, the cut-off stays 0 and the delete below
                // matches only negative times.
                if (lastCursor.moveToLast()) {
                    lastKeptVisitTime = lastCursor.getLong(lastCursor.getColumnIndex("last_visit_time_utc"));
                }
            } finally {
                lastCursor.close();
            }
        }

        SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
        // The comparison is strict, so rows that share the cut-off time all survive. For example,
        // with 2500 rows timed 1 to 2500 the cut-off is 501 and 500 rows are deleted; ties at the
        // cut-off can leave more than 2000 rows.
        int deletedCount = writableDb.delete(
                "browser_history",
                "last_visit_time_utc<?",
                new String[]{String.valueOf(lastKeptVisitTime)});
        LogHelper.logWithValue("Removed obsolete histories, deletedRows: ", deletedCount, logger);
    }
}
