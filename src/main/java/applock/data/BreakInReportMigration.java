/*
 * Creates the break_in_report table, both on a fresh database and when upgrading from a version
 * below 2.
 */
package applock.data;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;

public final class BreakInReportMigration extends DatabaseHelper.Migration
{
	@Override
	public final void migrate(SQLiteDatabase db, int oldVersion)
	{
		if (oldVersion < 2)
		{
			this.create(db);
		}
	}

	@Override
	public final void create(SQLiteDatabase db)
	{
		db.execSQL(BreakInReportMigration.DDL_BREAK_IN_REPORT);
	}

	/**
	 * IF NOT EXISTS lets this run again without error, and the UNIQUE photo_path means each photo
	 * can back only one report.
	 */
	private static final String DDL_BREAK_IN_REPORT = "CREATE TABLE IF NOT EXISTS `break_in_report` (_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER NOT NULL, photo_path TEXT NOT NULL UNIQUE, locking_type INTEGER NOT NULL, wrongly_attempt_code TEXT NOT NULL, is_new INTEGER DEFAULT 0,package_name TEXT NOT NULL);";
}
