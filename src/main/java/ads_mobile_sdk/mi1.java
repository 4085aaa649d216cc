package ads_mobile_sdk;

/** Ad SDK message with two bytes fields: content (presence bit 4) and extra (presence bit 2). */
public final class mi1 extends zs0 {
    private static final mi1 DEFAULT = new mi1();

    static {
        DEFAULT.freeze();
    }

    private int bitField;
    private oq_2 content = oq_2.EMPTY;
    private oq_2 extra = oq_2.EMPTY;

    private mi1() {
    }

    public static mi1 O() {
        return DEFAULT;
    }

    /** Presence bits. */
    public static int o(mi1 message) {
        return message.bitField;
    }

    public static void p(mi1 message, int bits) {
        message.bitField = bits;
    }

    public static void q(mi1 message, oq_2 value) {
        message.content = value;
    }

    public static void r(mi1 message, oq_2 value) {
        message.extra = value;
    }
}
