// Stand-in for the Unity Ads SDK's App Set ID reader: it keeps the id that the App Set client answered with.
package com.unity3d.ads.core.data.datasource;

import com.google.android.gms.appset.AppSetIdInfo;
import kotlin.Unit;

public final class AndroidAppSetIdDataSource {
    public volatile String appSetId;

    public static Object b(AndroidAppSetIdDataSource source, AppSetIdInfo info) {
        source.appSetId = info.getId();
        return Unit.INSTANCE;
    }
}
