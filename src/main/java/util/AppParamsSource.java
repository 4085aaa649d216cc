/*
 * Turns a label into a sort key by trimming it, decomposing accented letters, dropping the
 * combining marks and upper-casing the rest; getSortKey and toSortKey only delegate to convert, so
 * all three give the same key.
 */
package util;

import android.text.TextUtils;

import java.text.Normalizer;
import java.util.Locale;

/** Sort keys for app and item labels: accents dropped, upper case, so "Élan" sorts with "Elan". */
public final class AppParamsSource {
    private AppParamsSource() {
    }

    public static String convert(String label) {
        // Null and empty labels both give the empty key.
        if (TextUtils.isEmpty(label)) {
            return "";
        }
        String decomposed = Normalizer.normalize(label.trim(), Normalizer.Form.NFD);
        StringBuilder sb = new StringBuilder(decomposed.length());
        for (int i = 0; i < decomposed.length(); i++) {
            char c = decomposed.charAt(i);
            // NFD turns "é" into "e" plus a combining accent, which has this type and is skipped.
            if (Character.getType(c) != Character.NON_SPACING_MARK) {
                sb.append(c);
            }
        }
        return sb.toString().toUpperCase(Locale.ENGLISH);
    }

    public static String getSortKey(String label) {
        return convert(label);
    }

    public static String toSortKey(String label) {
        return convert(label);
    }
}
