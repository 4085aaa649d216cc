package result;

/** Why the Play billing service could not be used for the upgrade screen. */
public enum BillingServiceResult {
    /** Billing is not available on this device or account. */
    BILLING_SERVICE_UNAVAILABLE,
    /** The service was reached, but the prices could not be loaded. */
    MISC
}
