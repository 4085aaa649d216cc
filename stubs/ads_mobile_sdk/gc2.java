// Stand-in for the Google Mobile Ads SDK's internal user-population enum (shrunk name): only the unspecified value is known.
package ads_mobile_sdk;

public enum gc2 {
    USER_POPULATION_UNSPECIFIED(0);

    public final int number;

    gc2(int number) {
        this.number = number;
    }

    /** The value with that number, or null when there is none. */
    public static gc2 a(int number) {
        for (gc2 value : values()) {
            if (value.number == number) {
                return value;
            }
        }
        return null;
    }
}
