/*
 * Keeps one process-wide view of the battery. BatteryReceiver feeds each battery-changed intent to
 * updateBatteryInfo, which tracks level and charging state. On a state flip it clears the record
 * list of the state just left and recomputes the estimate for the new state. DrainRecordTask and
 * ChargeRecordTask append timed level records to drainRecords and chargeRecords and call the
 * matching estimate. The estimate turns the first and last record into a per-minute speed, clamps
 * it to remote-config bounds, saves it in the "battery" preferences and converts the remaining
 * percentage into milliseconds. In debug mode, level and charging come from preferences instead,
 * and results leave as events passed to c_2.b().f.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.w9_2;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import e40.BatteryLevelEvent;
import app.battery.model.BatteryLevelRecord;
import app.battery.model.ChargeTimeEvent;
import e40.ChargingStateEvent;
import app.battery.model.DrainTimeEvent;
import app.core.CrashReporter;
import app.core.ThLogger;
import app.remoteconfig2.RemoteConfigController;
import app.widget.WidgetUpdater;
import ora.lib.widget.provider.BatteryCurrentWidgetProvider;
import ora.lib.widget.provider.BatteryInfoWidgetProvider;
import ora.lib.widget.provider.EstimatedBatteryWidgetProvider;
import td0.c_2;

public final class BatteryMonitor {
    public static final ThLogger LOG = ThLogger.forClass(BatteryMonitor.class);
    @SuppressLint("StaticFieldLeak")
    public static volatile BatteryMonitor instance;

    public Timer sampleTimer;
    public int lowLevelThreshold;
    public Timer overheatTimer;
    public int highLevelThreshold;
    public final Context context;
    /**
     * Percentage as a float, 0 until the first real intent; updateBatteryInfo changes it only when
     * the new value differs.
     */
    public float batteryLevel = 0;
    /**
     * Read by both estimate methods, which return early unless it matches their state;
     * updateBatteryInfo is the only writer shown.
     */
    public volatile boolean charging = false;
    public final BatteryManager batteryManager;
    public final Handler mainHandler;
    /**
     * Latest estimates in milliseconds, 0 until first computed; getRandomizedChargeTime scales
     * chargeTimeMillis.
     */
    public long drainTimeMillis = 0L;
    public long chargeTimeMillis = 0L;
    /**
     * BatteryLevelRecord entries, oldest first. DrainRecordTask appends, updateDrainEstimate reads
     * and updateBatteryInfo clears when charging starts, each under this list's lock.
     */
    public final ArrayList drainRecords = new ArrayList();
    /**
     * Same scheme for charging: ChargeRecordTask appends, updateChargeEstimate reads, and the list
     * is cleared when charging stops.
     */
    public final ArrayList chargeRecords = new ArrayList();

    public BatteryMonitor(Context context) {
        // The application context is kept so the static singleton does not hold the caller's
        // context.
        this.context = context.getApplicationContext();
        this.batteryManager = (BatteryManager) this.context.getSystemService("batterymanager");
        // Handler bound to the main looper, so posts made from timer callbacks run on the main
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Computes remaining discharge time from the first and last drain records, holding the list's
     * lock so record tasks cannot change the window mid-calculation.
     */
    public final void updateDrainEstimate() {
        if (charging) return;
        synchronized (drainRecords) {
            int size = drainRecords.size();
            // A slope needs two records; fewer falls through to the stored-speed path at the end.
            if (size >= 2) {
                BatteryLevelRecord first = (BatteryLevelRecord) drainRecords.get(0);
                BatteryLevelRecord last = (BatteryLevelRecord) drainRecords.get(drainRecords.size() - 1);
                float usedBattery = first.level - last.level;
                // A level that held or rose gives no usable speed, so the last saved speed (else
                // the remote average, default 0.1 %/min) is used and nothing is saved.
                if (usedBattery <= 0.0f) {
                    float defaultSpeed = (float) RemoteConfigController.getInstance().getDouble("BatteryDrainSpeedPerMinuteAvg", 0.1);
                    SharedPreferences prefs = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                    double speedPerMinute = prefs != null ? prefs.getFloat("battery_drain_speed", defaultSpeed) : defaultSpeed;
                    LOG.info("Battery does not reduce, fail to calculate battery life, speedPerMinute: " + speedPerMinute);
                    // Example: 50% at 0.1 %/min gives 50 × 60000 / 0.1 = 30,000,000 ms, 500
                    // minutes.
                    drainTimeMillis = (long) (getBatteryLevel() * 60000.0f / speedPerMinute);
                    c_2.b().f(new DrainTimeEvent(drainTimeMillis));
                    return;
                }
                long timePassed = last.elapsedTime - first.elapsedTime;
                // Example: 80 to 78 over 1,200,000 ms gives 2 × 60000 / 1200000 = 0.1 %/min. A
                // zero interval makes this float division Infinity, which the clamp lowers to the
                // maximum.
                double speedPerMinute = usedBattery * 60000.0f / timePassed;
                ThLogger log = BatteryMonitor.LOG;
                log.debug("usedBattery: " + usedBattery + ", timePassed: " + timePassed
                        + ", speedPerMinute: " + speedPerMinute);
                double minSpeed = RemoteConfigController.getInstance().getDouble("BatteryDrainSpeedPerMinuteMin", 0.069);
                double maxSpeed = RemoteConfigController.getInstance().getDouble("BatteryDrainSpeedPerMinuteMax", 0.556);
                // With the defaults, 1% over 3,600,000 ms is about 0.0167 and is raised to 0.069.
                if (speedPerMinute < minSpeed) speedPerMinute = minSpeed;
                else if (speedPerMinute > maxSpeed) speedPerMinute = maxSpeed;
                SharedPreferences prefs = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                if (editor != null) {
                    // Only a measured, clamped speed is stored; both fallback branches read it
                    // back.
                    editor.putFloat("battery_drain_speed", (float) speedPerMinute);
                    editor.apply();
                }
                // 78 × 60000 / 0.1 = 46,800,000 ms, logged as 780 minutes; the level is the
                // current one from getBatteryLevel, not last.level.
                drainTimeMillis = (long) (getBatteryLevel() * 60000.0f / speedPerMinute);
                log.info("New battery drain speed, speedPerMinute: "
                        + speedPerMinute
                        + ", time: " + drainTimeMillis / 60000L + " minutes");
                c_2.b().f(new DrainTimeEvent(drainTimeMillis));
                mainHandler.post(new w9_2(this, 2));
                return;
            }
            // Fewer than two records, as after a fresh start or right after a state change, so the
            // saved speed, else the remote average, is used.
            float defaultDrainSpeed = (float) RemoteConfigController.getInstance().getDouble("BatteryDrainSpeedPerMinuteAvg", 0.1);
            SharedPreferences prefs = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
            double drainSpeed = prefs != null ? prefs.getFloat("battery_drain_speed", defaultDrainSpeed) : defaultDrainSpeed;
            LOG.debug("No enough battery life data records, use default battery drain speed, speed: " + drainSpeed);
            drainTimeMillis = (long) (getBatteryLevel() * 60000.0f / drainSpeed);
            c_2.b().f(new DrainTimeEvent(drainTimeMillis));
        }
    }

    /**
     * Mirror of updateDrainEstimate for charging, projecting the time to reach 100%.
     */
    public final void updateChargeEstimate() {
        if (!charging) return;
        synchronized (chargeRecords) {
            int size = chargeRecords.size();
            if (size >= 2) {
                BatteryLevelRecord first = (BatteryLevelRecord) chargeRecords.get(0);
                BatteryLevelRecord last = (BatteryLevelRecord) chargeRecords.get(chargeRecords.size() - 1);
                // Gain is last minus first, the reverse of the drain side.
                float usedBattery = last.level - first.level;
                // No gain, so the saved charge speed, else the remote average (default 0.556
                // %/min), is used and nothing is saved.
                if (usedBattery <= 0.0f) {
                    float defaultSpeed = (float) RemoteConfigController.getInstance().getDouble("BatteryChargeSpeedPerMinuteAvg", 0.556);
                    SharedPreferences prefs = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                    double speedPerMinute = prefs != null ? prefs.getFloat("battery_charge_speed", defaultSpeed) : defaultSpeed;
                    LOG.info("Battery does not increase, fail to calculate battery charge time, speedPerMinute: " + speedPerMinute);
                    chargeTimeMillis = (long) ((100.0f - getBatteryLevel()) * 60000.0f / speedPerMinute);
                    c_2.b().f(new ChargeTimeEvent(chargeTimeMillis));
                    return;
                }
                // Example: 40 to 46 over 600,000 ms gives 6 × 60000 / 600000 = 0.6 %/min.
                double speedPerMinute = usedBattery * 60000.0f / (last.elapsedTime - first.elapsedTime);
                // max then min clamps into [0.333, 1.67] by default; an Infinity from a zero
                // interval ends at the maximum.
                double lowerBounded = Math.max(RemoteConfigController.getInstance().getDouble("BatteryChargeSpeedPerMinuteMin", 0.333), speedPerMinute);
                double avgSpeed = Math.min(RemoteConfigController.getInstance().getDouble("BatteryChargeSpeedPerMinuteMax", 1.67), lowerBounded);
                SharedPreferences prefs = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
                if (editor != null) {
                    editor.putFloat("battery_charge_speed", (float) avgSpeed);
                    editor.apply();
                }
                // (100 − 46) × 60000 / 0.6 = 5,400,000 ms, logged as 90 minutes.
                chargeTimeMillis = (long) ((100.0f - getBatteryLevel()) * 60000.0f / avgSpeed);
                LOG.info("New battery charge speed, speedPerMinute: " + avgSpeed
                        + ", time: " + chargeTimeMillis / 60000L + " minutes");
                c_2.b().f(new ChargeTimeEvent(chargeTimeMillis));
                return;
            }
            // Under two records, the saved speed or the remote average sets the charge time.
            float defaultChargeSpeed = (float) RemoteConfigController.getInstance().getDouble("BatteryChargeSpeedPerMinuteAvg", 0.556);
            SharedPreferences prefs = context.getSharedPreferences("battery", Context.MODE_PRIVATE);
            double chargeSpeed = prefs != null ? prefs.getFloat("battery_charge_speed", defaultChargeSpeed) : defaultChargeSpeed;
            LOG.debug("No enough battery charge data records, use default battery charge speed, speedPerMinute: " + chargeSpeed);
            chargeTimeMillis = (long) ((100.0f - getBatteryLevel()) * 60000.0f / chargeSpeed);
            c_2.b().f(new ChargeTimeEvent(chargeTimeMillis));
        }
    }

    /**
     * Registering with a null receiver returns the current sticky battery-changed intent without
     * subscribing. Any exception is reported and null returned, so callers must check for null.
     */
    public final Intent getBatteryIntent() {
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        Intent batteryStatus = null;
        try {
            return context.registerReceiver(null, filter);
        } catch (Exception cause) {
            CrashReporter.getInstance().report(cause);
            return batteryStatus;
        }
    }

    // Between 80% and 90% of the estimated charge time
    public final long getRandomizedChargeTime() {
        // nextFloat lies in [0, 1), so the factor lies in (0.8, 0.9]; e.g. 0.5 gives 0.85 ×
        // 5,400,000 = 4,590,000 ms. Returns 0 while chargeTimeMillis is 0.
        return (long) ((0.9 - new Random().nextFloat() * 0.1) * (double) chargeTimeMillis);
    }

    /**
     * In debug mode the stored debug percentage, 20 if unset, replaces the tracked value.
     */
    public final float getBatteryLevel() {
        Context ctx = context;
        if (BatteryDebugConfig.isDebugging(ctx)) {
            SharedPreferences prefs = ctx.getSharedPreferences("battery", Context.MODE_PRIVATE);
            return (float) (prefs != null ? prefs.getInt("debug_battery_percent", 20) : 20);
        }
        return batteryLevel;
    }

    /**
     * In debug mode the stored debug flag, false if unset, replaces the tracked state.
     */
    public final boolean isCharging() {
        Context ctx = context;
        if (BatteryDebugConfig.isDebugging(ctx)) {
            SharedPreferences prefs = ctx.getSharedPreferences("battery", Context.MODE_PRIVATE);
            return prefs != null && prefs.getBoolean("debug_battery_is_charging", false);
        }
        return charging;
    }

    /**
     * Maps the plug extra of the sticky intent to a label. A missing extra reads as -1 and, like
     * any unmatched value, is reported and gives "Undefined"; returns null when there is no
     * intent.
     */
    public final String getPluggedLabel() {
        Intent batteryIntent = getBatteryIntent();
        if (batteryIntent == null) return null;
        int plugged = batteryIntent.getIntExtra("plugged", -1);
        switch (plugged) {
            case 0:
                LOG.debug("not plugged in to a power source, on battery");
                return "On Battery";
            case BatteryManager.BATTERY_PLUGGED_AC:
                LOG.debug("BATTERY_PLUGGED_AC");
                return "AC";
            case BatteryManager.BATTERY_PLUGGED_USB:
                LOG.debug("BATTERY_PLUGGED_USB");
                return "USB";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                LOG.debug("BATTERY_PLUGGED_WIRELESS");
                return "Wireless";
            case BatteryManager.BATTERY_PLUGGED_DOCK:
                LOG.debug("BATTERY_PLUGGED_DOCK");
                return "Dock";
            default:
                LOG.error("unknown battery plugged: " + plugged, null);
                CrashReporter reporter = CrashReporter.getInstance();
                IllegalArgumentException ex = new IllegalArgumentException("Unknown plugged state: " + plugged);
                reporter.report(ex);
                return "Undefined";
        }
    }

    /**
     * Double-checked lazy singleton: the context of the first call is the one kept, and later
     * arguments are ignored.
     */
    public static BatteryMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (BatteryMonitor.class) {
                if (instance == null) {
                    instance = new BatteryMonitor(context);
                }
            }
        }
        return instance;
    }

    public final void updateBatteryInfo(Intent intent) {
        if (intent == null) return;
        Context ctx = context;
        // Debug mode emits level and charging events from preferences and returns without touching
        // batteryLevel or charging, so no estimate runs.
        if (BatteryDebugConfig.isDebugging(ctx)) {
            SharedPreferences prefs = ctx.getSharedPreferences("battery", Context.MODE_PRIVATE);
            int pct = prefs != null ? prefs.getInt("debug_battery_percent", 20) : 20;
            BatteryLevelEvent evt = new BatteryLevelEvent(pct);
            c_2.b().f(evt);
            boolean charging = false;
            if (prefs != null) {
                charging = prefs.getBoolean("debug_battery_is_charging", false);
            }
            c_2.b().f(new ChargingStateEvent(charging));
            return;
        }
        int level = intent.getIntExtra("level", -1);
        int scale = intent.getIntExtra("scale", -1);
        // Example: level 45, scale 100 gives 45.0; the float division keeps fractions, so 3 of 8
        // gives 37.5.
        float currentBatteryPercent = (float) (level * 100) / scale;
        // Only a changed level emits a BatteryLevelEvent and posts to the main handler.
        if (this.batteryLevel != currentBatteryPercent) {
            this.batteryLevel = currentBatteryPercent;
            c_2.b().f(new BatteryLevelEvent(currentBatteryPercent));
            this.mainHandler.post(new w9_2(this, 2));
        }
        boolean isCharging = false;
        int status = intent.getIntExtra("status", -1);
        int plugged = intent.getIntExtra("plugged", -1);
        // Charging always counts as charging and discharging never does. Unknown, not charging
        // and full depend on the plug.
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                isCharging = true;
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
            case BatteryManager.BATTERY_STATUS_FULL:
                // Otherwise the status alone decides nothing; a power source must be plugged in
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The dock counts only on API 33 and later.
                    isCharging = plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_DOCK || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
                } else {
                    isCharging = plugged == BatteryManager.BATTERY_PLUGGED_USB || plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS;
                }
                break;
            // An unrecognised status is reported and leaves isCharging false.
            default:
                CrashReporter reporter = CrashReporter.getInstance();
                IllegalArgumentException error = new IllegalArgumentException("Unknown battery status: " + status);
                reporter.report(error);
                break;
        }
        // On a flip, the list of the state being left is cleared so its next session starts from
        // fresh records. charging is set before the estimate call because each estimate returns
        // early when the flag does not match.
        if (this.charging != isCharging) {
            this.charging = isCharging;
            if (isCharging) {
                synchronized (drainRecords) {
                    drainRecords.clear();
                }
            } else {
                synchronized (chargeRecords) {
                    chargeRecords.clear();
                }
            }
            c_2.b().f(new ChargingStateEvent(this.charging));
            if (isCharging) {
                updateChargeEstimate();
            } else {
                updateDrainEstimate();
            }
        }
    }

    // Raw temperature is in tenths of a degree; unit 1 gives Celsius, any other unit Fahrenheit
    public static float convertTemperature(int unit, float temp) {
        // Zero or below, including the -1 used for a missing extra, returns -1. Example: 350 gives
        // 35.0 °C, or 1.8 × 35 + 32 = 95.0 °F.
        if (temp <= 0.0f) return -1.0f;
        if (unit == 1) return temp / 10.0f;
        return 1.8f * (temp / 10.0f) + 32.0f;
    }

    /**
     * Inner class, so each receiver updates its enclosing monitor; it then refreshes all three
     * battery widget providers on every intent, changed or not.
     */
    public final class BatteryReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            updateBatteryInfo(intent);
            WidgetUpdater.updateWidgets(context, EstimatedBatteryWidgetProvider.class);
            WidgetUpdater.updateWidgets(context, BatteryCurrentWidgetProvider.class);
            WidgetUpdater.updateWidgets(context, BatteryInfoWidgetProvider.class);
        }
    }
}
