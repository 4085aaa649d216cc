// Stand-in for a Unity Ads SDK internal (reads one value of an ad-revenue bundle by key).
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

public final class MaxAdRevenueListener {
    public static Object a(Bundle bundle, String key) {
        return bundle.get(key);
    }
}
