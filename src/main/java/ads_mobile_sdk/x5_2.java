package ads_mobile_sdk;

/** Values of the status field of a z5_2 message; stored by their number. */
public enum x5_2 {
    UNKNOWN(0);

    private final int number;

    x5_2(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }
}
