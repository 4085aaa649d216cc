// Stand-in for an AppLovin ad object; the stand-in SDK never loads one.
package com.applovin.sdk;

public interface AppLovinAd {
}
