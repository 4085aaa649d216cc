/*
 * On each invoke, reads the stored target according to caseIndex. Index 0 returns a BidEntry's
 * details data, 1 calls ServiceProvider.r2 on a ServicesRegistry, and any other index returns Ll.a
 * of an Ll.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.inmobi.media.Ll;
import com.moloco.sdk.internal.ortb.model.BidEntry;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

// Shared lambda body; caseIndex selects which value is supplied.
public final class AdLoaderSupplier implements Function0 {

    public AdLoaderSupplier(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // The target's runtime type must match the index, or the cast throws
                // ClassCastException.
                return ((BidEntry) this.target).details.data;
            case 1:
                return ServiceProvider.r2((ServicesRegistry) this.target);
            default:
                return Ll.a((Ll) this.target);
        }
    }

    public final int caseIndex;
    public final Object target;
}
