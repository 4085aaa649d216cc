package app.common;

import java.util.function.Function;

import app.battery.model.BatterySample;

/**
 * Maps a battery sample to one of its values: kind 1 gives the current in mA, any other kind the
 * voltage in mV (both as Float, for the charts).
 */
public final class SampleValueFunction implements Function {
    public final int kind;

    public SampleValueFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        BatterySample sample = (BatterySample) obj;
        if (kind == 1) {
            return sample.current;
        }
        return (float) sample.voltage;
    }
}
