/*
 * Produces one of three values on demand through Function0, switching on the kind fixed at
 * construction. The class itself keeps no cached result, so each invoke calls its source again.
 */
package com.moloco.sdk.internal.services.encryption;

import com.inmobi.media.vh_2;
import com.unity3d.ads.core.data.datasource.AppForegroundDurationObserver;

import h00.n_2;

import kotlin.jvm.functions.Function0;

public final class EncryptionSupplier implements Function0 {
    public final int kind;

    public EncryptionSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Case 0 builds a fixed three-byte array on each call and returns whatever n_2.j
                // makes of it.
                byte[] bArr = new byte[3];
                bArr[0] = 65;
                bArr[1] = 69;
                bArr[2] = 83;
                return n_2.j(bArr);
            case 1:
                return AppForegroundDurationObserver.b();
            // Any kind other than 0 or 1 goes to vh_2.a().
            default:
                return vh_2.a();
        }
    }
}
