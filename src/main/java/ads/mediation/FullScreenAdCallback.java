/*
 * Adds started, completed and closed events to the base callback for full-screen ads.
 */
package ads.mediation;

public interface FullScreenAdCallback extends AdCallback {
    void onAdStarted();
    void onAdCompleted();
    void onAdClosed();
}
