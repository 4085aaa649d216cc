// Stand-in for an AppLovin SDK internal that the app's merged tasks call: the ad network is not present, so it does nothing.
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

/** AppLovin reward notifications; no AppLovin ad is ever shown here, so there is none to send. */
public class x2_2 {
    public static void M(AppLovinAdRewardListener listener, AppLovinAd ad, int type) {
    }
}
