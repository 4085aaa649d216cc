package sqlite;

import android.content.Context;

import database.BaseDatabaseHelper;

/** The app's table-registering SQLite helper, {@link BaseDatabaseHelper}, under this name. */
public abstract class DatabaseOpenHelper extends BaseDatabaseHelper {
    public DatabaseOpenHelper(Context context, String name, int version) {
        super(context, name, version);
    }

    /** Creates and upgrades one table. */
    public abstract static class TableCallback extends BaseDatabaseHelper.TableCallback {
    }
}
