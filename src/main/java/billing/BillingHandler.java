package billing;

/**
 * One of the two broadcast listeners of a billing client's config: true serves the
 * purchases-updated listener (in-app), false the subscription side. Nothing registers it in this
 * build (the Play client is a stand-in that sends no broadcasts), so it only records which side it
 * is and whether it was registered.
 */
public final class BillingHandler {
    public final BillingConfig config;
    public final boolean inApp;
    public boolean registered;

    public BillingHandler(BillingConfig config, boolean inApp) {
        this.config = config;
        this.inApp = inApp;
    }
}
