package ads_mobile_sdk;

/** Ad SDK message with a status kept by number (presence bit 8); ordered by that status (p()). */
public final class z5_2 extends zs0 {
    private static final z5_2 DEFAULT = new z5_2();

    static {
        DEFAULT.freeze();
    }

    private int bitField;
    private int status;

    private z5_2() {
    }

    public static z5_2 O() {
        return DEFAULT;
    }

    /** Presence bits. */
    public static int o(z5_2 message) {
        return message.bitField;
    }

    public static void p(int bits, z5_2 message) {
        message.bitField = bits;
    }

    /** Sets the status by its number. */
    public static void t(int value, z5_2 message) {
        message.status = value;
    }

    /** The status number, the value messages are ordered by. */
    public final Integer p() {
        return status;
    }
}
