package app.util2;

/** Log text helper (shrunk name): the prefix followed by the value. */
public final class c0_2 {
    private c0_2() {
    }

    public static String a(String prefix, String value) {
        return prefix + value;
    }
}
