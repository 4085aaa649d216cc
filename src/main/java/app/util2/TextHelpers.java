package app.util2;

/** Small string joins used when building messages. */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** Returns the prefix followed by the number, e.g. ("r: ", 3) gives "r: 3". */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
