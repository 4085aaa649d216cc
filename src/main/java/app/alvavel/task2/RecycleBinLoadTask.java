/*
 * Loads photos deleted within the past week from the photo_recycle_bin table and buckets them by
 * whole days left before removal. It then posts the non-empty buckets, in ascending order, to the
 * presenter's main handler as a MainThreadTask with code 2. The query window and the day counts
 * read the clock separately, so they can differ by the time the steps take.
 */
package app.alvavel.task2;

import app.photo.group.RecycleBinPhotoGroup;
import app.garvevel.ui.MainThreadTask;
import app.recyclebin.RecycleBinDao;
import app.util.ColorUtils;
import app.alvavel.engine.BannerAdView;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import ads.preload.AdPreloader;

import ora.lib.alvavel.model.RecycleBinPhoto;
import ora.lib.alvavel.ui.presenter.PhotoRecycleBinPresenter;

/**
 * Runnable whose job depends on id. With id 0, target must be a PhotoRecycleBinPresenter, and
 * the task loads recycle-bin photos grouped by days left. Any other id needs an AdPreloader and
 * starts its load.
 */
public final class RecycleBinLoadTask implements Runnable {

    public final int id;
    public final Object target;

    public RecycleBinLoadTask(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (id) {
            case 0:
                PhotoRecycleBinPresenter photoRecycleBinPresenter = (PhotoRecycleBinPresenter) this.target;
                BannerAdView loader = photoRecycleBinPresenter.loader;
                long currentTimeMillis = System.currentTimeMillis();
                SparseArray<List<RecycleBinPhoto>> sparseArray = new SparseArray<>();
                RecycleBinDao dao = loader.dao;
                List<RecycleBinPhoto> allPhotos = new ArrayList<>();
                long now = System.currentTimeMillis();
                SQLiteDatabase readableDatabase = dao.helper.getReadableDatabase();
                // photos deleted within the last 7 days
                String[] selectionArgs = new String[]{String.valueOf(now - 7 * 86400000L), String.valueOf(now)};
                // Try-with-resources closes the cursor even if reading a row throws; a null or
                // empty cursor leaves the list empty, and an empty result is still posted.
                try (Cursor cursor = readableDatabase.query("photo_recycle_bin", null,
                        "deleted_time >= ? AND deleted_time < ?", selectionArgs, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            allPhotos.add(RecycleBinDao.fromCursor(cursor));
                        } while (cursor.moveToNext());
                    }
                }
                int size = allPhotos.size();
                for (int i = 0; i < size; i++) {
                    // Elapsed days truncate toward zero: a photo deleted 2.5 days ago gives 2, so
                    // 5 days left; one deleted 6.9 days ago gives 6, so 1 day left.
                    RecycleBinPhoto recycleBinPhoto = allPhotos.get(i);
                    // days left before the photo leaves the recycle bin
                    int daysLeft = 7 - ((int) ((currentTimeMillis - recycleBinPhoto.deletedTime) / 86400000L));
                    // Photos with zero or negative days left are dropped rather than grouped.
                    if (daysLeft > 0) {
                        List<RecycleBinPhoto> list = sparseArray.get(daysLeft);
                        if (list == null) {
                            list = new ArrayList<>();
                            sparseArray.put(daysLeft, list);
                        }
                        list.add(recycleBinPhoto);
                    }
                }
                ArrayList<RecycleBinPhotoGroup> arrayList = new ArrayList<>();
                // Walking keys 1 to 7 instead of iterating the SparseArray fixes the output order
                // and skips empty buckets.
                for (int daysLeft = 1; daysLeft <= 7; daysLeft++) {
                    List<RecycleBinPhoto> photos = sparseArray.get(daysLeft);
                    if (!ColorUtils.isNullOrEmpty(photos)) {
                        arrayList.add(new RecycleBinPhotoGroup(daysLeft, photos));
                    }
                }
                // The result goes through mainHandler, so the presenter receives it on that
                // handler's thread rather than this one.
                photoRecycleBinPresenter.mainHandler.post(new MainThreadTask(2, photoRecycleBinPresenter, arrayList));
                return;
            default:
                ((AdPreloader) this.target).startLoad();
                return;
        }

    }
}
