// Stand-in for an InMobi SDK internal touch handler (shrunk name): never consumes the touch.
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public final class Nh {
    private Nh() {
    }

    public static boolean a(View view, MotionEvent event) {
        return false;
    }
}
