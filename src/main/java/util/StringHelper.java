package util;

import java.util.Locale;

/** String helpers for names and labels. */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends a and b to sb and returns the text. */
    public static String concat(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /** Appends the number and the suffix to sb and returns the text, e.g. 440 and " DPI" give "440 DPI". */
    public static String appendPair(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** Lower case in the ASCII sense, for comparing keys. */
    public static String normalize(String text) {
        return text == null ? null : text.toLowerCase(Locale.ROOT);
    }
}
