/*
 * Background job that permanently removes recycle-bin screenshots whose deletion is more than
 * seven days old. It queries the screenshot_recycle_bin table for rows whose deleted_time falls
 * before a cutoff and turns each row into a record through ReportSender.fromCursor. It then passes
 * the whole list to the provider's deleteScreenshots and logs the count that call returns.
 */
package ora.lib.calvovia.service;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import ad.appopen.RetryLogger;

import screenshotcontroller.AdTrackingProvider;

import data.ReportSender;

import app.db.DatabaseHolder;

import jobs.BaseJobIntentService;

import app.core.ThLogger;

public class CleanScreenshotRecycleBinJobIntentService extends BaseJobIntentService {

    public static final ThLogger LOG = new ThLogger("CleanScreenshotRecycleBinJobIntentService");

    @Override
    public final void onHandleWork(Intent intent) {
        AdTrackingProvider adTrackingProvider = AdTrackingProvider.getInstance(this);
        final long MILLIS_PER_DAY = 86_400_000L;
        // 7 × 86,400,000 gives 604,800,000 ms, which is the age a recycle-bin entry must exceed
        // before it is purged.
        final long thresholdTime = 7 * MILLIS_PER_DAY;

        DatabaseHolder dh = adTrackingProvider.databaseHolder;
        // Example: if now is 1,000,000,000,000, the cutoff is 999,395,200,000, and only rows
        // deleted strictly before that time match.
        final long cutOffTime = System.currentTimeMillis() - thresholdTime;
        ArrayList expiredRecords = new ArrayList<>();

        SQLiteDatabase db = dh.helper.getReadableDatabase();
        // Try-with-resources closes the cursor even if fromCursor throws. With a null or empty
        // cursor the list stays empty, and deleteScreenshots is still called with no records.
        try (Cursor cursor = db.query(
                "screenshot_recycle_bin",
                null,
                "deleted_time < ?",
                new String[]{String.valueOf(cutOffTime)},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    expiredRecords.add(ReportSender.fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }

        int importedCount = adTrackingProvider.deleteScreenshots(expiredRecords, null);
        RetryLogger.logRetry("Deleted screenshots from recycle bin, count: ", importedCount, LOG);
    }
}
