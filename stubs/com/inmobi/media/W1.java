// Stand-in for an InMobi SDK internal (its ad container's view lambdas, merged by the shrinker): no InMobi ad is shown
// here, so there is nothing to lay out.
package com.inmobi.media;

import android.widget.RelativeLayout;
import kotlin.Unit;

public final class W1 {
    public static Object a(W1 container) {
        return Unit.INSTANCE;
    }

    public static Object a(W1 container, RelativeLayout layout) {
        return Unit.INSTANCE;
    }
}
