/*
 * Background job that purges recycle bin entries older than seven days. It queries the
 * file_recycle_bin table for rows whose deleted_time is before the cutoff and collects them as
 * RecycledFile objects while the cursor is open. It then deletes each file through the manager and
 * logs success or failure for each one.
 */
package ora.lib.whatsappcleaner.ui.service;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import business.FileRecycleBinManager;

import app.core.ThLogger;

import data.RecycledFileCursor;

import app.db.DatabaseHolder;

import java.util.ArrayList;

import jobs.BaseJobIntentService;

import ora.lib.whatsappcleaner.model.RecycledFile;

import app.util.ColorUtils;

public class CleanFileRecycleBinJobIntentService extends BaseJobIntentService {
    public static final ThLogger logger = ThLogger.forClass(CleanFileRecycleBinJobIntentService.class);
    public FileRecycleBinManager recycleBinManager;

    @Override
    public final void onHandleWork(Intent intent) {
        // The manager is created lazily on the first piece of work and reused for later intents
        // handled by this instance.
        if (recycleBinManager == null) {
            recycleBinManager = new FileRecycleBinManager(this);
        }
        FileRecycleBinManager fileRecycleBinManager = recycleBinManager;
        ArrayList<RecycledFile> expiredFiles = new ArrayList<>();
        DatabaseHolder databaseHolder = fileRecycleBinManager.databaseHolder;
        String[] selectionArgs = new String[1];
        // Files that have stayed in the recycle bin for more than 7 days
        long expireTime = System.currentTimeMillis() - 7 * 86400000L;
        SQLiteDatabase readableDatabase = databaseHolder.helper.getReadableDatabase();
        // Example: at 1,000,000,000,000 ms the cutoff is 999,395,200,000, and rows deleted before
        // that match.
        selectionArgs[0] = String.valueOf(expireTime);
        Cursor cursor = readableDatabase.query("file_recycle_bin", null, "deleted_time < ?", selectionArgs, null, null, null);
        // try-with-resources closes the wrapped cursor before any file is deleted.
        try (RecycledFileCursor recycledFileCursor = new RecycledFileCursor(cursor)) {
            if (recycledFileCursor.moveToFirst()) {
                do {
                    expiredFiles.add(recycledFileCursor.getRecycledFile());
                } while (recycledFileCursor.moveToNext());
            }
        }
        if (!ColorUtils.isNullOrEmpty(expiredFiles)) {
            for (RecycledFile file : expiredFiles) {
                // A failed delete is only logged, and the loop moves on to the next file.
                boolean isDeletedSuccess = recycleBinManager.deleteFile(file);
                if (isDeletedSuccess) {
                    logger.debug("Delete file succeed, " + file.toString());
                } else {
                    logger.error("Delete file failed, " + file.toString(), null);
                }
            }
        }
    }
}
