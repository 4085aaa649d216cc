/*
 * Gathers what a Lottie drawable needs to find image assets: an image folder that ends with a
 * slash, the asset map keyed by string, and a Context. The Context is the application context of
 * the callback View, or null when the callback is not a View.
 */
package lottie.assets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import f9.i0_2;

import java.util.Map;

public final class ImageAssetManager {
    public final Context context;
    public final String imageFolder;
    public final Map<String, i0_2> imageAssets;

    public ImageAssetManager(Drawable.Callback callback, String imageFolder, Map imageAssets) {
        // make sure a non-empty folder ends with a slash
        if (!TextUtils.isEmpty(imageFolder)) {
            // For example, "images" becomes "images/" and "images/" is kept as it is. A null or
            // empty folder is stored as given, so charAt is never reached for it.
            char lastChar = imageFolder.charAt(imageFolder.length() - 1);
            if (lastChar == '/') {
                this.imageFolder = imageFolder;
            } else {
                this.imageFolder = imageFolder + '/';
            }
        } else {
            this.imageFolder = imageFolder;
        }

        this.imageAssets = imageAssets;
        if (!(callback instanceof View)) {
            context = null;
        } else {
            // The application context is kept instead of the View's own context, so this object
            // does not hold on to the view's activity.
            context = ((View) callback).getContext().getApplicationContext();
        }
    }

    public static final Object lock = new Object();
}
