package com.facebook.appevents;

import android.content.ContentValues;

import app.antivirus.AntivirusManager;

import ora.lib.antivirus.ui.activity.RealtimeVirusDetectedActivity;

/**
 * Background step chosen by kind. Kind 1: puts the app of a realtime detection
 * (RealtimeVirusDetectedActivity's scan result) on the antivirus ignore list, so later scans skip it.
 */
public final class l0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            RealtimeVirusDetectedActivity activity = (RealtimeVirusDetectedActivity) this.target;
            if (activity.scanResult == null) {
                return;
            }
            AntivirusManager manager = AntivirusManager.getInstance(activity);
            ContentValues values = new ContentValues();
            values.put("package_name", activity.scanResult.packageName);
            values.put("timestamp", System.currentTimeMillis());
            manager.databaseHelper.dbHelper.getWritableDatabase().insert("antivirus_ignore_app", null, values);
            RealtimeVirusDetectedActivity.logger.debug("Added to ignore list: " + activity.scanResult.packageName);
        }
    }
}
