package app.browserdata;

import android.content.Context;

import app.browser.db.BrowserDbHelper;

/** Hands out the secure browser's database helper. */
public final class DatabaseProvider {
    private DatabaseProvider() {
    }

    public static BrowserDbHelper getDatabase(Context context) {
        return BrowserDbHelper.getInstance(context);
    }
}
