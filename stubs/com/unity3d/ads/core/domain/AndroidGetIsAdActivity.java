// Stand-in for the Unity Ads SDK's check whether the foreground activity is one of its ad activities: none ever is.
package com.unity3d.ads.core.domain;

public final class AndroidGetIsAdActivity {
    public static Object a(AndroidGetIsAdActivity check) {
        return Boolean.FALSE;
    }
}
