// Stand-in for Google Mobile Ads SDK internal key parameters (shrunk name); without the SDK it holds nothing.
package ads_mobile_sdk;

public final class ci2 {
}
