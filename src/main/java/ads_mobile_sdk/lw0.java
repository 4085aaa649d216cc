package ads_mobile_sdk;

/** The ad that a web view's ad messages are handled for: m is the ad being shown (a ds0 for a full-screen ad). */
public class lw0 {
    public Object m;
}
