package app.battery;

import java.util.function.Function;

import app.battery.model.BatterySample;

/**
 * Maps a BatterySample to its current (a Float for the chart); any other input throws
 * ClassCastException.
 */
public final class VoltageValueFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((BatterySample) obj).current;
    }
}
