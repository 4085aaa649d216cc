/*
 * Process-wide static slots for one cached icon bitmap and its last update time.
 */
package app.browser;

import android.graphics.Bitmap;

public final class FavIconCache {
    public static long lastUpdateTime;
    public static Bitmap cachedIcon;
}
