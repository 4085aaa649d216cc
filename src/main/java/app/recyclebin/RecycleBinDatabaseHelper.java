package app.recyclebin;

import android.content.Context;

import database.BaseDatabaseHelper;

public final class RecycleBinDatabaseHelper extends BaseDatabaseHelper {

    /**
     * Volatile so other threads see a fully built instance once it is assigned.
     */
    public static volatile RecycleBinDatabaseHelper instance;

    public RecycleBinDatabaseHelper(Context context, String dbName, int version) {
        super(context, dbName, version);
    }

    @Override
    public void registerMigrations() {
        // Adds the table whose create and upgrade steps this helper runs.
        addTable(new RecycleBinSchema());
    }
}
