/*
 * Holds font lookup state for a Lottie drawable and takes an AssetManager from the drawable's
 * callback. When the callback is not a View there is no Context to reach assets through, so
 * assetManager stays null and a message is passed to f_2.b.
 */
package lottie.assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import l9.i_2;

import s9.f_2;

public final class FontAssetManager {
    public final i_2<String> fontFamilies = new i_2<>();
    public final HashMap fontMap = new HashMap<>();
    public final HashMap fontFamiliesMap = new HashMap<>();
    /**
     * Starts as ".ttf" and can be reassigned, since the field is not final.
     */
    public String defaultExtension = ".ttf";
    public final AssetManager assetManager;
    public FontAssetManager(Drawable.Callback callback) {
        if (!(callback instanceof View)) {
            assetManager = null;
            f_2.b("LottieDrawable must be inside of a view for images to work.");
        } else {
            assetManager = ((View) callback).getContext().getAssets();
        }

    }
}
