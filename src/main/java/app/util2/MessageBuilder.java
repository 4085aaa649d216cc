package app.util2;

/** Starts log messages of the form prefix + value + separator, for the caller to go on with. */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static StringBuilder begin(long value, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(separator);
        return sb;
    }
}
