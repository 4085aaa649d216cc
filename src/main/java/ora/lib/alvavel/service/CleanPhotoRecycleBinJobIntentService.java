/*
 * Background job that removes photos left in the recycle bin for more than seven days. On each run
 * it queries the photo_recycle_bin table for rows deleted before the cutoff and turns every row
 * into a RecycleBinPhoto. It then asks the helper to delete each one, logging success or failure
 * per photo. The helper object is created on first use and kept for later runs.
 */
package ora.lib.alvavel.service;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import jobs.BaseJobIntentService;

import app.recyclebin.RecycleBinDao;

import java.util.ArrayList;
import java.util.List;

import app.core.ThLogger;


import ora.lib.alvavel.model.RecycleBinPhoto;

import app.alvavel.engine.BannerAdView;

import app.util.ColorUtils;

/**
 * Service to clean photo Recycle Bin.
 * Delete photos in Recycle Bin after 7 days from being deleted.
 */
public class CleanPhotoRecycleBinJobIntentService extends BaseJobIntentService {

    public static final ThLogger log = ThLogger.forClass(CleanPhotoRecycleBinJobIntentService.class);

    public BannerAdView recycleBinHelper;

    @Override
    public void onHandleWork(Intent intent) {
        // Created lazily and kept, so later work items on the same service instance reuse the same
        // helper and its DAO.
        if (recycleBinHelper == null) {
            recycleBinHelper = new BannerAdView(this);
        }
        RecycleBinDao dao = recycleBinHelper.dao;
        List<RecycleBinPhoto> photoList = new ArrayList<>();
        // The cutoff is now minus 604,800,000 ms, which is 7 days. A photo deleted exactly at the
        // cutoff is kept, because the query uses a strict less-than.
        long deletedBefore = System.currentTimeMillis() - 7 * 86400000L;
        SQLiteDatabase db = dao.helper.getReadableDatabase();
        // try-with-resources closes the cursor even if building a record throws; all rows are read
        // into memory before any deletion starts.
        try (Cursor cursor = db.query("photo_recycle_bin", null, "deleted_time < ?",
                new String[]{String.valueOf(deletedBefore)}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    photoList.add(RecycleBinDao.fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }
        // A failed deletion is only logged; the loop goes on with the remaining photos and nothing
        // is retried in this run.
        if (!ColorUtils.isNullOrEmpty(photoList)) {
            for (RecycleBinPhoto photo : photoList) {
                boolean success = recycleBinHelper.deletePhoto(photo);
                if (success) {
                    log.debug("Delete photo succeed, " + photo.toString());
                } else {
                    log.error("Delete photo failed, " + photo.toString(),null);
                }
            }
        }
    }
}
