/*
 * Base for DAOs, holding the database helper and an application context.
 */
package app.db;

import android.content.Context;

import database.BaseDatabaseHelper;

public class DatabaseHolder {
    public final BaseDatabaseHelper helper;
    public final Context appContext;

    public DatabaseHolder(Context context, BaseDatabaseHelper helper) {
        // Keeping the application context avoids holding a reference to a short-lived context such
        // as an Activity.
        appContext = context.getApplicationContext();
        this.helper = helper;
    }
}
