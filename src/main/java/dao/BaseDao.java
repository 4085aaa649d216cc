/*
 * Passes the context and helper up to DatabaseHolder and also keeps the helper in its own public
 * field.
 */
package dao;

import android.content.Context;

import app.db.DatabaseHolder;
import database.DatabaseHelper;

/** A data-access object over one {@link DatabaseHelper}. */
public class BaseDao extends DatabaseHolder {
    public final DatabaseHelper helper;

    public BaseDao(Context context, DatabaseHelper helper) {
        super(context, helper);
        this.helper = helper;
    }
}
