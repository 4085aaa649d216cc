package billingresult;

/** What kind of failure a billing query ended in (Play's BILLING_UNAVAILABLE, SERVICE_UNAVAILABLE, or anything else). */
public enum ResultCategory {
    BILLING_UNAVAILABLE,
    SERVICE_UNAVAILABLE,
    MISC
}
