/*
 * On each invoke, reads the stored target according to caseIndex: index 0 wraps a NativeAdData bid
 * payload in StringPayload, and any other index returns Ll.e of an Ll.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.inmobi.media.Ll;
import com.moloco.sdk.internal.publisher.StringPayload;

import kotlin.jvm.functions.Function0;

// Shared lambda body; caseIndex selects which value is supplied.
public final class AdLoaderLazySupplier implements Function0 {

    public AdLoaderLazySupplier(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                String str = ((NativeAdData) this.target).bid.payload;
                // A null payload yields null rather than an empty StringPayload.
                return str != null ? new StringPayload(str) : null;
            default:
                return Ll.e((Ll) this.target);
        }
    }

    public final int caseIndex;
    public final Object target;
}
