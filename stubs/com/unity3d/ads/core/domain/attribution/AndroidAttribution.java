// Stand-in for the Unity Ads SDK's Android attribution (privacy sandbox measurement) check: not available here (false).
package com.unity3d.ads.core.domain.attribution;

import android.content.Context;

public final class AndroidAttribution {
    public static Object a(AndroidAttribution attribution, Context context) {
        return Boolean.FALSE;
    }
}
