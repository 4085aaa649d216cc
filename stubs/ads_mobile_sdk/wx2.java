// Stand-in for the Play prewarm-service connection queue used by the Google Mobile Ads SDK (shrunk name): runs each step at once.
package ads_mobile_sdk;

public class wx2 {
    public void b(Runnable step) {
        step.run();
    }
}
