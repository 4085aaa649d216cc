package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

/** Listener told when the ad has been shown. */
public interface o_2 {
    void b();
}
