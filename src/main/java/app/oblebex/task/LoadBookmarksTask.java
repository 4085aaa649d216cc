/*
 * Loads every row of the web_url table, newest-created first, and drops those whose ids are
 * waiting in the store's pendingRemoveIds. The remaining list is posted to the presenter's main
 * handler. The database read runs without the lock; only the filtering holds readLock while it
 * reads the set of pending ids.
 */
package app.oblebex.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;

import database.BookmarkDao;
import app.browser.DelayedUrlRemover;
import ora.lib.oblebex.model.BookmarkInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserBookmarkPresenter;

public final class LoadBookmarksTask implements Runnable {

    public final WebBrowserBookmarkPresenter presenter;

    public LoadBookmarksTask(WebBrowserBookmarkPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        WebBrowserBookmarkPresenter presenter = this.presenter;
        DelayedUrlRemover bookmarkStore = presenter.bookmarkStore;
        Lock lock = bookmarkStore.readLock;
        SQLiteDatabase readableDatabase = bookmarkStore.dbHelper.helper.getReadableDatabase();
        ArrayList<BookmarkInfo> allBookmarks = new ArrayList<>();
        Cursor cursor = readableDatabase.query("web_url",
                new String[]{"_id", "url", "title", "create_time_utc", "last_visit_time_utc"}, null, null, null, null,
                "create_time_utc DESC");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Each row becomes a BookmarkInfo through BookmarkDao.readBookmark; an
                        // empty table gives an empty list.
                        allBookmarks.add(BookmarkDao.readBookmark(cursor));
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
                // A failure closes the cursor, keeps any close failure as suppressed and rethrows,
                // so nothing is posted.
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        // Leave out bookmarks that are waiting to be removed
        ArrayList<BookmarkInfo> bookmarkInfos = new ArrayList<>(allBookmarks.size());
        lock.lock();
        try {
            int size = allBookmarks.size();
            int i = 0;
            while (i < size) {
                BookmarkInfo info = allBookmarks.get(i);
                i++;
                // Query order is kept: for example, rows 7, 5 and 3 with 5 pending give 7 then 3.
                if (!bookmarkStore.pendingRemoveIds.contains(info.id)) {
                    bookmarkInfos.add(info);
                }
            }
        } finally {
            lock.unlock();
        }
        presenter.mainHandler.post(new com.facebook.appevents.h_2(2, presenter, bookmarkInfos));
    }
}
