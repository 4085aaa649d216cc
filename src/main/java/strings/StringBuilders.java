package strings;

/**
 * Starts a StringBuilder from two parts, for log lines that are built piece by piece.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
