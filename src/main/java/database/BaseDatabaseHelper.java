package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A SQLite helper made of tables: a subclass adds its tables when it is built (in whichever of
 * registerTables, registerMigrations or addMigrations it overrides), and create / upgrade run
 * every table's own steps in the order added.
 */
public abstract class BaseDatabaseHelper extends SQLiteOpenHelper {
    private final List<TableCallback> tables = new ArrayList<>();

    public BaseDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        registerTables();
        registerMigrations();
        addMigrations();
    }

    public void registerTables() {
    }

    public void registerMigrations() {
    }

    public void addMigrations() {
    }

    public final void addTable(TableCallback table) {
        tables.add(table);
    }

    public final void addTableCallback(TableCallback table) {
        tables.add(table);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (TableCallback table : tables) {
            table.onCreate(db);
        }
    }

    /** Each table upgrades itself from the old version. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (TableCallback table : tables) {
            table.onUpgrade(db, oldVersion);
        }
    }

    /** One table: how to create it, and how to bring it up from an older version. */
    public abstract static class TableCallback {
        public abstract void onCreate(SQLiteDatabase db);

        public abstract void onUpgrade(SQLiteDatabase db, int oldVersion);
    }

    public abstract static class TableSchema extends TableCallback {
    }
}
