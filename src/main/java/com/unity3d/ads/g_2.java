/*
 * Runnable with three stored objects. Kind 0 passes a show listener, a String and a Throwable to
 * UnityAds.a. Any other kind forwards an AnimationTarget and AnimationState from an AnimationHost
 * to that host's callback.
 */
package com.unity3d.ads;

import animation.AnimationCallback;

import ad.dispatch.AnimationHost;

import animstate.AnimationState;

import animtarget.AnimationTarget;

public final class g_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public g_2(Object first, Object second, Object third, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void run() {
        Object first = this.b;
        int kind = this.a;
        Object third = this.d;
        Object second = this.c;
        // Any kind other than 0 takes the animation branch.
        switch (kind) {
            case 0:
                UnityAds.a((IUnityAdsShowListener) first, (String) second, (Throwable) third);
                return;
            default: {
                AnimationHost host = (AnimationHost) first;
                AnimationTarget target = (AnimationTarget) second;
                AnimationState state = (AnimationState) third;
                AnimationCallback callback = host.callback;
                // A null callback means nothing is registered on the host, so the state change is
                // skipped without error.
                if (callback != null) {
                    callback.onStateChanged(host, target, state);
                }
                return;
            }
        }
    }
}
