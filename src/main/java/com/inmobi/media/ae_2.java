package com.inmobi.media;

import android.view.View;

/**
 * Click hooks of an ad view under its shrunk name (cases 0 and 2 of the shared click listeners).
 * No screen of this app builds one, so the hooks have nothing to act on.
 */
public final class ae_2 {
    public static void a(ae_2 target, View view) {
    }

    public static void b(ae_2 target, View view) {
    }
}
