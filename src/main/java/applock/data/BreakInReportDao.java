/*
 * Writes break-in reports into the break_in_report table of the shared AppLockDatabase, taking
 * column values from a plain BreakInReport holder.
 */
package applock.data;

import android.content.ContentValues;
import android.content.Context;

import app.core.ThLogger;
import app.db.DatabaseHolder;
import database.DatabaseHelper;

public final class BreakInReportDao extends DatabaseHolder
{
	public BreakInReportDao(Context context) {
		super(context, AppLockDatabase.getInstance(context));
	}

	/**
	 * This initialiser runs after super(...) returns, so helper is already set when the cast
	 * happens.
	 */
	public final DatabaseHelper database = (DatabaseHelper) super.helper;
	public static final ThLogger LOG = new ThLogger(BreakInReportDao.class.getSimpleName());

	public final void insert(BreakInReport breakInReport)
	{
		ContentValues cv = new ContentValues();
		cv.put("timestamp", breakInReport.timestamp);
		cv.put("photo_path", breakInReport.photoPath);
		cv.put("locking_type", breakInReport.lockingType);
		cv.put("wrongly_attempt_code", breakInReport.wronglyAttemptCode);
		// Each new row is flagged with 1; the column default would otherwise be 0.
		cv.put("is_new", 1);
		cv.put("package_name", breakInReport.packageName);
		// photo_path is NOT NULL UNIQUE, so a null or repeated path makes SQLiteDatabase.insert
		// return -1 instead of throwing, and that result is discarded.
		database.getWritableDatabase().insert("break_in_report", null, cv);
	}

	public static final class BreakInReport
	{
		public String wronglyAttemptCode;
		public String photoPath;
		public String packageName;
		public int lockingType;
		public long timestamp;
	}
}
