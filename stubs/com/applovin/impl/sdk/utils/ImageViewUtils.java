// Stand-in for AppLovin's image view helper: shows the image at the uri in the view.
package com.applovin.impl.sdk.utils;

import android.net.Uri;
import android.widget.ImageView;

public final class ImageViewUtils {
    private ImageViewUtils() {
    }

    public static void e(Uri uri, ImageView imageView) {
        imageView.setImageURI(uri);
    }
}
