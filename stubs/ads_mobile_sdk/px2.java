// Stand-in for a Google Mobile Ads SDK internal signal (shrunk name); without the SDK it holds nothing.
package ads_mobile_sdk;

public class px2 {
}
