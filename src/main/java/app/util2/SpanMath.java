package app.util2;

/** Index arithmetic for spans over joined text. */
public final class SpanMath {
    private SpanMath() {
    }

    /**
     * The end of a part that starts after start characters and a separator of gap characters, e.g.
     * endIndex(4, 1, "Enable") is 11 for "Lock Enable".
     */
    public static int endIndex(int start, int gap, String part) {
        return start + gap + (part == null ? 0 : part.length());
    }
}
