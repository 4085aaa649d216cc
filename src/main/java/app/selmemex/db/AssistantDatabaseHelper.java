/*
 * Passes a context and a BaseDatabaseHelper to DatabaseHolder, adding no behaviour of its own.
 */
package app.selmemex.db;

import android.content.Context;

import app.db.DatabaseHolder;

import database.BaseDatabaseHelper;

public final class AssistantDatabaseHelper extends DatabaseHolder {
    public AssistantDatabaseHelper(Context context, BaseDatabaseHelper databaseHelper) {
        super(context, databaseHelper);
    }
}
