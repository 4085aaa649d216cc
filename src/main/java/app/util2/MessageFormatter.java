package app.util2;

/**
 * Small string builders for log and error messages. An instance is a no-op token that callers
 * may pass where a result callback is wanted but nothing is to be done with the result.
 */
public final class MessageFormatter {
    public MessageFormatter() {
    }

    /** Appends a, b and c to sb and returns the whole text. */
    public static String join(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String format(StringBuilder sb, String a, String b, String c) {
        return join(sb, a, b, c);
    }

    /** prefix + value + suffix. */
    public static String surround(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
