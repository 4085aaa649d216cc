// Stand-in for a Google Mobile Ads SDK internal shared instance (shrunk name); without the SDK it holds nothing.
package ads_mobile_sdk;

public final class tf3 {
    public static final tf3 a = new tf3();

    private tf3() {
    }
}
