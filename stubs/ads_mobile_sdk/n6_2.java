// Stand-in for the Open Measurement part of the Google Mobile Ads SDK (shrunk name): one ad session, its id and its publisher.
package ads_mobile_sdk;

public final class n6_2 {
    public String g;
    public p6_2 d;
}
