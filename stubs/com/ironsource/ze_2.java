// Stand-in for an ironSource SDK internal that the app's merged tasks call: the ad network is not present, so it does nothing.
package com.ironsource;

/** ironSource listener notifications; no ironSource ad is loaded here, so there is none to send. */
public class ze_2 {
    public static void d(ne_2 listener) {
    }
}
