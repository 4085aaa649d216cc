package app.util2;

/** Builds log lines from parts. */
public final class LogMessages {
    private LogMessages() {
    }

    /**
     * "prefix value middle number suffix": the text parts around a value and a number, e.g.
     * build(3, "action: ", "start", ", flags: ", ", id: ") gives "action: start, flags: 3, id: ".
     */
    public static String build(int number, String prefix, String value, String middle, String suffix) {
        return prefix + value + middle + number + suffix;
    }
}
