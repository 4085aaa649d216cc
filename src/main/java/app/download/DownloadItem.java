package app.download;

import android.app.DownloadManager;

import java.io.File;

/**
 * One download of the secure browser as DownloadManager reports it: its id, source url, title,
 * local file (null until DownloadManager names one), state and progress, and when it was last
 * changed. Two items are equal when their ids are.
 */
public class DownloadItem {
    public long id;
    public String url;
    public String title;
    public File file;
    public String mimeType;
    /** One of DownloadManager's STATUS_ values. */
    public int status;
    public long totalSize;
    public long downloadedSize;
    public long timestamp;

    public boolean isCompleted() {
        return status == DownloadManager.STATUS_SUCCESSFUL;
    }

    public boolean isFailed() {
        return status == DownloadManager.STATUS_FAILED;
    }

    public boolean isRunning() {
        return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadItem && ((DownloadItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
