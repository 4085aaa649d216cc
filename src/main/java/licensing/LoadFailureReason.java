package licensing;

/** Why the prices of the licence skus could not be loaded. */
public enum LoadFailureReason {
    /** Google Play billing is not available. */
    BILLING_SERVICE_UNAVAILABLE,
    /** Any other failure. */
    OTHER
}
