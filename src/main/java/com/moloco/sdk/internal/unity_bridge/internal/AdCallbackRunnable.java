/*
 * Runs one of two deferred callbacks, chosen by kind. receiver and argument are cast to the types
 * that kind expects, so a mismatched pair fails with ClassCastException only when run() executes.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

import d8.p_2;

public final class AdCallbackRunnable implements Runnable {
    // Selects the action performed by run().
    public final int kind;
    public final Object receiver;
    public final Object argument;

    /**
     * The caller must pair kind with receiver and argument objects of the types its branch casts
     * to.
     */
    public AdCallbackRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ((MolocoUnityShowCallback) receiver).onAdHidden(((MolocoAd) argument).getAdUnitId());
                return;
            default:
                ((v7.p_2) receiver).c((p_2) argument, false);
                return;
        }
    }
}
