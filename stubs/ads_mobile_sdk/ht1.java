// Stand-in for a Google Mobile Ads SDK internal click action (shrunk name): the shared default does nothing.
package ads_mobile_sdk;

public final class ht1 {
    public static final ht1 a = new ht1();

    private ht1() {
    }
}
