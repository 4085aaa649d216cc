// Stand-in for the Unity Ads SDK's native "coherence" bridge (device attributes for ad requests): the native library
// is not here, so there are no attributes (an empty array).
package com.unity3d.coherence;

import android.content.Context;

public final class CoherenceBridge {
    private CoherenceBridge() {
    }

    public static byte[] getCommonAttributes(Context context, int flags, int version) {
        return new byte[0];
    }
}
