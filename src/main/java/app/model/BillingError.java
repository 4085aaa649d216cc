package app.model;

/** Why a Google Play billing request failed. */
public enum BillingError {
    /** Billing is not available on this device or account. */
    BILLING_UNAVAILABLE,
    /** The Play billing service could not be reached. */
    SERVICE_UNAVAILABLE,
    /** Any other failure. */
    MISC
}
