/*
 * Wraps a Cursor over break_in_report rows and keeps the column position of each report field, so
 * rows can be read without looking names up again.
 */
package applock.data;

import android.database.Cursor;

import zn.b_2;

public final class BreakInReportCursor extends b_2<BreakInReportDao.BreakInReport>
{
	public BreakInReportCursor(Cursor cursor)
	{
		super(cursor);
		// A null cursor skips the lookup and leaves every index at 0, while a cursor lacking any
		// listed column makes getColumnIndexOrThrow throw IllegalArgumentException.
		if (cursor != null)
		{
			this.timestampIndex =  cursor.getColumnIndexOrThrow("timestamp");
			this.photoPathIndex = cursor.getColumnIndexOrThrow("photo_path");
			this.lockingTypeIndex =  cursor.getColumnIndexOrThrow("locking_type");
			this.wronglyAttemptCodeIndex = cursor.getColumnIndexOrThrow("wrongly_attempt_code");
			this.packageNameIndex = cursor.getColumnIndexOrThrow("package_name");

		}
	}

	// Wraps the cursor without resolving the column indexes.
	public BreakInReportCursor(Cursor cursor, int i)
	{
		super(cursor);
	}

	public int packageNameIndex;
	public int wronglyAttemptCodeIndex;
	public int lockingTypeIndex;
	public int photoPathIndex;
	public int timestampIndex;
}
