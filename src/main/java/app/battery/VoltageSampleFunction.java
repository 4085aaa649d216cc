package app.battery;

import java.util.function.Function;

import app.battery.model.BatterySample;

/**
 * Same mapping as VoltageValueFunction: a BatterySample to its current (a Float for the chart).
 */
public final class VoltageSampleFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((BatterySample) obj).current;
    }
}
