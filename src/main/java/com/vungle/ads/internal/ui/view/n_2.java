package com.vungle.ads.internal.ui.view;

import android.view.View;

/**
 * Click target of app.ui.click.ActionClickListener's default case (action codes other than 0-3).
 * No screen of the app creates that listener with such a code, so a click never reaches it; a
 * click that did would have no effect.
 */
public final class n_2 {
    public n_2() {
    }

    public static void a(n_2 self, View view) {
    }
}
