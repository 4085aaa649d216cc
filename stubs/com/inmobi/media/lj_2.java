// Stand-in for an InMobi SDK internal (binds a loaded image to an InMobi ad's view): no InMobi ad is shown here.
package com.inmobi.media;

import android.graphics.Bitmap;
import kotlin.Unit;

public final class lj_2 {
    public static Object a(Cj target, Bitmap bitmap) {
        return Unit.INSTANCE;
    }
}
