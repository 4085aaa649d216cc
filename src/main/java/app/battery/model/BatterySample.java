package app.battery.model;

/**
 * One battery reading: voltage in mV, current in mA and temperature in tenths of a degree Celsius.
 */
public final class BatterySample {
    public final int voltage;
    public final float current;
    public final int temperature;

    public BatterySample(int voltage, float current, int temperature) {
        this.voltage = voltage;
        this.current = current;
        this.temperature = temperature;
    }
}
