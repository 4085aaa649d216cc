/*
 * Returns one random UUID string per app install, kept under key dcid in the private dc_analysis
 * preferences and created on the first request.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdProvider {
    // Returns the stored device id, creating and persisting a random one on first use.
    public static String getOrCreateDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("dc_analysis", Context.MODE_PRIVATE);
        String storedId = null;
        // Fast path: a stored non-empty id is returned without taking the class lock.
        String deviceId = prefs == null ? null : prefs.getString("dcid", null);
        if (TextUtils.isEmpty(deviceId)) {
            // Two threads that both saw no id re-read it under the lock, so the second finds the
            // first one's id instead of writing its own UUID.
            synchronized (DeviceIdProvider.class) {
                SharedPreferences lockedPrefs = context.getSharedPreferences("dc_analysis", Context.MODE_PRIVATE);
                if (lockedPrefs != null) {
                    storedId = lockedPrefs.getString("dcid", null);
                }
                deviceId = storedId;
                if (TextUtils.isEmpty(storedId)) {
                    deviceId = UUID.randomUUID().toString();
                    SharedPreferences writePrefs = context.getSharedPreferences("dc_analysis", Context.MODE_PRIVATE);
                    // With no editor the new id is returned but not saved, so the next call makes
                    // another one.
                    SharedPreferences.Editor editor = writePrefs == null ? null : writePrefs.edit();
                    if (editor != null) {
                        editor.putString("dcid", deviceId);
                        editor.apply();
                    }
                }
            }
        }
        return deviceId;
    }
}
