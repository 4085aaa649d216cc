package codec;

import android.content.Context;
import android.util.Base64;
import android.util.TypedValue;
import android.webkit.URLUtil;

/** Small helpers of the ad renderer: URL checks, base64 image data, dp sizes, log text. */
public final class CacheParamsFormatter {
    private CacheParamsFormatter() {
    }

    /** Whether the text is an http(s) URL worth fetching. */
    public static boolean isValidUrl(String url) {
        return url != null && (URLUtil.isHttpsUrl(url) || URLUtil.isHttpUrl(url)) && url.length() > "http://".length();
    }

    /** Base64-decoded bytes (flags as {@link Base64}), or null when the text is not valid base64. */
    public static byte[] decode(int flags, String data) {
        if (data == null) {
            return null;
        }
        try {
            return Base64.decode(data, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] decode(int flags, byte[] data) {
        if (data == null) {
            return null;
        }
        try {
            return Base64.decode(data, flags);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    /** The cache parameters as log text. */
    public static String format(Object cacheParams) {
        return String.valueOf(cacheParams);
    }
}
