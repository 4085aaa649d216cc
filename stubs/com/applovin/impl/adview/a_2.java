// Stand-in for an AppLovin SDK internal that the app's merged tasks call: the ad network is not present, so it does nothing.
package com.applovin.impl.adview;

/** An AppLovin ad view controller; its posted steps do nothing here. */
public class a_2 {
    public static void l(a_2 controller) {
    }
}
