package metrics;

import android.content.Context;

/** Size of the locking screen's app icon: 100dp in pixels, with the context it was measured in. */
public final class LayoutMetrics {
    public Context context;
    public int sizePx;
}
