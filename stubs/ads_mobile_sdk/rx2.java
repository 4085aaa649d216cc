// Stand-in for the Play prewarm-service "detach" step of the Google Mobile Ads SDK (shrunk name): without the service there is nothing to unbind.
package ads_mobile_sdk;

public final class rx2 implements Runnable {
    public final wx2 queue;

    public rx2(wx2 queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
    }
}
