/*
 * Runs one of three jobs picked by kind, with target and action typed per kind. Kind 0 passes both
 * to e2_2.b, and kind 1 hands a session to a sink reached through a task holder. Any other kind
 * moves a list of screenshots into a recycle-bin folder and records each move in a database table.
 * It posts a progress task to the presenter's handler after every item and requests media scans in
 * batches of 100. It ends by recording the freed bytes and posting a final update with the item
 * count.
 */
package app.bridge;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;

import cleaner.CleanRecorder;
import util.FileSizeFormatter;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e2_2;

import fileutil.FileListStore;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import listeners.SystemInfo;

import app.core.ThLogger;

import ora.lib.calvovia.model.Screenshot;
import ora.lib.calvovia.ui.presenter.ScreenshotMainPresenter;

import app.db.DatabaseHolder;

import screenshotcontroller.AdTrackingProvider;

import app.calvovia.internal.ScreenshotMainResultTask;
import app.calvovia.internal.ScreenshotMainUpdateTask;

import sessions.Session;

import taskholders.TaskHolder;

public final class BackgroundTaskRunnable2 implements Runnable {
    /**
     * Second argument, typed by kind: AdMetaInfo for 0, Session for 1, ArrayList of Screenshot
     * otherwise.
     */
    public final Object action;
    public final int kind;
    /**
     * First argument, typed by kind: e2_2 for 0, TaskHolder for 1, ScreenshotMainPresenter
     * otherwise.
     */
    public final Object target;

    public BackgroundTaskRunnable2(int kind, Object target, Object action) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                e2_2.b((e2_2) this.target, (AdMetaInfo) this.action);
                return;
            case 1:
                TaskHolder taskHolder = (TaskHolder) this.target;
                Session session = (Session) this.action;
                // Entering and leaving the session's monitor makes this thread wait for any other
                // holder of that lock and see the writes it made under the lock before the session
                // is passed on.
                synchronized (session) {
                }
                int i = SystemInfo.sdkInt;
                taskHolder.target.owner.sink.accept(session);
                return;
            default:
                ScreenshotMainPresenter screenshotMainPresenter = (ScreenshotMainPresenter) this.target;
                ArrayList<Screenshot> screenshots = (ArrayList) this.action;
                Handler handler = screenshotMainPresenter.mainHandler;
                AdTrackingProvider adTrackingProvider = screenshotMainPresenter.model;
                Context context = adTrackingProvider.context;
                ThLogger thLogger = AdTrackingProvider.LOG;
                Integer totalCount = Integer.valueOf(screenshots.size());
                // Holds absolute paths waiting for a media scan; its capacity matches the flush
                // threshold of 100 below.
                ArrayList scanPaths = new ArrayList(100);
                int index = 0;
                // Total bytes of screenshots that were both renamed into the bin and recorded in
                // the table.
                long movedSize = 0;
                for (Screenshot screenshot : screenshots) {
                    String str = screenshot.path;
                    long fileSize = screenshot.size;
                    File file = new File(str);
                    // A missing file still posts progress and still has its path queued for
                    // scanning, so the index keeps counting every item.
                    if (!file.exists()) {
                        thLogger.error("File does not exist, path: " + file.getAbsolutePath(), null);
                        handler.post(new ScreenshotMainResultTask(screenshotMainPresenter, totalCount, Integer.valueOf(index)));
                    } else {
                        // A random UUID becomes the file's name inside the bin, so screenshots
                        // sharing a name in different folders get distinct names; the row pairs it
                        // with source_path to map back.
                        String uuid = UUID.randomUUID().toString();
                        File recycleBinDirectory = FileSizeFormatter.getRecycleBinDirectory(context);
                        // Without an existing bin directory nothing is created; the item is
                        // skipped and only progress is posted.
                        if (recycleBinDirectory.exists()) {
                            File recycledFile = new File(recycleBinDirectory, uuid);
                            if (file.renameTo(recycledFile)) {
                                String sourcePath = screenshot.path;
                                long currentTimeMillis = System.currentTimeMillis();
                                int width = screenshot.width;
                                int height = screenshot.height;
                                long dateTaken = screenshot.getDateTaken();
                                DatabaseHolder databaseHolder = adTrackingProvider.databaseHolder;
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("source_path", sourcePath);
                                contentValues.put("uuid", uuid);
                                contentValues.put("deleted_time", Long.valueOf(currentTimeMillis));
                                contentValues.put("width", Integer.valueOf(width));
                                contentValues.put("height", Integer.valueOf(height));
                                contentValues.put("size", Long.valueOf(fileSize));
                                contentValues.put("date_taken", Long.valueOf(dateTaken));
                                // insert returns -1 on failure. The file is then moved back,
                                // so its size is not counted.
                                boolean recorded = databaseHolder.helper.getWritableDatabase().insert("screenshot_recycle_bin", null, contentValues) > 0L;
                                if (!recorded) {
                                    thLogger.error("Fail to insert to db, path: " + file.getAbsolutePath(), null);
                                    // Moving the file back keeps the bin and the table in step,
                                    // since a binned file without a row would have no recorded
                                    // source_path.
                                    recycledFile.renameTo(file);
                                }
                                handler.post(new ScreenshotMainResultTask(screenshotMainPresenter, totalCount, Integer.valueOf(index)));
                                if (recorded) {
                                    movedSize += fileSize;
                                }
                            } else {
                                thLogger.error("Fail to rename, path: " + file.getAbsolutePath() + " -> " + recycledFile.getAbsolutePath(), null);
                                handler.post(new ScreenshotMainResultTask(screenshotMainPresenter, totalCount, Integer.valueOf(index)));
                            }
                        } else {
                            handler.post(new ScreenshotMainResultTask(screenshotMainPresenter, totalCount, Integer.valueOf(index)));
                        }
                    }
                    // Queued for every item, whatever happened to it, so the scan also covers the
                    // old locations of moved files.
                    scanPaths.add(file.getAbsolutePath());
                    // Example: with 250 screenshots, scans run after the 100th and 200th items,
                    // and the last 50 are scanned after the loop.
                    if (scanPaths.size() >= 100) {
                        FileListStore.scanFiles(context, scanPaths);
                        scanPaths.clear();
                    }
                    index++;
                }
                // Flushes the last partial batch; with exactly 100 or 200 items the list is
                // already empty, so no scan runs and the debug line is skipped.
                if (!scanPaths.isEmpty()) {
                    FileListStore.scanFiles(context, scanPaths);
                    scanPaths.clear();
                    thLogger.debug("MediaStoreHelper scan");
                }
                // Only items both renamed and recorded count: three 2 MB files where one insert
                // fails give 4 MB.
                CleanRecorder.record(context, movedSize);
                // index equals the list size here, because every item increments it.
                handler.post(new ScreenshotMainUpdateTask(screenshotMainPresenter, index));
                return;
        }
    }
}
