package textutil;

/** Text helpers. */
public final class ConfigObject {
    private ConfigObject() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text == null ? "" : text);
    }
}
