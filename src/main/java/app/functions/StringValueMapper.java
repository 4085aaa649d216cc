package app.functions;

/** Maps a stored config value to the string that the reader returns (the text itself). */
public final class StringValueMapper {
    public Object map(String value) {
        return value;
    }
}
