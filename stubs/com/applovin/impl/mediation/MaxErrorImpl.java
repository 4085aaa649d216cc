// Stand-in for AppLovin MAX's error value: the ad network is not present, so no error of it is ever made.
package com.applovin.impl.mediation;

public class MaxErrorImpl {
    private MaxErrorImpl() {
    }
}
