package app.oblebex.data;

import android.content.Context;

import app.browser.db.BrowserDbHelper;
import app.db.DatabaseHolder;

/** The secure browser's database as one web tab writes to it (its visit history). */
public final class TabDataStore extends DatabaseHolder {
    public TabDataStore(Context context) {
        super(context, BrowserDbHelper.getInstance(context));
    }
}
