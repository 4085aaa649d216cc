package model;

/** How the user's licence changed when it was refreshed. */
public enum LicenseChangeType {
    /** A subscription ended; the user is back on the free licence. */
    SUBS_TO_FREE,
    /** A subscription was paused; the user is on the free licence until it is resumed. */
    SUBS_TO_FREE_PAUSED,
    /** A one-time licence was refunded or revoked. */
    INAPP_TO_FREE
}
