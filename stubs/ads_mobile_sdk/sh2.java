// Stand-in for the Google Mobile Ads SDK's internal scope constants (shrunk name): only the ones its default scope list names.
package ads_mobile_sdk;

public enum sh2 {
    n,
    p,
    r
}
