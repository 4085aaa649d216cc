// Stand-in for a Google Mobile Ads SDK internal protobuf message (shrunk name): only its empty default instance.
package ads_mobile_sdk;

public final class g70_2 {
    private static final g70_2 DEFAULT = new g70_2();

    private g70_2() {
    }

    public static g70_2 p() {
        return DEFAULT;
    }
}
