package app.alvavel.engine;

import android.content.Context;

import java.io.File;

import app.core.ThLogger;
import app.recyclebin.RecycleBinDao;
import app.recyclebin.RecycleBinDatabaseHelper;
import ora.lib.alvavel.model.RecycleBinPhoto;
import util.FileSizeFormatter;

/**
 * The similar photos recycle bin: recycled photos live in the app's recycle bin folder under
 * their uuid, and the photo_recycle_bin table keeps where each came from. Tasks that move files
 * in or out hold this object's lock while they do.
 */
public final class BannerAdView {
    public static final ThLogger LOGGER = new ThLogger(BannerAdView.class.getSimpleName());

    public final Context context;
    public final RecycleBinDao dao;

    public BannerAdView(Context context) {
        this.context = context.getApplicationContext();
        this.dao = new RecycleBinDao(this.context, RecycleBinDatabaseHelper.getInstance(this.context));
    }

    /** Deletes a recycled photo's file for good, and its record. */
    public synchronized boolean deletePhoto(RecycleBinPhoto photo) {
        File file = new File(FileSizeFormatter.getRecycleBinDirectory(context), photo.fileName);
        if (file.exists() && !file.delete()) {
            LOGGER.error("Fail to delete recycled photo, path: " + file.getAbsolutePath(), null);
            return false;
        }
        return deleteRecord(photo);
    }

    /** Removes a photo's record from the recycle bin table. */
    public synchronized boolean deleteRecord(RecycleBinPhoto photo) {
        int count = dao.helper.getWritableDatabase().delete("photo_recycle_bin", "_id = ?",
                new String[]{String.valueOf(photo.photoId)});
        return count > 0;
    }
}
