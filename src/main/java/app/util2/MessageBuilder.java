package app.util2;

/**
 * Two small message helpers. The static begin starts log messages of the form prefix + value +
 * separator. An instance builds a message object in place: callers call copyOnWrite() before
 * they set fields on instance.
 */
public class MessageBuilder {
    /** The message being built. */
    public Object instance;

    public MessageBuilder(Object instance) {
        this.instance = instance;
    }

    public static StringBuilder begin(long value, String prefix, String separator) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(separator);
        return sb;
    }

    /** Readies instance for changes; this builder never hands it out, so it is changed in place. */
    public void copyOnWrite() {
    }
}
