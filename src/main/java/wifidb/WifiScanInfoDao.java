package wifidb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.wifi.scan.WifiScanInfo;

/**
 * The scanned Wi-Fi networks, one row per SSID in table wifi_security_scan, with the last result
 * and whether the user put the network on the white list.
 */
public final class WifiScanInfoDao {
    public static final String TABLE = "wifi_security_scan";

    public final SQLiteOpenHelper helper;

    public WifiScanInfoDao(Context context) {
        this.helper = new SQLiteOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                "wifi_security.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "SSID TEXT NOT NULL UNIQUE, "
                        + "last_scan_time INTEGER NOT NULL DEFAULT 0, "
                        + "is_risk INTEGER NOT NULL DEFAULT 0, "
                        + "risk_info TEXT, "
                        + "in_white_list INTEGER NOT NULL DEFAULT 0)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public boolean exists(String ssid) {
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"_id"}, "SSID=?",
                new String[]{ssid}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    private static ContentValues values(WifiScanInfo info) {
        ContentValues values = new ContentValues();
        values.put("SSID", info.ssid);
        values.put("last_scan_time", info.lastScanTime);
        values.put("is_risk", info.isRisk ? 1 : 0);
        values.put("risk_info", info.riskInfo);
        values.put("in_white_list", info.inWhiteList ? 1 : 0);
        return values;
    }

    public long insert(WifiScanInfo info) {
        return helper.getWritableDatabase().insert(TABLE, null, values(info));
    }

    /** Rewrites the row of the info's SSID; a new scan keeps the network on the white list. */
    public int update(WifiScanInfo info) {
        ContentValues values = values(info);
        if (!info.inWhiteList) {
            values.remove("in_white_list");
        }
        return helper.getWritableDatabase().update(TABLE, values, "SSID=?", new String[]{info.ssid});
    }

    /** The networks on the white list, most recently scanned first. */
    public ArrayList getAll() {
        ArrayList list = new ArrayList();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, null, "in_white_list=1", null, null, null,
                "last_scan_time DESC")) {
            int ssid = c.getColumnIndex("SSID");
            int time = c.getColumnIndex("last_scan_time");
            int risk = c.getColumnIndex("is_risk");
            int info = c.getColumnIndex("risk_info");
            while (c.moveToNext()) {
                list.add(new WifiScanInfo(true, c.getString(ssid), c.getLong(time), c.getInt(risk) == 1, c.getString(info)));
            }
        }
        return list;
    }

    /** The same as getAll: the white list. */
    public ArrayList loadWhiteList() {
        return getAll();
    }

    /** Whether the user put this network on the white list. */
    public boolean isInWhiteList(String ssid) {
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"_id"}, "SSID=? AND in_white_list=1",
                new String[]{ssid}, null, null, null)) {
            return c.moveToFirst();
        }
    }
}
