/*
 * Applies convertTemperature with the fixed unit to each sample's temperature; a reading of 350
 * yields 95.0 for any unit but 1.
 */
package app.battery;

import java.util.function.Function;

import app.battery.model.BatterySample;

public final class TemperatureScaleFunction implements Function {
    public final int unit;

    public TemperatureScaleFunction(int unit) {
        this.unit = unit;
    }

    @Override
    public final Object apply(Object x) {
        BatterySample s = (BatterySample) x;
        return BatteryMonitor.convertTemperature(unit, s.temperature);
    }
}
