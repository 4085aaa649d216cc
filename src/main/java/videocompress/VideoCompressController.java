/*
 * Holds the application context and a record store built on one process-wide database helper for
 * video_compressed_record.db.
 */
package videocompress;

import android.content.Context;

import app.core.ThLogger;

import database.BookmarkDao;

import database.WebDatabaseHelper;

public final class VideoCompressController {
    public static final ThLogger logger = new ThLogger("VideoCompressController");
    public final Context context;
    public final BookmarkDao recordStore;

    public VideoCompressController(Context context) {
        this.context = context;
        // Lazily create the shared database helper
        if (WebDatabaseHelper.instance == null) {
            // Locking and checking again keeps two threads from each creating a helper; only the
            // first call's context, file name and version are used.
            synchronized (WebDatabaseHelper.class) {
                if (WebDatabaseHelper.instance == null) {
                    WebDatabaseHelper.instance = new WebDatabaseHelper(context, "video_compressed_record.db", 1);
                }
            }
        }
        WebDatabaseHelper helper = WebDatabaseHelper.instance;
        this.recordStore = new BookmarkDao(context, helper);
    }
}
