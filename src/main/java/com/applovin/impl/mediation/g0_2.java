package com.applovin.impl.mediation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.oblebex.task.NotifyBookmarkTask;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

/**
 * Background step of a web tab's presenter, chosen by kind. Kind 2 bookmarks a page (url, title):
 * a new bookmark row, or a fresh title and visit time for one that exists; then the tab shows the
 * page as bookmarked.
 */
public final class g0_2 implements Runnable {
    public final Object target;
    public final String url;
    public final String title;
    public final int kind;

    public g0_2(Object target, String url, String title, int kind) {
        this.target = target;
        this.url = url;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public void run() {
        WebBrowserTabPresenter presenter = (WebBrowserTabPresenter) target;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        long now = System.currentTimeMillis();
        SQLiteDatabase db = presenter.tabStore.dbHelper.helper.getWritableDatabase();
        ContentValues update = new ContentValues();
        update.put("title", title);
        update.put("last_visit_time_utc", now);
        if (db.update("web_url", update, "url = ?", new String[]{url}) <= 0) {
            ContentValues values = new ContentValues();
            values.put("url", url);
            values.put("title", title);
            values.put("create_time_utc", now);
            values.put("last_visit_time_utc", now);
            if (db.insert("web_url", null, values) < 0) {
                WebBrowserTabPresenter.logger.error("Fail to add bookmark, url: " + url, null);
                return;
            }
        }
        presenter.mainHandler.post(new NotifyBookmarkTask(presenter, true));
    }
}
