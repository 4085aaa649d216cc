// Stand-in for a Google Mobile Ads SDK internal deferred step (shrunk name): without the SDK there is nothing to run.
package ads_mobile_sdk;

public class ls0 {
    public void b() {
    }
}
