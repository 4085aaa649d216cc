package br;

/** String building helper (shrunk name). */
public final class y_2 {
    private y_2() {
    }

    /** A builder that starts with the text. */
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
