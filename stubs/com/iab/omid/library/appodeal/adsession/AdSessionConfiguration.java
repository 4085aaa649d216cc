// Stand-in for the Open Measurement SDK (Appodeal build): no measurement is served; sessions, events and errors are accepted and recorded nowhere.
package com.iab.omid.library.appodeal.adsession;

public final class AdSessionConfiguration {
    private AdSessionConfiguration() {
    }

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
            Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        return new AdSessionConfiguration();
    }
}
