package app.devicestatus.monitor;

import app.util.BatteryInfo;

import cleaner.CleanRecorder;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;

/**
 * Posted to the battery card of the device status screen: writes one battery reading into the
 * card's rows 1 to 8 (health, current and total capacity, voltage, temperature, battery status,
 * charging status, technology).
 */
public final class DeviceStatusUpdateRunnable implements Runnable {
    public final int kind;
    public final DeviceStatusActivity activity;
    public final BatteryInfo.BatteryStatus status;

    public DeviceStatusUpdateRunnable(int kind, DeviceStatusActivity activity, BatteryInfo.BatteryStatus status) {
        this.kind = kind;
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        // The battery reports whole degrees Celsius here; a unit other than 1 shows Fahrenheit.
        boolean celsius = CleanRecorder.getTemperatureUnit(activity) == 1;
        String temperature;
        if (status.temperature < 0) {
            temperature = "-";
        } else if (celsius) {
            temperature = status.temperature + "\u2103";
        } else {
            temperature = Math.round(status.temperature * 1.8f + 32f) + "\u2109";
        }
        activity.batteryCard.setItemValue(1, status.health);
        activity.batteryCard.setItemValue(2, status.remainingCapacity + " mAh");
        activity.batteryCard.setItemValue(3, status.capacity + " mAh");
        activity.batteryCard.setItemValue(4, status.voltage + " mV");
        activity.batteryCard.setItemValue(5, temperature);
        activity.batteryCard.setItemValue(6, status.statusText);
        activity.batteryCard.setItemValue(7, status.chargingText);
        activity.batteryCard.setItemValue(8, status.technology);
    }
}
