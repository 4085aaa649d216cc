package app.browserdata;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.browser.db.BrowserDbHelper;
import app.db.DatabaseHolder;

/** The "browser_history" table of the secure browser's database. */
public final class HistoryStore extends DatabaseHolder {
    /** The same helper as {@link #helper}. */
    public final SQLiteOpenHelper dbHelper;

    public HistoryStore(Context context) {
        super(context, BrowserDbHelper.getInstance(context));
        this.dbHelper = helper;
    }
}
