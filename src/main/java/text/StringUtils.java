package text;

/** String joining helpers for messages. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The parts one after another; a null part reads "null". */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String join(Object... parts) {
        return concat(parts);
    }
}
