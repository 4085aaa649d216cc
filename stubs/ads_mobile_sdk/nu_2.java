// Stand-in for the Google Mobile Ads SDK internals (shrunk name): why a full-screen ad was closed.
package ads_mobile_sdk;

/** Why a full-screen ad was closed. */
public enum nu_2 {
    UNKNOWN,
    USER,
    CUSTOM
}
