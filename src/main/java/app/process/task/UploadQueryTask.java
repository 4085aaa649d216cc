/*
 * Loads one page of the upload queue. It claims each row's data_id in the manager's shared
 * inProgressIds set and optionally transforms the stored bytes. It then builds UploadItems and
 * passes the batch to manager.onItemsLoaded. Claims are released when an item can't be built or
 * when reading fails, so another page query can pick those rows up later.
 */
package app.process.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import java.util.ArrayList;

import upload.UploadManager;
import upload.model.BlobTransformer;
import upload.model.UploadItem;
import upload.model.UploadStore;
import upload.stats.ProgressReporter;

/**
 * یک صفحه از ردیف‌های صف ارسال را از پایگاه داده می‌خواند و موارد خوانده‌شده را به مدیر ارسال می‌دهد.
 */
public abstract class UploadQueryTask implements Runnable {
    @Override
    public final void run() {
        SystemClock.elapsedRealtime();
        // run() casts this to UploadManager.PageQueryTask, so that subclass is the only one that
        // can run. Any other subclass would throw ClassCastException here, inside no try block.
        UploadManager.PageQueryTask task = (UploadManager.PageQueryTask) this;
        UploadManager manager = task.manager;
        UploadStore store = manager.store;
        SQLiteOpenHelper dbHelper = task.dbHelper;
        int offset = task.offset;
        ArrayList<UploadItem> list = new ArrayList<>();
        boolean hasMore = true;
        Cursor cursor = null;
        String pendingId = null;
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            int pageSize = manager.getPageSize();
            // The limit string is "offset,pageSize" in SQLite form. For example, offset 40 and
            // page size 20 read rows 41 to 60, ordered by priority and then newest first.
            cursor = db.query(store.getTableName(),
                    null, null, null, null, null,
                    "priority DESC, create_time DESC",
                    offset + "," + pageSize);
            if (cursor != null && cursor.moveToFirst()) {
                // صفحهٔ پر یعنی ممکن است ردیف‌های بیشتری باقی مانده باشد.
                hasMore = cursor.getCount() >= pageSize;
                int dataColumn = cursor.getColumnIndexOrThrow("data");
                int dataIdColumn = cursor.getColumnIndexOrThrow("data_id");
                int priorityColumn = cursor.getColumnIndexOrThrow("priority");
                int retryCountColumn = cursor.getColumnIndexOrThrow("upload_retry_count");
                do {
                    String dataId = cursor.getString(dataIdColumn);
                    // The claim is checked and made under the set's lock, so two concurrent page
                    // queries never take the same row. Inside a do-while, continue jumps to the
                    // moveToNext() test, so the loop still advances.
                    synchronized (manager.inProgressIds) {
                        if (manager.inProgressIds.contains(dataId)) {
                            // این شناسه هم‌اکنون در حال پردازش است و رد می‌شود.
                            continue;
                        }
                        manager.inProgressIds.add(dataId);
                        // Remembers the id claimed but not yet settled. If reading the blob,
                        // transforming or building the item throws, the catch can then release it.
                        pendingId = dataId;
                    }
                    byte[] bytes = cursor.getBlob(dataColumn);

                    BlobTransformer transformer = manager.config.transformerProvider.getTransformer();
                    if (transformer != null) {
                        // When a transformer is present it replaces the bytes. It reports code 7
                        // when the result is non-null and 8 when it is null, each with count 1.
                        // Null bytes are still passed to createUploadItem.
                        bytes = transformer.transform(bytes);
                        ProgressReporter reporter = manager.reporter;
                        if (reporter != null) {
                            reporter.report(bytes != null ? 7 : 8, 1);
                        }
                    }
                    UploadItem item = store.createUploadItem(dataId, bytes,
                            cursor.getInt(priorityColumn),
                            cursor.getInt(retryCountColumn));
                    // A null item gives up its claim, so the row stays available to a later query.
                    if (item == null) {
                        synchronized (manager.inProgressIds) {
                            manager.inProgressIds.remove(dataId);
                        }
                    } else {
                        list.add(item);
                    }
                    // Cleared once the id is settled, either by being added to the list or by
                    // being released. The catch therefore never frees an id the list now owns.
                    pendingId = null;
                } while (cursor.moveToNext());
            }
        } catch (Throwable ex) {
            // A failure stops the loop partway. Items already collected are still delivered below,
            // with hasMore from the page count; only the id in flight is released.
            if (pendingId != null) {
                synchronized (manager.inProgressIds) {
                    manager.inProgressIds.remove(pendingId);
                }
            }
            ProgressReporter reporter = manager.reporter;
            if (reporter != null) {
                // Failures are reported as code 10005 with count 1, but only when a reporter is
                // set.
                reporter.report(10005, 1);
            }
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        // An empty batch is never delivered. That happens when there are no rows, every row is
        // already in progress, or nothing was read before a failure.
        if (!list.isEmpty()) {
            manager.onItemsLoaded(list, hasMore, null);
        }
    }
}
