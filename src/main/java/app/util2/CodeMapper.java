package app.util2;

/** Maps a numeric code to its enum value. */
public interface CodeMapper {
    Object formatForCode(int code);
}
