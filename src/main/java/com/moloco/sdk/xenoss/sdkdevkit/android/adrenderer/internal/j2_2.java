package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2;

/** A shown ad that tells its show listener (if one is set) once it is on screen. */
public class j2_2 {
    private o_2 adShowListener;

    public o_2 getAdShowListener() {
        return adShowListener;
    }

    public void setAdShowListener(o_2 listener) {
        this.adShowListener = listener;
    }
}
