// Part of the stand-in for MPAndroidChart (not served): its easing curves (Easing).
package chartanim;

import android.animation.TimeInterpolator;

public final class Easing {
    public static final TimeInterpolator LINEAR = input -> input;

    private Easing() {
    }
}
