/*
 * Bound to one AndroidAppSetIdDataSource. Each AppSetIdInfo it receives is forwarded with that
 * source to AndroidAppSetIdDataSource.b, whose result it returns.
 */
package com.unity3d.ads.core.data.datasource;

import com.google.android.gms.appset.AppSetIdInfo;

public final class e_2 implements kotlin.jvm.functions.Function1 {
    public final AndroidAppSetIdDataSource a;

    public e_2(AndroidAppSetIdDataSource androidAppSetIdDataSource) {
        this.a = androidAppSetIdDataSource;
    }

    @Override
    public final Object invoke(Object value) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) value;
        return AndroidAppSetIdDataSource.b(this.a, appSetIdInfo);
    }
}
