/*
 * Front end to the system DownloadManager for the browser. startDownload saves data: URLs through
 * a background DataUrlDownloadTask and enqueues every other URL as a DownloadManager request,
 * reporting start or failure to the registered listeners. A broadcast receiver registered in the
 * constructor hears completions and hands each id to DownloadResultQueryTask on the background
 * executor. Removals are either immediate or deferred by 4000 ms. Deferred items wait in
 * pendingRemoves under a read/write lock, and queryDownloads filters its rows against a snapshot
 * of them.
 */
package app.browser;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.core.content.ContextCompat;

import app.core.BackgroundExecutor;
import app.core.ThLogger;
import app.dataurl.DataUrlDownloadTask;
import app.download.DownloadDayGroup;
import app.download.DownloadItem;
import app.common.TabFileUtils;
import app.permission.OppoSafeCenterRunnable;
import app.task.DownloadStartTask;
import app.web.UrlUtils;
import browsermodel.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DownloadController {
    public static final ThLogger LOG = ThLogger.forClass(DownloadController.class);
    public static volatile DownloadController instance;
    public final Context context;
    public final DownloadManager downloadManager;
    /**
     * May be null, in which case no listener is told anything; it is read without locking.
     */
    public ArrayList<DownloadEventListener> listeners;
    /**
     * Items whose removal is deferred. The set is written under writeLock and copied under
     * readLock.
     */
    public final HashSet<DownloadItem> pendingRemoves;
    public final Lock readLock;
    public final Lock writeLock;
    /**
     * Main-looper handler used to post start notifications and the deferred removal task.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final OppoSafeCenterRunnable applyRemovesTask = new OppoSafeCenterRunnable(this);

    /**
     * Listens for ACTION_DOWNLOAD_COMPLETE and moves the lookup of the finished download off the
     * receiving thread.
     */
    public static final class DownloadCompleteReceiver extends BroadcastReceiver {
        public final DownloadController controller;

        public DownloadCompleteReceiver(DownloadController downloadController) {
            this.controller = downloadController;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the intent carries no download id, so it is logged as an
            // error instead of being queried.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            LOG.debug("==> onDownloadCompleteReceive, downloadId: " + downloadId);
            if (downloadId == -1) {
                LOG.error("Fail to get download id", null);
            } else {
                BackgroundExecutor.executor.execute(new DownloadResultQueryTask(this, downloadId));
            }
        }
    }

    public DownloadController(Context context) {
        ReentrantReadWriteLock reentrantReadWriteLock = new ReentrantReadWriteLock();
        this.readLock = reentrantReadWriteLock.readLock();
        this.writeLock = reentrantReadWriteLock.writeLock();
        // Only the application context is kept, so the singleton does not retain whatever context
        // created it. The completion receiver is registered on that context with
        // RECEIVER_EXPORTED.
        this.context = context.getApplicationContext();
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.pendingRemoves = new HashSet<>();
        DownloadCompleteReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(this);
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        this.context.registerReceiver(downloadCompleteReceiver, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Sorts the list in place by id, highest first, then walks it once. It starts a new
     * DownloadDayGroup whenever an item's local midnight differs from the current group's. Only
     * items next to each other in that order merge, so items stamped on day A, B, A in id order
     * form three groups. An empty list gives an empty result.
     */
    public static ArrayList groupByDay(ArrayList items) {
        items.sort(new DownloadItemComparator());
        ArrayList groups = new ArrayList();
        Calendar calendar = Calendar.getInstance();
        int size = items.size();
        int index = 0;
        DownloadDayGroup downloadDayGroup = null;
        while (index < size) {
            Object obj = items.get(index);
            index++;
            DownloadItem downloadItem = (DownloadItem) obj;
            calendar.setTimeInMillis(downloadItem.timestamp);
            // timeInMillis becomes the local midnight of the item's day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long timeInMillis = calendar.getTimeInMillis();
            if (downloadDayGroup == null || downloadDayGroup.dayStart != timeInMillis) {
                downloadDayGroup = new DownloadDayGroup(timeInMillis);
                groups.add(downloadDayGroup);
            }
            downloadDayGroup.items.add(downloadItem);
        }
        return groups;
    }

    public final void applyPendingRemoves() {
        LOG.debug("==> applyPendingRemoves, toRemove: " + this.pendingRemoves.size());
        this.writeLock.lock();
        try {
            if (this.pendingRemoves.isEmpty()) {
                return;
            }
            // All pending ids are removed with one DownloadManager call, and the set is then
            // cleared while the write lock is still held.
            long[] ids = new long[this.pendingRemoves.size()];
            Iterator<DownloadItem> it = this.pendingRemoves.iterator();
            int index = 0;
            while (it.hasNext()) {
                ids[index] = it.next().id;
                index++;
            }
            this.downloadManager.remove(ids);
            this.pendingRemoves.clear();
        } finally {
            this.writeLock.unlock();
        }
    }

    public final void startDownload(String url, String mimeType, String fileName, String referer) {
        ThLogger thLogger = LOG;
        // data: URLs carry their content inline, so DataUrlDownloadTask decodes and writes them on
        // the background executor instead of passing them to DownloadManager.
        if (UrlUtils.isDataUrl(url)) {
            String mediaType;
            String data;
            boolean base64;
            try {
                // The header is parsed up to the first comma. Example:
                // "data:image/png;base64,AAAA" gives media type "image/png", extension "png", data
                // "AAAA" and base64 true. It also gives a random UUID name ending in ".png" when
                // none was given. A URL without ';' makes indexOf return -1, the substring call
                // throws, and listeners get onDownloadFailed.
                mediaType = url.substring(url.indexOf(":") + 1, url.indexOf(";"));
                String extension = mediaType.substring(mediaType.indexOf("/") + 1);
                if (TextUtils.isEmpty(fileName)) {
                    fileName = UUID.randomUUID().toString() + "." + extension;
                }
                data = url.substring(url.indexOf(",") + 1);
                // The base64 flag is checked case-insensitively, so ";BASE64," also counts.
                base64 = url.substring(0, url.indexOf(",") + 1).toLowerCase(Locale.ROOT).endsWith(";base64,");
            } catch (Exception e) {
                thLogger.error(null, e);
                ArrayList<DownloadEventListener> failedListeners = this.listeners;
                if (failedListeners != null) {
                    int size = failedListeners.size();
                    int index = 0;
                    while (index < size) {
                        DownloadEventListener listener = failedListeners.get(index);
                        index++;
                        listener.onDownloadFailed();
                    }
                }
                return;
            }
            // For data: URLs, onDownloadStarted runs on the calling thread before the background
            // task is queued.
            ArrayList<DownloadEventListener> startedListeners = this.listeners;
            if (startedListeners != null) {
                int size = startedListeners.size();
                int index = 0;
                while (index < size) {
                    DownloadEventListener listener = startedListeners.get(index);
                    index++;
                    listener.onDownloadStarted(fileName);
                }
            }
            BackgroundExecutor.executor.execute(new DataUrlDownloadTask(this, fileName, data, mediaType, base64));
        } else {
            if (TextUtils.isEmpty(fileName)) {
                // When the caller supplied no name, UrlUtils.guessFileName is given the URL and
                // MIME type.
                fileName = UrlUtils.guessFileName(url, mimeType);
            }
            // Cookies for this URL are copied from the WebView CookieManager. The file name is sanitized only
            // for the destination, while the title keeps the raw name.
            DownloadManager.Request request;
            try {
                // The request may use mobile or Wi-Fi networks, shows in the Downloads UI and
                // keeps a notification after completion. A URL that DownloadManager.Request
                // rejects throws IllegalArgumentException, which listeners receive as a failure.
                request = new DownloadManager.Request(Uri.parse(url)).setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI).setTitle(fileName).setDescription(url).setMimeType(mimeType).setVisibleInDownloadsUi(true).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url)).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, TabFileUtils.sanitizeFileName(fileName));
            } catch (IllegalArgumentException e) {
                thLogger.error(null, e);
                ArrayList<DownloadEventListener> failedListeners = this.listeners;
                if (failedListeners != null) {
                    for (int i = 0; i < failedListeners.size(); i++) {
                        failedListeners.get(i).onDownloadFailed();
                    }
                }
                return;
            }
            if (!TextUtils.isEmpty(referer)) {
                // The referer is sent under both header spellings, "Referrer" and "Referer".
                request.addRequestHeader("Referrer", referer).addRequestHeader("Referer", referer);
            }
            request.allowScanningByMediaScanner();
            // enqueue hands the request to the system; the returned id is only logged.
            thLogger.debug("Download started, downloadId: " + this.downloadManager.enqueue(request));
            // On this path the start is reported by posting DownloadStartTask to the main handler
            // with the file name.
            this.handler.post(new DownloadStartTask(1, this, fileName));
        }
    }

    public final void removeDownload(DownloadItem downloadItem, boolean delayed) {
        OppoSafeCenterRunnable runnable = this.applyRemovesTask;
        // Cancelling and then flushing carries out any earlier deferred removal now, instead of
        // when the posted task would fire. Example: removing A delayed and then B delayed removes
        // A at once and leaves only B pending.
        this.handler.removeCallbacks(runnable);
        applyPendingRemoves();
        if (delayed) {
            // Removal is deferred so it can still be cancelled before the task runs
            this.writeLock.lock();
            try {
                this.pendingRemoves.add(downloadItem);
            } finally {
                this.writeLock.unlock();
            }
            this.handler.postDelayed(runnable, 4000);
        } else {
            // An immediate removal goes straight to DownloadManager, after any older pending
            // items.
            long[] ids = {downloadItem.id};
            this.downloadManager.remove(ids);
        }
    }

    /**
     * The downloads DownloadManager knows, newest first, without those marked for removal (still
     * undoable). Runs on a background thread.
     */
    public final ArrayList<DownloadInfo> queryDownloads() {
        ArrayList<DownloadInfo> downloads = new ArrayList<>();
        HashSet<DownloadItem> removing;
        // The pending set is copied under the read lock, so the cursor walk below holds no lock.
        this.readLock.lock();
        try {
            removing = new HashSet<>(this.pendingRemoves);
        } finally {
            this.readLock.unlock();
        }
        // try-with-resources closes the cursor, and a null cursor yields an empty list. Any
        // exception while reading is logged, and the rows read so far are still sorted and
        // returned.
        try (Cursor cursor = this.downloadManager.query(new DownloadManager.Query())) {
            if (cursor == null) {
                return downloads;
            }
            while (cursor.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                // The id column is required here (getColumnIndexOrThrow). The other columns are
                // optional and go through the helpers below.
                info.id = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
                info.url = getString(cursor, DownloadManager.COLUMN_URI);
                info.title = getString(cursor, DownloadManager.COLUMN_TITLE);
                info.mimeType = getString(cursor, DownloadManager.COLUMN_MEDIA_TYPE);
                info.status = (int) getLong(cursor, DownloadManager.COLUMN_STATUS);
                info.totalSize = getLong(cursor, DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                info.downloadedSize = getLong(cursor, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                info.timestamp = getLong(cursor, DownloadManager.COLUMN_LAST_MODIFIED_TIMESTAMP);
                String localUri = getString(cursor, DownloadManager.COLUMN_LOCAL_URI);
                // Only rows with a local URI get a file. The URI's path is used, falling back to
                // the raw string when parsing yields no path.
                if (localUri != null) {
                    String path = Uri.parse(localUri).getPath();
                    info.file = new File(path != null ? path : localUri);
                }
                if (!removing.contains(info)) {
                    downloads.add(info);
                }
            }
        } catch (Exception e) {
            LOG.error("Fail to query downloads", e);
        }
        // The result is sorted by id, highest first, with DownloadItemComparator.
        downloads.sort(new DownloadItemComparator());
        return downloads;
    }

    /**
     * Returns null when the column is absent or its value is SQL NULL.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Returns 0 when the column is absent or its value is SQL NULL, so status, sizes and timestamp
     * default to 0.
     */
    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    /**
     * Created lazily once; the constructor then keeps only the application context.
     */
    public static DownloadController getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadController.class) {
                if (instance == null) {
                    instance = new DownloadController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Callbacks for download start, failure and completion; the controller calls them in list
     * order.
     */
    public interface DownloadEventListener {
        void onDownloadFailed();

        void onDownloadStarted(String fileName);

        void onDownloadCompleted(File file);
    }
}
