// Stand-in for the Unity Ads SDK's reader of the ad-quality SDK's version: the ad-quality SDK is not here, so every
// path (found, class missing, method missing) answers "" (no version).
package com.unity3d.ads.core.data.datasource;

public final class AndroidAdQualityVersionDataSource {
    public static Object b(ClassNotFoundException error) {
        return "";
    }

    public static Object c(AndroidAdQualityVersionDataSource source) {
        return "";
    }

    public static Object d(NoSuchMethodError error) {
        return "";
    }
}
