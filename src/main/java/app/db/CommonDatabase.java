/*
 * SQLite helper for common.db that registers the package_to_name table from
 * CommonDatabaseCallback.
 */
package app.db;

import android.content.Context;

import database.BaseDatabaseHelper;

public final class CommonDatabase extends BaseDatabaseHelper {
    /**
     * Shared instance, set lazily by AppNameDao under the class lock.
     */
    public static CommonDatabase instance;

    public CommonDatabase(Context context, String name, int version) {
        super(context, name, version);
    }

    @Override
    public final void registerTables() {
        addTable(new CommonDatabaseCallback());
    }
}
