package app.browser.db;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

/** Access to the browser's database (its tab table), for the tab controller. */
public final class BrowserUrlEditor {
    public final Context appContext;
    public final SQLiteOpenHelper openHelper;

    public BrowserUrlEditor(Context context, SQLiteOpenHelper openHelper) {
        this.appContext = context.getApplicationContext();
        this.openHelper = openHelper;
    }
}
