/*
 * Deferred call: kind 0 hands the stored AndroidAdQualityVersionDataSource to its static method c,
 * and any other kind hands the stored ServicesRegistry to ServiceProvider.a2.
 */
package com.unity3d.ads.core.data.datasource;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class d_2 implements Function0 {
    public final int a;
    public final Object b;

    public d_2(Object arg, int kind) {
        this.a = kind;
        this.b = arg;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 is treated as the registry branch.
        switch (this.a) {
            case 0:
                return AndroidAdQualityVersionDataSource.c((AndroidAdQualityVersionDataSource) this.b);
            default:
                return ServiceProvider.a2((ServicesRegistry) this.b);
        }
    }
}
