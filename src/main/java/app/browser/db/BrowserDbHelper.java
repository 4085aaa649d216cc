/*
 * Registers each browser table's create statement with the shared open helper, which runs them
 * when the database is first made. getInstance hands out one lazily built helper over the
 * application context. At version 1 there is nothing to migrate, so each table's upgrade step does
 * nothing.
 */
package app.browser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import sqlite.DatabaseOpenHelper;

/**
 * The secure browser's database: open tabs ("tab"), bookmarks ("web_url"), visited pages
 * ("browser_history", one row per url) and the hosts shown in desktop or mobile mode
 * ("desktop_mode", "non_desktop_mode"). One instance per process.
 */
public final class BrowserDbHelper extends DatabaseOpenHelper {
    public static final String DB_NAME = "secure_browser.db";
    public static final int DB_VERSION = 1;

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built helper to other threads.
     */
    public static volatile BrowserDbHelper instance;

    /**
     * The application context is passed on so that the shared helper does not keep an activity
     * alive.
     */
    public BrowserDbHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, DB_VERSION);
    }

    public static BrowserDbHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BrowserDbHelper.class) {
                if (instance == null) {
                    instance = new BrowserDbHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void registerTables() {
        // IF NOT EXISTS lets a statement run without failing on a database that already holds the
        // table.
        addTable(new Table("CREATE TABLE IF NOT EXISTS `tab` ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title TEXT, "
                + "url TEXT, "
                + "opener_tab_id INTEGER NOT NULL DEFAULT 0)"));
        // The UNIQUE url keeps one bookmark per address; the time columns default to 0 when no
        // value is given.
        addTable(new Table("CREATE TABLE IF NOT EXISTS `web_url` ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "url TEXT NOT NULL UNIQUE, "
                + "title TEXT, "
                + "create_time_utc INTEGER NOT NULL DEFAULT 0, "
                + "last_visit_time_utc INTEGER NOT NULL DEFAULT 0)"));
        addTable(new Table("CREATE TABLE IF NOT EXISTS `browser_history` ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "url TEXT NOT NULL UNIQUE, "
                + "title TEXT, "
                + "last_visit_time_utc INTEGER NOT NULL DEFAULT 0)"));
        addTable(new Table("CREATE TABLE IF NOT EXISTS `desktop_mode` ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "host TEXT NOT NULL)"));
        addTable(new Table("CREATE TABLE IF NOT EXISTS `non_desktop_mode` ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "host TEXT NOT NULL)"));
    }

    /** One table made by one CREATE statement; there are no upgrades yet. */
    static final class Table extends DatabaseOpenHelper.TableCallback {
        final String createSql;

        Table(String createSql) {
            this.createSql = createSql;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(createSql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion) {
        }
    }
}
