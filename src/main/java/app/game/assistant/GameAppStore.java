/*
 * Keeps a per-process record of the apps added to the game assistant in the game_assistant_app
 * SQLite table, and answers package-manager questions about apps. getInstance lazily builds one
 * shared store, which in turn lazily opens the shared game_assistant.db database. Only the context
 * passed on the first call is kept. addGame inserts a row stamped with the current time. loadGames
 * reads rows newest first, returns only packages that are still installed and deletes the rows of
 * ones that are gone. isGame and getAppIcon query the PackageManager directly and never touch the
 * database.
 */
package app.game.assistant;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;

import ora.lib.selmemex.model.GameApp;

import app.db.DatabaseHolder;
import app.selmemex.db.AssistantDatabaseHelper;
import app.selmemex.db.AssistantDatabase;

import utils.PackageUtils;

import app.core.ThLogger;
import app.core.CrashReporter;

import logging.LogUtils;

public final class GameAppStore {
    public static final ThLogger logger;
    @SuppressLint({ "StaticFieldLeak" })
    public static volatile GameAppStore instance;
    public final Context context;
    public final AssistantDatabaseHelper dao;
    public final PackageManager packageManager;
    
    public GameAppStore(final Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        // Double-checked lock on the AssistantDatabase class, so stores created on different
        // threads share one database object.
        if (AssistantDatabase.instance == null) {
            synchronized (AssistantDatabase.class) {
                if (AssistantDatabase.instance == null) {
                    AssistantDatabase.instance = new AssistantDatabase(context, "game_assistant.db", 1);
                }
            }
        }
        final AssistantDatabase helper = AssistantDatabase.instance;
        this.dao = new AssistantDatabaseHelper(context, helper);
    }
    
    /**
     * Returns the single store; the context argument is used only when no store exists yet, and
     * later calls ignore it.
     */
    public static GameAppStore getInstance(final Context context) {
        if (GameAppStore.instance == null) {
            synchronized (GameAppStore.class) {
                if (GameAppStore.instance == null) {
                    GameAppStore.instance = new GameAppStore(context);
                }
            }
        }
        return GameAppStore.instance;
    }
    
    /**
     * Inserts one row for the game; SQLiteDatabase.insert returns -1 on failure, which makes the
     * result false. is_new is stored as 1 or 0 from isChecked, and timestamp is the insert time in
     * milliseconds that loadGames sorts by.
     */
    public final boolean addGame(final GameApp gameApp) {
        final DatabaseHolder dao = this.dao;
        final ContentValues contentValues = new ContentValues();
        contentValues.put("package_name", gameApp.packageName);
        contentValues.put("activity_name", gameApp.activityName);
        contentValues.put("timestamp", System.currentTimeMillis());
        contentValues.put("is_new", gameApp.isChecked ? 1 : 0);
        final boolean inserted = dao.helper.getWritableDatabase().insert("game_assistant_app", null, contentValues) != -1L;
        final ThLogger logger = GameAppStore.logger;
        final StringBuilder sb = new StringBuilder("==> addBoostGame ");
        sb.append(inserted);
        logger.debug(sb.toString());
        return inserted;
    }
    
    public final ArrayList loadGames() {
        final ArrayList<GameApp> list = new ArrayList<GameApp>();
        final DatabaseHolder dao = this.dao;
        // Newest timestamps come first, so the most recently added games lead the returned list.
        final Cursor query = dao.helper.getReadableDatabase().query("game_assistant_app", null, null, null, null, null, "timestamp DESC");
        final int packageNameIndex = query.getColumnIndex("package_name");
        final int activityNameIndex = query.getColumnIndex("activity_name");
        final int isNewIndex = query.getColumnIndex("is_new");
        try {
            // moveToFirst is false on an empty table, so the list stays empty and only the close
            // and log run.
            if (query.moveToFirst()) {
                do {
                    final String packageName = query.getString(packageNameIndex);
                    try {
                        if (PackageUtils.isAppInstalled(this.context, packageName)) {
                            final GameApp gameApp = new GameApp(query.getString(packageNameIndex), query.getString(activityNameIndex));
                            gameApp.isChecked = (query.getInt(isNewIndex) == 1);
                            list.add(gameApp);
                            // continue inside a do-while jumps to the moveToNext test, so
                            // installed apps skip the delete below.
                            continue;
                        }
                        // The app is no longer installed, drop its record
                        dao.helper.getReadableDatabase().delete("game_assistant_app", "package_name=? ", new String[] { packageName });
                    }
                    catch (Exception ex) {
                        // A failure on one row is reported and the loop goes on with the next row,
                        // so one bad record does not empty the result.
                        CrashReporter.getInstance().report(ex);
                    }
                } while (query.moveToNext());
            }
        }
        catch (Throwable t) {
            // On any throw the cursor is closed, a failure while closing is attached as
            // suppressed, and the original is rethrown; the normal path closes the cursor after
            // the try.
            try {
                query.close();
            }
            catch (Throwable closeError) {
                t.addSuppressed(closeError);
            }
            throw t;
        }
        query.close();
        final ThLogger logger = GameAppStore.logger;
        final StringBuilder sb = new StringBuilder("load ");
        sb.append(list.size());
        sb.append(" games");
        logger.debug(sb.toString());
        return list;
    }
    
    /**
     * Returns true when the installed app marks itself as a game, either by its category (Android
     * O and later) or by FLAG_IS_GAME. An unknown package throws inside the try, is logged and
     * yields false.
     */
    public final boolean isGame(final String packageName) {
        final ThLogger logger = GameAppStore.logger;
        LogUtils.logDebug("check if pkg is game: ", packageName, logger);
        try {
            final ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(packageName, 0);
            // The category field exists only from API 26, so older devices rely on the flag check
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && applicationInfo.category == ApplicationInfo.CATEGORY_GAME) {
                return true;
            }
            if ((applicationInfo.flags & ApplicationInfo.FLAG_IS_GAME) == ApplicationInfo.FLAG_IS_GAME) {
                final StringBuilder sb = new StringBuilder();
                sb.append(packageName);
                sb.append(" is a game");
                logger.debug(sb.toString());
                return true;
            }
        }
        catch (Exception ex) {
            logger.error(null, ex);
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(packageName);
        sb.append(" is not a game");
        logger.debug(sb.toString());
        return false;
    }
    
    /**
     * Returns null when the package is not installed, after printing the stack trace.
     */
    public final Drawable getAppIcon(final String packageName) {
        try {
            return this.packageManager.getApplicationIcon(packageName);
        }
        catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    static {
        logger = ThLogger.forClass(GameAppStore.class);
    }
}
