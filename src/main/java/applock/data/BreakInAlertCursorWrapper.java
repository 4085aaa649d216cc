package applock.data;

import android.database.Cursor;

/** The break-in report rows as the break-in alert list holds them. */
public final class BreakInAlertCursorWrapper extends BreakInReportCursor {
    public BreakInAlertCursorWrapper(Cursor cursor) {
        super(cursor);
    }

    public BreakInAlertCursorWrapper(Cursor cursor, int unused) {
        super(cursor);
    }
}
