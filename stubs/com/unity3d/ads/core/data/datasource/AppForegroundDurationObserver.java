// Stand-in for the Unity Ads AppForegroundDurationObserver: b() gives the one observer (the ad stand-ins track no foreground time).
package com.unity3d.ads.core.data.datasource;

public final class AppForegroundDurationObserver {
    private static final AppForegroundDurationObserver INSTANCE = new AppForegroundDurationObserver();

    private AppForegroundDurationObserver() {
    }

    public static AppForegroundDurationObserver b() {
        return INSTANCE;
    }
}
