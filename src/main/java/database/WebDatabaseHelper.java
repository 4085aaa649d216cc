/*
 * Database helper whose registerTables adds the single video record table callback; the volatile
 * instance field makes a value written to it visible to other threads.
 */
package database;

import android.content.Context;

import sqlite.DatabaseOpenHelper;

public final class WebDatabaseHelper extends DatabaseOpenHelper {

    @Override // sqlite.DatabaseOpenHelper
    public final void registerTables() {
        addTable(new VideoRecordSchemaCallback());
    }

    public static volatile WebDatabaseHelper instance;

    public WebDatabaseHelper(Context context, String name, int version) {
        super(context, name, version);
    }
}
