// Stand-in for the AppLovin reward listener type; the stand-in SDK never grants a reward.
package com.applovin.sdk;

public interface AppLovinAdRewardListener {
}
