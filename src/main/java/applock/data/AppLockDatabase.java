/*
 * Shared SQLite helper for app-lock data, stored as applock.db at version 2, which registers the
 * schema steps for the locked_app and break_in_report tables.
 */
package applock.data;

import android.content.Context;

import database.DatabaseHelper;

public final class AppLockDatabase extends DatabaseHelper
{
	public static volatile AppLockDatabase instance;

	/**
	 * Double-checked locking on the volatile field builds the helper once even when threads race,
	 * and every later call returns that same object.
	 */
	public static AppLockDatabase getInstance(Context context) {
		if (instance == null) {
			synchronized (AppLockDatabase.class) {
				if (instance == null) {
					instance = new AppLockDatabase(context, DATABASE_NAME, DATABASE_VERSION);
				}
			}
		}
		return instance;
	}

	public AppLockDatabase(Context context, String name, int version) {
		super(context, name, version);
	}

	@Override
	public final void addMigrations() {
	    // The steps are listed with locked_app's migration first, then break_in_report's.
	    addMigration(new LockedAppMigration ());
	    addMigration(new BreakInReportMigration());
	}

	private static final int DATABASE_VERSION = 2;
	private static final String DATABASE_NAME = "applock.db";

}
