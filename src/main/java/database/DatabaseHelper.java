package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * A {@link BaseDatabaseHelper} whose tables may be given as migrations: each creates its table
 * on a fresh install and migrates it from an older version.
 */
public abstract class DatabaseHelper extends BaseDatabaseHelper {
    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, version);
    }

    public final void addMigration(Migration migration) {
        addTable(migration);
    }

    /** One table, created by {@link #create} and brought up from {@code oldVersion} by {@link #migrate}. */
    public abstract static class Migration extends TableCallback {
        public abstract void create(SQLiteDatabase db);

        public abstract void migrate(SQLiteDatabase db, int oldVersion);

        @Override
        public void onCreate(SQLiteDatabase db) {
            create(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion) {
            migrate(db, oldVersion);
        }
    }
}
