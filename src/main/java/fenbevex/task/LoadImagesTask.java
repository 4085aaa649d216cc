/*
 * Queries every image in MediaStore's external collection and builds an AlbumPhoto for each row,
 * taking its deleted and selected state from the SelectionStore. The photos are grouped into
 * PhotoAlbum objects keyed by the month and year of their taken time, and the month groups are
 * passed to AlbumGroupCollector with the album manager. Whatever albumManager.albums then holds is
 * posted to the presenter's main handler no sooner than one second after startTime.
 */
package fenbevex.task;

import android.database.Cursor;
import android.provider.MediaStore;

import com.ironsource.lk_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

import ora.lib.fenbevex.ui.presenter.FenbeVexMainPresenter;

import fenbevex.business.AlbumGroupCollector;
import albums.AlbumManager;
import fenbevex.db.SelectionStore;
import fenbevex.model.AlbumPhoto;
import fenbevex.model.PhotoAlbum;

public final class LoadImagesTask implements Runnable {
    public final FenbeVexMainPresenter presenter;
    public final long startTime;

    public LoadImagesTask(FenbeVexMainPresenter presenter, long startTime) {
        this.presenter = presenter;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        FenbeVexMainPresenter presenter = this.presenter;
        long startTime = this.startTime;

        // Sets the loading flag at the start; nothing in this task clears it.
        presenter.loading = true;
        AlbumManager albumManager = presenter.albumManager;
        // Replaced with a fresh list before grouping; the result task later receives the list read
        // back from this field after the per-month forEach.
        albumManager.albums = new ArrayList();
        SelectionStore selectionStore = albumManager.selectionStore;
        HashSet selectedIds = selectionStore.getSelectedIds();
        HashSet deletedIds = selectionStore.getDeletedIds();
        String[] projection = {"_id", "_display_name", "date_added", "datetaken", "width", "height", "_data", "_size"};
        // 按月份分组
        HashMap albumsByMonth = new HashMap();
        // The sort compares both columns in seconds, newest first: a datetaken of 1700000000000 ms
        // sorts as 1700000000, and a row with no datetaken sorts by its date_added seconds.
        Cursor cursor = albumManager.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "CASE WHEN datetaken IS NULL OR datetaken = 0 THEN date_added ELSE (datetaken / 1000) END DESC");

        try {
            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndex("_id");
                int nameIndex = cursor.getColumnIndex("_display_name");
                int sizeIndex = cursor.getColumnIndex("_size");
                int dateAddedIndex = cursor.getColumnIndex("date_added");
                int dateTakenIndex = cursor.getColumnIndex("datetaken");
                int dataIndex = cursor.getColumnIndex("_data");
                int widthIndex = cursor.getColumnIndex("width");
                int heightIndex = cursor.getColumnIndex("height");
                // 任一列缺失时不读取图片
                if (idIndex >= 0 && nameIndex >= 0 && dateTakenIndex >= 0 && sizeIndex >= 0
                        && dateAddedIndex >= 0 && dataIndex >= 0 && widthIndex >= 0 && heightIndex >= 0) {
                    do {
                        long id = cursor.getLong(idIndex);
                        long dateAdded = cursor.getLong(dateAddedIndex);
                        long dateTaken = cursor.getLong(dateTakenIndex);
                        long size = cursor.getLong(sizeIndex);
                        int width = cursor.getInt(widthIndex);
                        int height = cursor.getInt(heightIndex);
                        String displayName = cursor.getString(nameIndex);
                        String path = cursor.getString(dataIndex);
                        // A photo that is deleted is never marked selected, even if its id is in
                        // both sets. contains is given a boxed Long, so it matches only Long
                        // entries.
                        boolean deleted = deletedIds.contains(id);
                        boolean selected = !deleted && selectedIds.contains(id);
                        // 没有拍摄时间时使用添加时间 (秒转为毫秒)
                        long takenTime = dateTaken == 0 ? dateAdded * 1000 : dateTaken;
                        AlbumPhoto albumPhoto = new AlbumPhoto(id, displayName, path, takenTime, width, height, size, deleted, selected);
                        albumPhoto.kept = selected;
                        // The key is built with the default locale, so labels such as a month name
                        // plus year follow the device language. Photos keep the query's
                        // newest-first order within each month, but the HashMap keeps no order
                        // between months.
                        String monthKey = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(Long.valueOf(takenTime));
                        if (!albumsByMonth.containsKey(monthKey)) {
                            albumsByMonth.put(monthKey, new PhotoAlbum(monthKey, new ArrayList()));
                        }
                        PhotoAlbum photoAlbum = (PhotoAlbum) albumsByMonth.get(monthKey);
                        if (photoAlbum != null) {
                            photoAlbum.photos.add(albumPhoto);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (!albumsByMonth.isEmpty()) {
            albumsByMonth.forEach(new AlbumGroupCollector(albumManager));
        }
        ArrayList groups = albumManager.albums;
        lk_2 resultTask = new lk_2(2, presenter, groups);
        // 保证回调距开始至少 1 秒
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis <= 1000) {
            presenter.mainHandler.postDelayed(resultTask, 1000 - currentTimeMillis);
        } else {
            presenter.mainHandler.post(resultTask);
        }
    }

}
