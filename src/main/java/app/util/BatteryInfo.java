/*
 * Takes a one-time battery snapshot by registering a receiver for the sticky BATTERY_CHANGED
 * broadcast and unregistering it at once, keeping only the returned sticky intent. Health and
 * charge status codes from that intent become localized strings, and other extras are copied into
 * a BatteryStatus. The design capacity comes from the framework's internal PowerProfile class
 * through reflection.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import antivirus.security.clean.master.battery.ora.R;

import app.core.ThLogger;
import app.util2.SimpleBroadcastReceiver;

import java.lang.reflect.Method;

/**
 * Stateless holder for the battery snapshot helper and its result type.
 */
public final class BatteryInfo {
    private static final ThLogger sLoger = ThLogger.forClass(BatteryInfo.class);

    /**
     * Returns null when no sticky battery intent is available. Otherwise every field it can fill
     * is set, and the others keep their defaults.
     */
    public static BatteryStatus getBatteryStatus(Context context) {
        BatteryStatus status = new BatteryStatus();
        IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        SimpleBroadcastReceiver receiver = new SimpleBroadcastReceiver(1);
        // registerReceiver returns the current sticky intent immediately, which is why the
        // receiver can be removed on the next line without waiting for a broadcast.
        Intent intent = context.registerReceiver(receiver, batteryFilter);
        context.unregisterReceiver(receiver);
        if (intent == null) {
            return null;
        }

        // Health codes outside the listed cases, including -1 when the extra is missing, leave
        // health null.
        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                status.health = context.getString(R.string.cold);
                break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                status.health = context.getString(R.string.dead);
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                status.health = context.getString(R.string.good);
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                status.health = context.getString(R.string.overheat);
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                status.health = context.getString(R.string.over_voltage);
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                status.health = context.getString(R.string.unknown);
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                status.health = context.getString(R.string.unspecified);
                break;
        }

        // Both extras default to -1 when absent.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        double mBatteryCapacity = 0;

        try {
            // PowerProfile is not public API, so the class, its constructor and getBatteryCapacity
            // are all looked up by name. Any failure is printed and leaves the capacity at 0.
            Class<?> mPowerProfile = Class.forName("com.android.internal.os.PowerProfile");
            Object mPowerProfileInstance = mPowerProfile.getConstructor(Context.class).newInstance(context);
            Method getBatteryCapacity = Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity");
            mBatteryCapacity = (double) getBatteryCapacity.invoke(mPowerProfileInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        status.capacity = (int) mBatteryCapacity;
        // Scales the design capacity by the charge percentage using integer math. For example,
        // level 45, scale 100 and capacity 4000 give 45 and then 1800. With a capacity of 0, the
        // result is 0.
        status.remainingCapacity = (level * 100 / scale) * status.capacity / 100;
        status.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);

        // The temperature extra is in tenths of a degree Celsius. Non-negative values are divided
        // to whole degrees, truncating, so 312 becomes 31. Negative values, including -1 for a
        // missing extra, are kept unchanged.
        status.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
        if (status.temperature >= 0) {
            status.temperature = (status.temperature / 10);
        }

        status.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

        // Status codes outside the listed cases, including -1, leave statusText null.
        int statut = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        switch (statut) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                status.statusText = context.getString(R.string.charging);
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                status.statusText = context.getString(R.string.discharging);
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                status.statusText = context.getString(R.string.full);
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                status.statusText = context.getString(R.string.not_charging);
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                status.statusText = context.getString(R.string.unknown);
                break;
        }

        // Only the charging and full states count as charging. Discharging, not charging and
        // unknown all give the "not charging" text.
        if (statut == BatteryManager.BATTERY_STATUS_CHARGING || statut == BatteryManager.BATTERY_STATUS_FULL) {
            status.chargingText = context.getString(R.string.charging);
        } else {
            status.chargingText = context.getString(R.string.not_charging);
        }
        return status;
    }

    /**
     * Plain mutable result. Strings stay null and ints stay 0 when getBatteryStatus does not set
     * them.
     */
    public static final class BatteryStatus {
        public String technology;
        public int temperature;
        public int voltage;
        public String chargingText;
        public String statusText;
        public int capacity;
        public int remainingCapacity;
        public String health;
    }
}
