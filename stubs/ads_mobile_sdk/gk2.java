// Stand-in for a Google Mobile Ads SDK internal provider type (shrunk name); without the SDK it has nothing to provide.
package ads_mobile_sdk;

public interface gk2 {
}
