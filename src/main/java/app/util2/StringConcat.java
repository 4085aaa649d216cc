package app.util2;

/** Joins message pieces in order (null pieces print as "null"). */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String... parts) {
        return concat(new StringBuilder(), parts);
    }

    /** Appends the pieces to a builder that already holds a start. */
    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
