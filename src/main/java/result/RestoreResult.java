package result;

/** Why restoring the purchased licence failed. */
public enum RestoreResult {
    /** The billing service could not be used (the screen shows the billing-unavailable dialog). */
    BILLING_SERVICE_AVAILABLE,
    /** No account token to restore with. */
    NO_USER_TOKEN,
    /** The account token was refused. */
    USER_TOKEN_INVALID,
    /** Any other failure. */
    MISC
}
