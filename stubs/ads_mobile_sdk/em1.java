// Stand-in for a Google Mobile Ads SDK internal protobuf message (shrunk name): only its empty default instance.
package ads_mobile_sdk;

public final class em1 {
    private static final em1 DEFAULT = new em1();

    private em1() {
    }

    public static em1 p() {
        return DEFAULT;
    }
}
