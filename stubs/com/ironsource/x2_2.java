// Stand-in for an ironSource SDK internal that the app's merged tasks call: the ad network is not present, so it does nothing.
package com.ironsource;

/** An ironSource ad controller; its posted steps do nothing here. */
public class x2_2 {
    public static void M(x2_2 controller) {
    }
}
