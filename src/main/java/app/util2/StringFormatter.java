package app.util2;

/** Joins a message and a number, e.g. ("unread size: ", 4) gives "unread size: 4". */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String message, int value) {
        return message + value;
    }
}
