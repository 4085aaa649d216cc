/*
 * Reads and writes rows of the photo_recycle_bin table. fromCursor turns the cursor's current row
 * into a RecycleBinPhoto. insertPhoto writes one photo through the helper's writable database. The
 * column names used here must match those created by RecycleBinSchema.
 */
package app.recyclebin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseHolder;

import database.BaseDatabaseHelper;

import ora.lib.alvavel.model.RecycleBinPhoto;

public final class RecycleBinDao extends DatabaseHolder {

    public RecycleBinDao(Context context, BaseDatabaseHelper helper) {
        super(context, helper);
    }

    /**
     * Reads only the row the cursor is on now, so the caller must move the cursor. The constructor
     * arguments go in this order: id, source path, uuid, deleted time, width, height, size, date
     * taken.
     */
    public static RecycleBinPhoto fromCursor(Cursor cursor) {
        int idColumn = cursor.getColumnIndex("_id");
        int sourcePathColumn = cursor.getColumnIndex("source_path");
        int uuidColumn = cursor.getColumnIndex("uuid");
        int deleteTimeColumn = cursor.getColumnIndex("deleted_time");
        int widthColumn = cursor.getColumnIndex("width");
        int heightColumn = cursor.getColumnIndex("height");
        int sizeColumn = cursor.getColumnIndex("size");
        int dateTakenColumn = cursor.getColumnIndex("date_taken");

        return new RecycleBinPhoto(
                cursor.getLong(idColumn),
                cursor.getString(sourcePathColumn),
                cursor.getString(uuidColumn),
                cursor.getLong(deleteTimeColumn),
                cursor.getInt(widthColumn),
                cursor.getInt(heightColumn),
                cursor.getLong(sizeColumn),
                cursor.getLong(dateTakenColumn)
        );
    }

    /**
     * Maps path to source_path, fileName to uuid and modifiedTime to date_taken. _id is left out
     * so AUTOINCREMENT assigns it.
     */
    public long insertPhoto(RecycleBinPhoto photo) {
        ContentValues values = new ContentValues();
        values.put("source_path", photo.path);
        values.put("uuid", photo.fileName);
        values.put("deleted_time", photo.deletedTime);
        values.put("width", photo.width);
        values.put("height", photo.height);
        values.put("size", photo.size);
        values.put("date_taken", photo.modifiedTime);
        SQLiteDatabase database = helper.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id, or -1 on error. One such error is a
        // repeated source_path or uuid, since both columns are UNIQUE.
        return database.insert("photo_recycle_bin", null, values);
    }
}
