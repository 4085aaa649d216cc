package util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Formatting helpers: byte sizes ("1.5 MB"), durations ("01:05"), null-safe string defaults,
 * the MD5 name of a URL and the app's recycle-bin directory.
 */
public final class FileSizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};

    private FileSizeFormatter() {
    }

    /** Formats a byte count with up to {@code decimals} digits after the point, e.g. (1, 1536) gives "1.5 KB". */
    public static String formatSize(int decimals, long bytes) {
        if (bytes <= 0) {
            return "0 B";
        }
        int unit = 0;
        double value = bytes;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0 || decimals <= 0) {
            return String.format(Locale.getDefault(), "%d %s", Math.round(value), UNITS[unit]);
        }
        String text = String.format(Locale.getDefault(), "%." + decimals + "f", value);
        // Drops trailing zeros: "2.0 MB" reads "2 MB".
        char sep = text.indexOf(',') >= 0 && text.indexOf('.') < 0 ? ',' : '.';
        if (text.indexOf(sep) >= 0) {
            while (text.endsWith("0")) {
                text = text.substring(0, text.length() - 1);
            }
            if (text.charAt(text.length() - 1) == sep) {
                text = text.substring(0, text.length() - 1);
            }
        }
        return text + " " + UNITS[unit];
    }

    public static String format(int decimals, long bytes) {
        return formatSize(decimals, bytes);
    }

    /** Formats a duration in seconds as "mm:ss", or "h:mm:ss" from one hour up. */
    public static String format(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", m, s);
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static String orDefault(String value, String defaultValue) {
        return valueOrDefault(value, defaultValue);
    }

    /** MD5 of the text as 32 lower-case hex digits. */
    public static String hash(String text) throws NoSuchAlgorithmException, java.io.UnsupportedEncodingException {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(text.hashCode());
        }
    }

    /** The app-private directory that holds recycled files; created when missing. */
    public static File getRecycleBinDirectory(Context context) {
        File dir = new File(context.getFilesDir(), "recycle_bin");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getRecycleBinDir(Context context) {
        return getRecycleBinDirectory(context);
    }
}
