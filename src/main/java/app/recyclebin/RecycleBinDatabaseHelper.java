/*
 * Keeps one process-wide helper for similar_photos.db at version 2. Its only registered table
 * schema is the recycle bin table.
 */
package app.recyclebin;

import android.content.Context;

import database.BaseDatabaseHelper;

public final class RecycleBinDatabaseHelper extends BaseDatabaseHelper {

    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * helper to other threads.
     */
    public static volatile RecycleBinDatabaseHelper instance;

    /** The one helper of the similar photos recycle bin database. */
    public static RecycleBinDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (RecycleBinDatabaseHelper.class) {
                if (instance == null) {
                    // Uses the application context, so the singleton does not keep the caller's
                    // own context. Calls after the first one ignore their argument.
                    instance = new RecycleBinDatabaseHelper(context.getApplicationContext(), "similar_photos.db", 2);
                }
            }
        }
        return instance;
    }

    public RecycleBinDatabaseHelper(Context context, String dbName, int version) {
        super(context, dbName, version);
    }

    @Override
    public void registerMigrations() {
        addTable(new RecycleBinSchema());
    }
}
