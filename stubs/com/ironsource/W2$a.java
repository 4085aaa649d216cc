// Stand-in for an internal view helper of the ironSource SDK: no ad view to update, so it does nothing.
package com.ironsource;

import android.view.View;

public final class W2$a {
    private W2$a() {
    }

    /** Updates an ad's view; the stand-in has no ad view to update. */
    public static void b(View view) {
    }
}
