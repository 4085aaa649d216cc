/*
 * Runs one of three posted events, chosen by kind. Kind 0 reports a successful show for an ad's
 * unit id, kind 1 passes an exception to a player listener, and any other kind feeds a string
 * message to an MRAID bridge. receiver and argument are cast per branch.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAd;

import gf.l0_2;

import jf.k_2;

import mraid.MraidBridge;

import resolver.PlaceholderResolver;

import ug.f0_2;

public final class PostedEventRunnable implements Runnable {
    // Selects the action performed by run().
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public PostedEventRunnable(int i, Object obj, Object obj2) {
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
                ((MolocoUnityShowCallback) receiver).onAdShowSuccess(((MolocoAd) argument).getAdUnitId());
                return;
            case 1:
                k_2 task = (k_2) receiver;
                Exception exc = (Exception) argument;
                l0_2.b_2 listener = task.b;
                int value = f0_2.a;
                // The exception goes on to l unchanged.
                listener.player.r.l(exc);
                return;
            default:
                MraidBridge mraidBridge = (MraidBridge) receiver;
                String str = (String) argument;
                // A null or empty message is dropped without calling the bridge.
                if (str != null && !str.isEmpty()) {
                    // A new resolver bound to this bridge is created for each message handled.
                    mraidBridge.handle(str, new PlaceholderResolver(mraidBridge));
                    return;
                }
                return;
        }
    }
}
