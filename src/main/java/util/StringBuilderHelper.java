package util;

/** Builders for "prefix value suffix" messages. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** A builder holding prefix + value + suffix, for the caller to append more. */
    public static StringBuilder create(long value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static String concat(long value, String prefix, String suffix) {
        return create(value, prefix, suffix).toString();
    }
}
