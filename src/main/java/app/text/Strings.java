package app.text;

/** Small string helpers. */
public final class Strings {
    private Strings() {
    }

    /** The parts joined with nothing between them (null parts as "null"). */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
