// Stand-in for an internal helper of the InMobi ads SDK that hands window insets to its ad views; without the SDK there is no ad view to adjust.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

public final class J5 {
    private J5() {
    }

    public static void b(WindowInsets insets, Context context) {
    }
}
