/*
 * Scans the media store's images and keeps those whose file exists and whose EXIF holds a GPS
 * position. For each one it builds a PhotoItem with id, path, title, size, dimensions, time taken
 * and coordinates. getPhotos() reads every row on the calling thread and opens each file's EXIF in
 * turn. Missing columns get fallbacks rather than dropping the row, and a query failure returns
 * the photos gathered so far.
 */
package photoprivacybusiness;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.util.ArrayList;

import photoprivacymodel.PhotoItem;
import photoutil.PhotoPrivacyHelper;

/**
 * Finds the photos of the media store whose EXIF data holds a location (GPS latitude and
 * longitude). One shared instance, made from the first screen's context.
 */
public final class GarveVelManager {
    public static volatile GarveVelManager instance;

    public final Context context;

    public GarveVelManager(Context context) {
        // Keeps the application context when there is one, so the shared instance does not hold a
        // screen.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Every existing photo with a location, in the media store's order (newest first). */
    public ArrayList<PhotoItem> getPhotos() {
        ArrayList<PhotoItem> photos = new ArrayList<>();
        String[] projection = {"_id", "_data", "title", "_size", "width", "height", "datetaken", "date_added"};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, "datetaken DESC, _id DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return photos;
            }
            int idIndex = cursor.getColumnIndex("_id");
            int pathIndex = cursor.getColumnIndex("_data");
            int titleIndex = cursor.getColumnIndex("title");
            int sizeIndex = cursor.getColumnIndex("_size");
            int widthIndex = cursor.getColumnIndex("width");
            int heightIndex = cursor.getColumnIndex("height");
            int takenIndex = cursor.getColumnIndex("datetaken");
            int addedIndex = cursor.getColumnIndex("date_added");
            // Without the id or path columns no item can be built, so the result is empty.
            if (idIndex < 0 || pathIndex < 0) {
                return photos;
            }
            do {
                String path = cursor.getString(pathIndex);
                // Rows whose file is gone, or is not a regular file, are skipped.
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                double[] latLong = readLatLong(path);
                if (latLong == null) {
                    continue;
                }
                long dateTaken = takenIndex < 0 ? 0 : cursor.getLong(takenIndex);
                // The time falls back in order: datetaken in milliseconds, else date_added in
                // seconds times 1000 (e.g. 2 gives 2000), else the file's modified time.
                if (dateTaken <= 0 && addedIndex >= 0) {
                    // date_added is in seconds.
                    dateTaken = cursor.getLong(addedIndex) * 1000L;
                }
                if (dateTaken <= 0) {
                    dateTaken = new File(path).lastModified();
                }
                String title = titleIndex < 0 ? null : cursor.getString(titleIndex);
                // A missing title uses the file name, a missing size the file length, and a
                // missing width or height 0.
                photos.add(new PhotoItem(cursor.getLong(idIndex), path, title != null ? title : new File(path).getName(),
                        sizeIndex < 0 ? new File(path).length() : cursor.getLong(sizeIndex),
                        widthIndex < 0 ? 0 : cursor.getInt(widthIndex), heightIndex < 0 ? 0 : cursor.getInt(heightIndex),
                        dateTaken, latLong[0], latLong[1]));
            } while (cursor.moveToNext());
        } catch (RuntimeException e) {
            // The list built before the failure is still returned.
            PhotoPrivacyHelper.logger.error("Fail to query photos", e);
        }
        return photos;
    }

    /** The photo's GPS latitude and longitude, or null when it has none or cannot be read. */
    public static double[] readLatLong(String path) {
        try {
            return new ExifInterface(path).getLatLong();
        } catch (Exception e) {
            return null;
        }
    }
}
