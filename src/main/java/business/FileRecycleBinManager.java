/*
 * Tracks files moved into a recycle bin folder, one row per file in a SQLite table keyed by a
 * unique uuid. The manager wraps the shared Database instance in a DatabaseHolder and gives that
 * holder to a Dao. Listing reads the rows newest first through RecycledFileCursor and takes each
 * size from the bin file named by its uuid. Deleting removes the bin file first and drops the row
 * through the Dao only after that.
 */
package business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;

import app.core.ThLogger;
import app.db.DatabaseHolder;
import cleaner.RecycleBinPaths;
import data.RecycledFileCursor;
import database.BaseDatabaseHelper;
import ora.lib.whatsappcleaner.model.RecycledFile;

/**
 * The WhatsApp cleaner's recycle bin: the files lie in {@link RecycleBinPaths#getRecycleBinDir},
 * one record per file in the file_recycle_bin table (original path, uuid, type, time deleted).
 * Moves in and out lock this object (see the tasks).
 */
public final class FileRecycleBinManager {
    public static final ThLogger LOG = new ThLogger(FileRecycleBinManager.class.getSimpleName());
    public static final String TABLE = "file_recycle_bin";

    public final Context context;
    public final DatabaseHolder databaseHolder;
    public final Dao dao;

    public FileRecycleBinManager(Context context) {
        // Prefers the application context, so neither the manager nor the shared database holds on
        // to the caller's screen; falls back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.databaseHolder = new DatabaseHolder(this.context, Database.getInstance(this.context));
        this.dao = new Dao(databaseHolder);
    }

    /** Every entry, newest first, each with the size of its bin file. */
    public ArrayList<RecycledFile> getRecycledFiles() {
        ArrayList<RecycledFile> files = new ArrayList<>();
        Cursor cursor = databaseHolder.helper.getReadableDatabase()
                .query(TABLE, null, null, null, null, null, "deleted_time DESC");
        // try-with-resources closes the cursor wrapper even when reading a row throws.
        try (RecycledFileCursor recycledFileCursor = new RecycledFileCursor(cursor)) {
            while (recycledFileCursor.moveToNext()) {
                RecycledFile file = recycledFileCursor.getRecycledFile();
                // Size comes from the file on disk, not the record; a bin file that is gone gives
                // 0 through File.length.
                file.size = RecycleBinPaths.getRecycledFile(context, file.uuid).length();
                files.add(file);
            }
        }
        return files;
    }

    /** Deletes the entry's bin file for good and drops its record; false if the file stays. */
    public synchronized boolean deleteRecycledFile(RecycledFile file) {
        File binFile = RecycleBinPaths.getRecycledFile(context, file.uuid);
        // A bin file that is already missing counts as deleted and its record is still dropped.
        // Only a file that exists but cannot be deleted keeps its record and returns false.
        if (binFile.exists() && !binFile.delete()) {
            LOG.error("Fail to delete recycled file, " + binFile.getAbsolutePath(), null);
            return false;
        }
        removeRecord(file);
        return true;
    }

    /** Same as {@link #deleteRecycledFile}. */
    public boolean deleteFile(RecycledFile file) {
        return deleteRecycledFile(file);
    }

    public void removeRecord(RecycledFile file) {
        dao.delete(file);
    }

    /** The table's rows. */
    public static final class Dao {
        public final DatabaseHolder holder;

        public Dao(DatabaseHolder holder) {
            this.holder = holder;
        }

        /** Stores the entry and returns its row id (-1 on failure). */
        public long insert(RecycledFile file) {
            ContentValues values = new ContentValues();
            values.put("type", file.type);
            values.put("source_path", file.path);
            values.put("uuid", file.uuid);
            values.put("deleted_time", file.deletedTime);
            long id = holder.helper.getWritableDatabase().insert(TABLE, null, values);
            // SQLite returns -1 on failure, for example a second row with the same uuid.
            // AUTOINCREMENT ids start at 1, so only a real row id is copied into the entry.
            if (id > 0) {
                file.id = id;
            }
            return id;
        }

        public int delete(RecycledFile file) {
            // Matches on uuid rather than _id, so an entry whose id was never set still finds its
            // row. uuid is UNIQUE, so at most one row goes.
            return holder.helper.getWritableDatabase().delete(TABLE, "uuid = ?", new String[]{file.uuid});
        }
    }

    /** The bin's database file. */
    public static final class Database extends BaseDatabaseHelper {
        private static volatile Database instance;

        private Database(Context context) {
            super(context, "file_recycle_bin.db", 1);
        }

        public static Database getInstance(Context context) {
            // Double-checked locking on a volatile field, so threads racing on the first call
            // build only one instance.
            if (instance == null) {
                synchronized (Database.class) {
                    if (instance == null) {
                        instance = new Database(context.getApplicationContext() != null
                                ? context.getApplicationContext() : context);
                    }
                }
            }
            return instance;
        }

        @Override
        public void registerTables() {
            addTable(new BaseDatabaseHelper.TableCallback() {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    // The UNIQUE uuid links each row to exactly one bin file name; IF NOT EXISTS
                    // keeps an existing table intact.
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                            + "type INTEGER NOT NULL DEFAULT 0, "
                            + "source_path TEXT NOT NULL, "
                            + "uuid TEXT NOT NULL UNIQUE, "
                            + "deleted_time INTEGER NOT NULL DEFAULT 0)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion) {
                }
            });
        }
    }
}
