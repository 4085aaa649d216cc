/*
 * Maps a BatterySample to BatteryMonitor.convertTemperature of its temperature with the stored
 * unit, so 350 becomes 35.0 for unit 1.
 */
package app.battery;

import java.util.function.Function;

import app.battery.model.BatterySample;

public final class TemperatureConvertFunction implements Function {
    public final int unit;

    public TemperatureConvertFunction(int unit) {
        this.unit = unit;
    }

    @Override
    public final Object apply(Object obj) {
        BatterySample sample = (BatterySample) obj;
        return BatteryMonitor.convertTemperature(this.unit, sample.temperature);
    }
}
