package app.antivirus.db;

import android.content.Context;

import app.db.DatabaseHolder;
import database.BaseDatabaseHelper;

/** Access to the antivirus_ignore_app table of the antivirus database. */
public final class IgnoreAppDao extends DatabaseHolder {
    public final BaseDatabaseHelper dbHelper;

    public IgnoreAppDao(Context context, BaseDatabaseHelper helper) {
        super(context, helper);
        this.dbHelper = helper;
    }
}
