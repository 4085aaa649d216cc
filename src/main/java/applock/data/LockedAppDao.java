/*
 * Reads and updates the locked_app table through a caller-supplied DatabaseHelper: it lists every
 * row, or sets one app's disguise_lock flag by package name.
 */
package applock.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.core.ThLogger;
import app.db.DatabaseHolder;
import app.applock.model.DisguiseAppItem;
import database.DatabaseHelper;

public final class LockedAppDao extends DatabaseHolder
{
	public LockedAppDao(Context context, DatabaseHelper database) {
	    super(context, database);
	}

	public final int updateDisguiseLock(DisguiseAppItem item)
	{
		ContentValues cv = new ContentValues();
		String packageName = item.packageName;
		String[] whereArgs = new String[]{packageName};
		cv.put("package_name", packageName);
		cv.put("disguise_lock", item.selected ? 1 : 0);
		// Only updates an existing row and never inserts; it returns the number of rows changed,
		// which is 0 when the package is absent and at most 1 because package_name is UNIQUE.
		return helper.getWritableDatabase().update("locked_app", cv, "package_name = ?", whereArgs);
	}

	public final Cursor getLockedApps()
	{
		return helper.getReadableDatabase().query("locked_app", null, null, null, null, null, null);
	}

	public static final ThLogger LOG = ThLogger.forClass(LockedAppDao.class);
}
