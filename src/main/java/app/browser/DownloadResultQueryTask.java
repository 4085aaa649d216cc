/*
 * Runs in the background after a completion broadcast. It looks up one download id in
 * DownloadManager, reads its local URI and posts a DownloadCompleteTask carrying that URI to the
 * controller's main-looper handler. An id with no row posts nothing, and exceptions are logged
 * instead of reaching the executor.
 */
package app.browser;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import app.task.DownloadCompleteTask;

public final class DownloadResultQueryTask implements Runnable {
    public final DownloadController.DownloadCompleteReceiver receiver;
    public final long downloadId;

    public DownloadResultQueryTask(DownloadController.DownloadCompleteReceiver downloadCompleteReceiver, long downloadId) {
        this.receiver = downloadCompleteReceiver;
        this.downloadId = downloadId;
    }

    @Override
    public final void run() {
        DownloadController.DownloadCompleteReceiver downloadCompleteReceiver = this.receiver;
        long downloadId = this.downloadId;
        DownloadController downloadController = downloadCompleteReceiver.controller;
        try {
            Cursor cursor = downloadController.downloadManager.query(new DownloadManager.Query().setFilterById(new long[]{downloadId}));
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        Uri fileUri = Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                        DownloadController.LOG.debug("Downloaded file, fileUri: " + fileUri.getPath());
                        downloadController.handler.post(new DownloadCompleteTask(2, downloadCompleteReceiver, fileUri));
                    }
                } catch (Throwable error) {
                    // The cursor is closed before the error is rethrown, and any close failure is
                    // attached as suppressed, just as try-with-resources would do. Exceptions then
                    // reach the outer catch and are logged.
                    try {
                        cursor.close();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                    throw error;
                }
            }
            // On the normal path, the cursor is closed after the task is posted.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            DownloadController.LOG.error(null, e);
        }
    }
}
