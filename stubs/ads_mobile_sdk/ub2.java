// Stand-in for a Google Mobile Ads SDK internal component (shrunk name) that the SDK's factories create; without the SDK it holds nothing.
package ads_mobile_sdk;

public final class ub2 {
}
