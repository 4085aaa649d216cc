package testsupport;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** The device's media store in the photo tests: lists the photos a test put in shared storage, under the columns it names. */
public class FakeMediaProvider extends ContentProvider {
    public static String[] columns = new String[0];
    public static String[][] rows = new String[0][];
    public static String type = "image/png";

    /** Writes a 64x64 PNG photo taken at that time into dir; returns its row for listPhotos. */
    public static String[] photo(File dir, long id, String name, long takenMillis) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                bitmap.setPixel(x, y, Color.rgb(x * 4, y * 4, (x + y) * 2));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new String[] {String.valueOf(id), name, String.valueOf(takenMillis / 1000), String.valueOf(takenMillis),
                "64", "64", file.getAbsolutePath(), String.valueOf(file.length())};
    }

    /** The media store lists these photos (rows of photo()) to the photo features. */
    public static void listPhotos(String[]... photos) {
        columns = new String[] {"_id", "_display_name", "date_added", "datetaken", "width", "height", "_data", "_size"};
        type = "image/png";
        rows = photos;
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(columns);
        for (String[] row : rows) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
