// Stand-in for an ironSource SDK internal that the app's merged tasks call: the ad network is not present, so it does nothing.
package com.ironsource;

/** An ironSource ad info. */
public class O9 {
}
