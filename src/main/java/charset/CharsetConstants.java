package charset;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset used to turn names into bytes for hashing and cache keys. */
public final class CharsetConstants {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private CharsetConstants() {
    }
}
