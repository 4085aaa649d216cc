/*
 * Builds the locked_app table and its package_name index, and adds the disguise_lock column when
 * upgrading from before version 2.
 */
package applock.data;

import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;

public final class LockedAppMigration extends DatabaseHelper.Migration
{
	@Override
	public final void migrate(SQLiteDatabase db, int oldVersion)
	{
		if (oldVersion < 2)
		{
			// Upgrades from below version 2 gain the column, and existing rows read it as 0
			// through the default.
			db.execSQL("ALTER TABLE locked_app ADD COLUMN disguise_lock INTEGER DEFAULT 0");
		}
	}

	@Override
	public final void create(SQLiteDatabase db)
	{
		// The table definition already includes disguise_lock, so a fresh database needs no ALTER.
		db.execSQL(LockedAppMigration.DDL_LOCKED_APP);
		db.execSQL(LockedAppMigration.DDL_INDEX_LOCKED_APP);
	}

	private static final String DDL_LOCKED_APP = "CREATE TABLE IF NOT EXISTS `locked_app` (_id INTEGER PRIMARY KEY AUTOINCREMENT, disguise_lock INTEGER DEFAULT 0, package_name TEXT NOT NULL UNIQUE )";
	private static final String DDL_INDEX_LOCKED_APP = "CREATE INDEX IF NOT EXISTS lockedAppsPackageNameIndex ON locked_app (package_name);";
}
