/*
 * Offers one static helper that reads the device's Android ID, logs it through the class-wide
 * logger, and then hashes it with MD5.
 */
package ad.appopen;

import android.content.Context;
import android.provider.Settings;

import app.core.ThLogger;

import logging.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AdsUtils {
    public static final ThLogger LOGGER = new ThLogger("AdsUtils");

    // Returns the upper-case MD5 hex digest of the device's Android ID.
    public static String getAndroidIdMd5(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        ThLogger logger = LOGGER;
        LogUtils.logConcat("android_id:", string, logger);
        try {
            // A null android_id throws NullPointerException from getBytes, and the catch below
            // does not handle it.
            byte[] digest = MessageDigest.getInstance("MD5").digest(string.getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // OR-ing 256 forces three hex digits, so the two kept by substring(1, 3) preserve
                // a leading zero: byte 0x0A becomes 0x10A, then "10a", then "0a".
                builder.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            }
            return builder.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            logger.error(null, e);
            // Null is returned only when MD5 is unavailable.
            return null;
        }
    }
}
