/*
 * Converts a BatterySample's temperature through convertTemperature with this unit; readings at or
 * below zero come out as -1.
 */
package app.battery;

import java.util.function.Function;

import app.battery.model.BatterySample;

public final class TemperatureUnitFunction implements Function {
    public final int unit;

    public TemperatureUnitFunction(int unit) {
        this.unit = unit;
    }

    @Override
    public final Object apply(Object x) {
        BatterySample s = (BatterySample) x;
        return BatteryMonitor.convertTemperature(unit, s.temperature);
    }
}
