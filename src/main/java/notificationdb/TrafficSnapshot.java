/*
 * Reads the notification_manage table through the shared NotificationDatabase helper and turns
 * each row into a JunkNotificationInfo, newest first.
 */
package notificationdb;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import app.db.DatabaseHolder;
import ora.lib.telsara.model.JunkNotificationInfo;

/** Reads and removes the junk notifications kept in {@link NotificationDatabase}. */
public final class TrafficSnapshot extends DatabaseHolder {
    public TrafficSnapshot(Context context) {
        // Every TrafficSnapshot gets the same singleton helper, so all of them read one open
        // database.
        super(context, NotificationDatabase.getHelper(context));
    }

    /** All kept junk notifications, newest first. */
    public ArrayList<JunkNotificationInfo> queryJunkNotifications() {
        ArrayList<JunkNotificationInfo> list = new ArrayList<>();
        // A null projection selects every column, and "post_time DESC" sorts newest first: rows
        // posted at 200 and 100 come back as 200, then 100. try-with-resources closes the cursor
        // even if a read throws.
        try (Cursor cursor = helper.getReadableDatabase().query("notification_manage", null, null, null,
                null, null, "post_time DESC")) {
            // Column indexes are looked up by name once before the loop, so the read does not
            // depend on the table's column order.
            int packageIndex = cursor.getColumnIndex("package_name");
            int idIndex = cursor.getColumnIndex("notification_id");
            int titleIndex = cursor.getColumnIndex("title");
            int contentIndex = cursor.getColumnIndex("content");
            int timeIndex = cursor.getColumnIndex("post_time");
            int ongoingIndex = cursor.getColumnIndex("ongoing");
            int importanceIndex = cursor.getColumnIndex("importance");
            int actionIndex = cursor.getColumnIndex("action_type");
            while (cursor.moveToNext()) {
                JunkNotificationInfo info = new JunkNotificationInfo(cursor.getString(packageIndex));
                info.notificationId = cursor.getInt(idIndex);
                info.title = cursor.getString(titleIndex);
                info.content = cursor.getString(contentIndex);
                info.timestamp = cursor.getLong(timeIndex);
                // Any non-zero value becomes true. The column default, 0, becomes false.
                info.ongoing = cursor.getInt(ongoingIndex) != 0;
                info.importance = cursor.getInt(importanceIndex);
                info.actionType = cursor.getInt(actionIndex);
                list.add(info);
            }
        }
        // An empty table gives an empty list, not null.
        return list;
    }
}
