// Stand-in for the Open Measurement part of the Google Mobile Ads SDK (shrunk name): the ad session's web view and what it was last sent.
package ads_mobile_sdk;

import java.lang.ref.WeakReference;

public final class p6_2 {
    public String a;
    public WeakReference b = new WeakReference(null);
    public int c;
    public long d;
}
