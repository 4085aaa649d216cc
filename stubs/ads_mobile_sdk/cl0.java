// Stand-in for Google Mobile Ads SDK internal set-up (shrunk name): without the SDK there is nothing to set up.
package ads_mobile_sdk;

public final class cl0 {
    private cl0() {
    }

    public static void a() {
    }
}
