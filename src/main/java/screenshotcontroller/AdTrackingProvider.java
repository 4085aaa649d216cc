/*
 * Keeps one process-wide store for the screenshot cleaner, holding the application context and a
 * database holder. loadScreenshots reads screenshot images from the media store. The recycle bin
 * methods read, delete and restore rows of the screenshot_recycle_bin table together with the
 * matching files in the recycle bin directory, and tell an optional listener the progress after
 * each item.
 */
package screenshotcontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import app.core.ThLogger;
import app.db.DatabaseHolder;
import database.BaseDatabaseHelper;
import data.ReportSender;
import ora.lib.calvovia.model.RecycleBinScreenshot;
import ora.lib.calvovia.model.Screenshot;
import util.FileSizeFormatter;

/**
 * The screenshot cleaner's store: finds the screenshots of the device in the media store, and
 * keeps its recycle bin (files in the app's recycle bin folder under their uuid, rows in the
 * screenshot_recycle_bin table).
 */
public final class AdTrackingProvider {
    public static final ThLogger LOG = new ThLogger(AdTrackingProvider.class.getSimpleName());
    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AdTrackingProvider instance;

    public final Context context;
    public final DatabaseHolder databaseHolder;

    private AdTrackingProvider(Context context) {
        // Only the application context is kept, since the single instance outlives any activity
        // that passes its own context.
        this.context = context.getApplicationContext();
        this.databaseHolder = new DatabaseHolder(this.context, new ScreenshotDatabaseHelper(this.context));
    }

    public static AdTrackingProvider getInstance(Context context) {
        // The unlocked check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both passed the first check from each building an instance.
        if (instance == null) {
            synchronized (AdTrackingProvider.class) {
                if (instance == null) {
                    instance = new AdTrackingProvider(context);
                }
            }
        }
        return instance;
    }

    /** The images kept in a Screenshots folder, newest first. */
    public ArrayList<Screenshot> loadScreenshots() {
        ArrayList<Screenshot> screenshots = new ArrayList<>();
        String[] projection = {"_id", "_data", "_display_name", "_size", "width", "height", "datetaken", "date_added"};
        Cursor cursor;
        try {
            // Matches only rows whose file path contains a /Screenshots/ folder, newest added
            // first. Any runtime failure of the query is logged and yields an empty list.
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    "_data LIKE ?", new String[]{"%/Screenshots/%"}, "date_added DESC");
        } catch (RuntimeException e) {
            LOG.error("Fail to query screenshots", e);
            return screenshots;
        }
        // A content resolver query can return null instead of a cursor.
        if (cursor == null) {
            return screenshots;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                // Rows whose file no longer exists on disk are skipped.
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                // datetaken is in milliseconds and date_added in seconds, so the fallback is
                // scaled: date_added 1,000 becomes 1,000,000.
                long taken = cursor.getLong(cursor.getColumnIndex("datetaken"));
                if (taken <= 0) {
                    taken = cursor.getLong(cursor.getColumnIndex("date_added")) * 1000L;
                }
                // A zero or negative recorded size falls back to the file's length on disk.
                long size = cursor.getLong(cursor.getColumnIndex("_size"));
                screenshots.add(new Screenshot(cursor.getLong(cursor.getColumnIndex("_id")), path,
                        cursor.getString(cursor.getColumnIndex("_display_name")),
                        size > 0 ? size : new File(path).length(),
                        cursor.getInt(cursor.getColumnIndex("width")), cursor.getInt(cursor.getColumnIndex("height")), taken));
            }
        } finally {
            cursor.close();
        }
        // Sorted again by dateTaken, newest first, because the query ordered rows by date_added.
        screenshots.sort((a, b) -> Long.compare(b.dateTaken, a.dateTaken));
        return screenshots;
    }

    /** The screenshots in the recycle bin, most recently deleted first. */
    public ArrayList<RecycleBinScreenshot> loadRecycledScreenshots() {
        ArrayList<RecycleBinScreenshot> result = new ArrayList<>();
        // Reads all columns, most recently deleted first. Try-with-resources closes the cursor
        // even if building an item throws.
        try (Cursor cursor = databaseHolder.helper.getReadableDatabase().query("screenshot_recycle_bin", null,
                null, null, null, null, "deleted_time DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                result.add(ReportSender.fromCursor(cursor));
            }
        }
        return result;
    }

    /**
     * Deletes recycled screenshots for good (file and row). listener, when given, receives
     * (total, done so far) after each one. Returns how many were deleted.
     */
    public int deleteScreenshots(List<RecycleBinScreenshot> screenshots, BiConsumer<Integer, Integer> listener) {
        int deleted = 0;
        int done = 0;
        // One writable database serves every row deleted in the loop.
        SQLiteDatabase db = databaseHolder.helper.getWritableDatabase();
        for (RecycleBinScreenshot screenshot : screenshots) {
            File file = new File(FileSizeFormatter.getRecycleBinDirectory(context), screenshot.displayName);
            // A file that is already missing counts as deleted, so its row is still removed. Only
            // an existing file that fails to delete keeps its row and goes uncounted.
            if (!file.exists() || file.delete()) {
                db.delete("screenshot_recycle_bin", "_id = ?", new String[]{String.valueOf(screenshot.recordId)});
                deleted++;
            } else {
                LOG.error("Fail to delete recycled screenshot, " + file.getAbsolutePath(), null);
            }
            // done counts every item, including failures. With 3 items and one failure, the
            // listener gets (3,1), (3,2), (3,3) and the method returns 2.
            done++;
            if (listener != null) {
                listener.accept(screenshots.size(), done);
            }
        }
        return deleted;
    }

    /**
     * Moves recycled screenshots back to where they were and drops their rows. listener, when
     * given, receives (total, done so far) after each one. Returns how many were restored.
     */
    public int restoreScreenshots(List<RecycleBinScreenshot> screenshots, BiConsumer<Integer, Integer> listener) {
        int restored = 0;
        int done = 0;
        SQLiteDatabase db = databaseHolder.helper.getWritableDatabase();
        for (RecycleBinScreenshot screenshot : screenshots) {
            File file = new File(FileSizeFormatter.getRecycleBinDirectory(context), screenshot.displayName);
            // The target's parent folders are created first so the move back to the recorded path
            // has a folder to land in.
            File target = new File(screenshot.path);
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            // The row is dropped only after the file has actually been moved back.
            if (file.exists() && file.renameTo(target)) {
                db.delete("screenshot_recycle_bin", "_id = ?", new String[]{String.valueOf(screenshot.recordId)});
                restored++;
            } else {
                LOG.error("Fail to restore screenshot, " + file.getAbsolutePath() + " -> " + screenshot.path, null);
                // If the recycled file is gone, nothing is left to restore, so the row is dropped
                // but not counted as restored. If the file exists but could not be moved, the row
                // stays so the item remains in the bin.
                if (!file.exists()) {
                    db.delete("screenshot_recycle_bin", "_id = ?", new String[]{String.valueOf(screenshot.recordId)});
                }
            }
            // Progress advances for every item, restored or not, so the listener always ends at
            // (total, total).
            done++;
            if (listener != null) {
                listener.accept(screenshots.size(), done);
            }
        }
        return restored;
    }

    /** The screenshot recycle bin database. */
    public static final class ScreenshotDatabaseHelper extends BaseDatabaseHelper {
        public ScreenshotDatabaseHelper(Context context) {
            // The database file is screenshot_recycle_bin.db at schema version 1.
            super(context, "screenshot_recycle_bin.db", 1);
        }

        @Override
        public void registerTables() {
            addTable(new BaseDatabaseHelper.TableCallback() {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // IF NOT EXISTS keeps a rerun from failing on an existing table. uuid is
                    // UNIQUE, so inserting a second row with the same uuid fails.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `screenshot_recycle_bin` (_id INTEGER PRIMARY KEY AUTOINCREMENT, source_path TEXT NOT NULL, uuid TEXT NOT NULL UNIQUE, deleted_time INTEGER NOT NULL, width INTEGER NOT NULL, height INTEGER NOT NULL, size INTEGER NOT NULL, date_taken INTEGER NOT NULL)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion) {
                }
            });
        }
    }
}
