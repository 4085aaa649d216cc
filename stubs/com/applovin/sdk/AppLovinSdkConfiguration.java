// Stand-in for the AppLovin SDK configuration handed to initialization listeners (no consent flow, no country).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    String getCountryCode();
}
