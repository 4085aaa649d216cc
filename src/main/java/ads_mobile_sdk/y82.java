package ads_mobile_sdk;

/** Values of the number field of an a92 message; stored by their number. */
public enum y82 {
    UNKNOWN(0);

    private final int number;

    y82(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }
}
