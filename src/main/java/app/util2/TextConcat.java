package app.util2;

/** Joins two strings (the same as StringConcat.concat, under the name that callers use). */
public final class TextConcat {
    private TextConcat() {
    }

    public static String concat(String first, String second) {
        return StringConcat.concat(first, second);
    }
}
