/*
 * Deferred call with three branches by kind. Kind 0 passes a NoSuchMethodError to
 * AndroidAdQualityVersionDataSource.d, and 1 passes a ServicesRegistry to ServiceProvider.k2. Any
 * other value joins a fixed prefix with the stored String.
 */
package com.unity3d.ads.core.data.datasource;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import app.util2.PrefKeys;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0 {
    public final int a;
    public final Object b_4;

    public c_2(Object arg, int kind) {
        this.a = kind;
        this.b_4 = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return AndroidAdQualityVersionDataSource.d((NoSuchMethodError) this.b_4);
            case 1:
                return ServiceProvider.k2((ServicesRegistry) this.b_4);
            default:
                // For this branch b_4 must be a String, not a registry or an error.
                return PrefKeys.join("handleJsCommand - ", (String) this.b_4);
        }
    }
}
