/*
 * On each invoke, supplies either a freshly built IV spec or a value from ServiceProvider.I0(), as
 * picked by the constructor's kind.
 */
package com.moloco.sdk.internal.services.encryption;

import android.util.Base64;

import com.unity3d.services.core.di.ServiceProvider;

import javax.crypto.spec.IvParameterSpec;

import kotlin.jvm.functions.Function0;

public final class IvSpecSupplier implements Function0 {
    public final int kind;

    public IvSpecSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Flag 0 is Base64.DEFAULT; the decoded bytes become the IV, so the cipher that
                // uses them must accept an IV of that length.
                return new IvParameterSpec(Base64.decode("UHJqdF9DaHJvbm9z", 0));
            default:
                return ServiceProvider.I0();
        }
    }
}
