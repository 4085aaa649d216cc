/*
 * Looks up bookmark rows in the web_url table by exact URL and turns a cursor row into a
 * BookmarkInfo, reading through the helper it inherits from DatabaseHolder.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseHolder;

import ora.lib.oblebex.model.BookmarkInfo;

import sqlite.DatabaseOpenHelper;

// 继承 DatabaseHolder
public final class BookmarkDao extends DatabaseHolder {

    /**
     * Returns the first row whose url equals currentUrl, or null when the argument is null or
     * nothing matches; no ordering is given, so with duplicate URLs the row returned is whichever
     * one SQLite yields first.
     */
    public BookmarkInfo findByUrl(String currentUrl) {
        if (currentUrl == null) {
            return null;
        }

        // 获取 sql db
		// DatabaseHolder -> helper
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();

        Cursor cursor = null;

        try {
            // Web URL table
            cursor = readableDatabase.query(
                    "web_url",
                    new String[]{"_id", "url", "title", "create_time_utc", "last_visit_time_utc"},
                    "url = ?",
                    new String[]{currentUrl},
                    null,
                    null,
                    null);

            if (cursor.moveToFirst()) {
                return readBookmark(cursor);
            } else {
                return null;
            }
        } finally {
            // Runs on both returns and when reading throws, so the cursor is closed on every exit
            // once the query has produced one.
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Reads columns by name, so the cursor must carry all five columns that findByUrl projects;
     * getColumnIndexOrThrow throws IllegalArgumentException if one is absent.
     */
    public static BookmarkInfo readBookmark(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        long time = cursor.getLong(cursor.getColumnIndexOrThrow("create_time_utc"));
        long visitTime = cursor.getLong(cursor.getColumnIndexOrThrow("last_visit_time_utc"));
        return new BookmarkInfo(id, time, visitTime, title, url);
    }

	// 继承 DatabaseHolder 的构造函数
    public BookmarkDao(Context context, DatabaseOpenHelper openHelper) {
        super(context, openHelper);
    }
}
