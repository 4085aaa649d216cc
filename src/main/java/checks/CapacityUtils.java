package checks;

/** Checks of size and capacity arguments. */
public final class CapacityUtils {
    private CapacityUtils() {
    }

    /** The value when it is above 0; otherwise an IllegalArgumentException naming it. */
    public static int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
