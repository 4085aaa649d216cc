// Stand-in for a Unity Ads SDK internal (the holder of the context that its "coherence" attributes are read from).
package com.unity3d.coherence;

import android.content.Context;

public final class a_2 {
    public final Context b;

    public a_2(Context context) {
        this.b = context;
    }
}
