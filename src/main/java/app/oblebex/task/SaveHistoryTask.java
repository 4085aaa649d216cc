/*
 * Records a page visit. It writes the url, an optional title and the current time into
 * browser_history. If the url is also saved in web_url, it updates that row's last visit time as
 * well. Both writes run on the calling thread.
 */
package app.oblebex.task;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.browser.DelayedUrlRemover;
import app.db.DatabaseHolder;
import ora.lib.oblebex.model.BookmarkInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

public final class SaveHistoryTask implements Runnable {

    public final WebBrowserTabPresenter presenter;
    public final String url;
    public final String title;

    public SaveHistoryTask(WebBrowserTabPresenter presenter, String url, String title) {
        this.presenter = presenter;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void run() {
        WebBrowserTabPresenter presenter = this.presenter;
        DatabaseHolder dataStore = presenter.dataStore;
        ContentValues values = new ContentValues();
        values.put("url", url);
        // A null or empty title is left out of the values, so no title column is written.
        if (!TextUtils.isEmpty(title)) {
            values.put("title", title);
        }
        values.put("last_visit_time_utc", Long.valueOf(System.currentTimeMillis()));
        // replace returns -1 on failure; the failure is only logged, and the bookmark update below
        // still runs.
        if (dataStore.helper.getWritableDatabase().replace("browser_history", null, values) <= 0L) {
            WebBrowserTabPresenter.logger.error("Fail to save history, url: " + url, null);
        }
        BookmarkInfo bookmarkInfo = presenter.tabStore.dbHelper.findByUrl(url);
        if (bookmarkInfo != null) {
            DelayedUrlRemover tabStore = presenter.tabStore;
            String[] whereArgs = new String[1];
            long bookmarkId = bookmarkInfo.id;
            // A second clock read, so this time can be a few milliseconds later than the history
            // row's; the update's row count is not checked.
            long currentTimeMillis = System.currentTimeMillis();
            DatabaseHolder databaseHolder = tabStore.dbHelper;
            ContentValues visitValues = new ContentValues();
            visitValues.put("last_visit_time_utc", Long.valueOf(currentTimeMillis));
            SQLiteDatabase writableDatabase = databaseHolder.helper.getWritableDatabase();
            whereArgs[0] = String.valueOf(bookmarkId);
            writableDatabase.update("web_url", visitValues, "_id=?", whereArgs);
        }
    }
}
