/*
 * Singleton ResultProvider, exposed through the static field a, whose provide() returns the result
 * of zzpc.zzav().
 */
package com.unity3d.coherence;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import provider.ResultProvider;

import java.util.List;

public final class b_2 implements ResultProvider {
    public static final b_2 a = new b_2();

    @Override
    public Object provide() {
        List list = zzfy.a;
        return zzpc.zzav();
    }
}
