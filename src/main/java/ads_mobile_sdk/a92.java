package ads_mobile_sdk;

/** Ad SDK message with one enum field kept by number; bit 4 of the presence bits marks it set. */
public final class a92 extends zs0 {
    private static final a92 DEFAULT = new a92();

    static {
        DEFAULT.freeze();
    }

    private int bitField;
    private int number;

    private a92() {
    }

    public static a92 O() {
        return DEFAULT;
    }

    /** Presence bits. */
    public static int o(a92 message) {
        return message.bitField;
    }

    public static void p(a92 message, int bits) {
        message.bitField = bits;
    }

    /** Sets the enum field by its number. */
    public static void r(a92 message, int value) {
        message.number = value;
    }
}
