package com.applovin.impl;

import android.content.Context;

/**
 * A main-thread step under its shrunk name (case 1 of app.garvevel.ui.MainThreadTask). No caller
 * of this app posts that case, so there is nothing for it to do.
 */
public final class r2_2 {
    public static void a(r2_2 target, Context context) {
    }
}
