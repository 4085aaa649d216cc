package ads_mobile_sdk;

/** Ad SDK request message: presence bits, and one flag (bit 4) that v() turns on. */
public final class ap0 extends zs0 {
    private static final ap0 DEFAULT = new ap0();

    static {
        DEFAULT.freeze();
    }

    private int bitField;
    private boolean flag;

    private ap0() {
    }

    /** A builder starting from the default instance. */
    public static xs0 w() {
        return new xs0(DEFAULT);
    }

    /** Presence bits. */
    public static int o(ap0 message) {
        return message.bitField;
    }

    public static void r(ap0 message, int bits) {
        message.bitField = bits;
    }

    /** Turns the flag on. */
    public static void v(ap0 message) {
        message.flag = true;
    }
}
