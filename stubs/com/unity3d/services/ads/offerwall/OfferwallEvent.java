// Stand-in for the Unity Ads SDK's offerwall event (no offerwall is shown here): only its name.
package com.unity3d.services.ads.offerwall;

public final class OfferwallEvent {
    public final String name;

    public OfferwallEvent(String name) {
        this.name = name;
    }
}
