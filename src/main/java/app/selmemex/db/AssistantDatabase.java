/*
 * SQLite helper whose table setup is registered in addMigrations as AssistantDatabaseCallback; the
 * static volatile field holds a shared instance.
 */
package app.selmemex.db;

import android.content.Context;

import database.BaseDatabaseHelper;

public final class AssistantDatabase extends BaseDatabaseHelper {
    public static volatile AssistantDatabase instance;

    public AssistantDatabase(Context context, String name, int version) {
        super(context, name, version);
    }

    @Override
    public final void addMigrations() {
        addTableCallback(new AssistantDatabaseCallback());
    }
}
