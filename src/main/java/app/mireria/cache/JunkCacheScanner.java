package app.mireria.cache;

import android.content.Context;

import app.db.AppNameDao;

/** The store of package names and their app names that the junk cleaner shows. */
public final class JunkCacheScanner {
    public final Context context;
    public final AppNameDao appNameDao;

    public JunkCacheScanner(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appNameDao = new AppNameDao(this.context);
    }
}
