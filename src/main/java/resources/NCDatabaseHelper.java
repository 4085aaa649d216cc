package resources;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import notificationdb.NotificationDatabase;

/** The notification cleaner's database (taken notifications and per-app choices). */
public final class NCDatabaseHelper {
    private NCDatabaseHelper() {
    }

    public static SQLiteOpenHelper getInstance(Context context) {
        return NotificationDatabase.getHelper(context);
    }
}
