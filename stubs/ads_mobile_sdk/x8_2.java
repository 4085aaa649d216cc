// Stand-in for a Google Mobile Ads SDK internal protobuf message (shrunk name): only its empty default instance.
package ads_mobile_sdk;

public final class x8_2 {
    private static final x8_2 DEFAULT = new x8_2();

    private x8_2() {
    }

    public static x8_2 p() {
        return DEFAULT;
    }
}
