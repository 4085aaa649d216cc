/*
 * Deletes browsing history rows from the web_url table, either at once or after a 4000 ms delay.
 * Delayed ids wait in pendingRemoveIds, which the write lock guards, and the fk_2 runnable is
 * posted on the main looper. Each new removal first cancels that posted runnable and commits
 * whatever is still pending, so after a delayed removal only its own id is pending.
 */
package app.browser;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.fk_2;

import database.BookmarkDao;
import app.browserdata.DatabaseProvider;
import app.core.ThLogger;

import java.util.HashSet;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DelayedUrlRemover {
    public static final ThLogger LOG = ThLogger.forClass(DelayedUrlRemover.class);
    public static volatile DelayedUrlRemover instance;
    public final fk_2 applyRemovesTask;
    public final BookmarkDao dbHelper;
    public final Handler handler;
    public final Lock readLock;
    public final HashSet<Long> pendingRemoveIds;
    public final Lock writeLock;

    public DelayedUrlRemover(Context context) {
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        this.readLock = reentrantReadWriteLock.readLock();
        this.writeLock = reentrantReadWriteLock.writeLock();
        this.handler = new Handler(Looper.getMainLooper());
        this.applyRemovesTask = new fk_2(this, 2);
        this.dbHelper = new BookmarkDao(context, DatabaseProvider.getDatabase(context));
        this.pendingRemoveIds = new HashSet<>();
    }

    /**
     * Each pending id is deleted with its own statement, and then the set is emptied. The whole
     * pass holds the write lock, so an id added at the same moment waits and is not lost by the
     * clear. An empty set returns at once.
     */
    public final void applyPendingRemoves() {
        LOG.debug("==> applyPendingRemoves, toRemove: " + this.pendingRemoveIds.size());
        this.writeLock.lock();
        try {
            if (this.pendingRemoveIds.isEmpty()) {
                return;
            }
            for (Long id : this.pendingRemoveIds) {
                long longValue = id;
                SQLiteDatabase writableDatabase = this.dbHelper.helper.getWritableDatabase();
                writableDatabase.delete("web_url", "_id=?", new String[]{String.valueOf(longValue)});
            }
            this.pendingRemoveIds.clear();
        } finally {
            writeLock.unlock();
        }
    }

    public final void removeHistoryEntry(long id, boolean delayed) {
        fk_2 runnable = this.applyRemovesTask;
        // Cancelling and then flushing means an earlier delayed id is deleted now rather than when
        // its runnable would have fired. Example: removing 7 delayed and then 9 delayed deletes 7
        // immediately and leaves only 9 pending.
        this.handler.removeCallbacks(runnable);
        applyPendingRemoves();
        if (delayed) {
            // Removal is deferred so it can still be cancelled before the task runs
            this.writeLock.lock();
            try {
                this.pendingRemoveIds.add(Long.valueOf(id));
            } finally {
                this.writeLock.unlock();
            }
            this.handler.postDelayed(runnable, 4000);
        } else {
            // Without a delay, the row is deleted on the calling thread, after any older pending
            // ids.
            this.dbHelper.helper.getWritableDatabase().delete("web_url", "_id=?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * The singleton is created lazily. The given context is passed on unchanged, not converted to
     * the application context.
     */
    public static DelayedUrlRemover getInstance(Context context) {
        if (instance == null) {
            synchronized (DelayedUrlRemover.class) {
                if (instance == null) {
                    instance = new DelayedUrlRemover(context);
                }
            }
        }
        return instance;
    }
}
