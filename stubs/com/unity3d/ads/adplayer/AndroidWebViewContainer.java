// Stand-in for the Unity Ads web view container (ad player internals): it applies no insets and passes them on unchanged.
package com.unity3d.ads.adplayer;

import android.view.View;

import windowinsets.InsetsSnapshot;

public final class AndroidWebViewContainer {
    public static InsetsSnapshot b(AndroidWebViewContainer container, View view, InsetsSnapshot insets) {
        return insets;
    }
}
