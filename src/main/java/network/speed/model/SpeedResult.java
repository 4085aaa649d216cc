package network.speed.model;

/**
 * A speed as shown on screen: the number ("1.50") and its unit ("Kbps").
 */
public final class SpeedResult {
    public final String value;
    public final String unit;

    public SpeedResult(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public String toString() {
        return value + " " + unit;
    }
}
