// Stand-in for a Google Mobile Ads SDK internal shared instance (shrunk name); without the SDK it holds nothing.
package ads_mobile_sdk;

public final class qf3 {
    public static final qf3 a = new qf3();

    private qf3() {
    }
}
