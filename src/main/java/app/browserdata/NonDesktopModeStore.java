package app.browserdata;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.browser.db.BrowserDbHelper;
import app.db.DatabaseHolder;

/** The "non_desktop_mode" table (one host a row) of the secure browser's database. */
public final class NonDesktopModeStore extends DatabaseHolder {
    /** The same helper as {@link #helper}, under the names its callers use. */
    public final SQLiteOpenHelper openHelper;
    public final SQLiteOpenHelper dbHelper;

    public NonDesktopModeStore(Context context) {
        super(context, BrowserDbHelper.getInstance(context));
        this.openHelper = helper;
        this.dbHelper = helper;
    }
}
