package v80;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import notificationdb.NotificationDatabase;

/** The notification cleaner's database (taken notifications and per-app choices). */
public final class TelsaRaDatabase {
    private TelsaRaDatabase() {
    }

    public static SQLiteOpenHelper getHelper(Context context) {
        return NotificationDatabase.getHelper(context);
    }
}
