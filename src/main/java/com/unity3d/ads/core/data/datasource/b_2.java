/*
 * Deferred call: kind 0 hands the stored ClassNotFoundException to
 * AndroidAdQualityVersionDataSource.b, and any other kind hands the stored ServicesRegistry to
 * ServiceProvider.V.
 */
package com.unity3d.ads.core.data.datasource;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    public final int a;
    public final Object b;

    public b_2(Object arg, int kind) {
        this.a = kind;
        this.b = arg;
    }

    @Override
    public final Object invoke() {
        // A mismatched argument type fails only when invoke runs, at the cast.
        switch (this.a) {
            case 0:
                return AndroidAdQualityVersionDataSource.b((ClassNotFoundException) this.b);
            default:
                return ServiceProvider.V((ServicesRegistry) this.b);
        }
    }
}
