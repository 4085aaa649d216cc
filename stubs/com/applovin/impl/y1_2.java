// Stand-in for an AppLovin SDK internal that the app's merged tasks call: the ad network is not present, so it does nothing.
package com.applovin.impl;

/** An AppLovin ad web view client; its posted steps do nothing here. */
public class y1_2 {
    public static void m(y1_2 client, String url) {
    }
}
