/*
 * Two behaviours by kind. Kind 0 passes the stored Bundle and the incoming String to
 * MaxAdRevenueListener.a. Any other kind releases the stored ReleaseHandle and returns Unit.
 */
package com.unity3d.ads.core.data.datasource;

import android.os.Bundle;

import kotlin.Unit;

import lifecycle.ReleaseHandle;

public final class l implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;

    public l(Object arg, int kind) {
        this.a = kind;
        this.b = arg;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            case 0:
                return MaxAdRevenueListener.a((Bundle) this.b, (String) value);
            default: {
                ReleaseHandle handle = (ReleaseHandle) this.b;
                // The incoming Throwable is not consulted, so release happens for any value, null
                // included.
                Throwable error = (Throwable) value;
                handle.release();
                return Unit.INSTANCE;
            }
        }
    }
}
