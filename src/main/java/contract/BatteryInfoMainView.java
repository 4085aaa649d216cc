package contract;

import app.battery.model.BatterySample;
import mvpview.BaseView;

/**
 * View side of the battery info screen. The presenter tells it under the names setBatteryLevel,
 * setChargingState, setChargeTime, setDrainTime, setBatteryHealth, setBatteryTechnology,
 * setBatteryVoltage and updateBatteryInfo, which lead to the same calls.
 */
public interface BatteryInfoMainView extends BaseView {
    /** Shows the plug label; while charging, scrolls to the top first. */
    void navigateToSection(String pluggedLabel, boolean charging);

    void setHealthState(int health);

    void setTechnology(String technology);

    void setVoltage(int voltage);

    void updateBatteryLevel(float level);

    void updateChargingStatus(BatterySample sample);

    void setFullChargeTime(long timeMillis);

    void setRemainingTime(long timeMillis);

    default void setBatteryLevel(float level) {
        updateBatteryLevel(level);
    }

    default void setChargingState(String pluggedLabel, boolean charging) {
        navigateToSection(pluggedLabel, charging);
    }

    default void setChargeTime(long timeMillis) {
        setFullChargeTime(timeMillis);
    }

    default void setDrainTime(long timeMillis) {
        setRemainingTime(timeMillis);
    }

    default void setBatteryHealth(int health) {
        setHealthState(health);
    }

    default void setBatteryTechnology(String technology) {
        setTechnology(technology);
    }

    default void setBatteryVoltage(int voltage) {
        setVoltage(voltage);
    }

    default void updateBatteryInfo(BatterySample sample) {
        updateChargingStatus(sample);
    }
}
