package encoding;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Charsets of stream titles: UTF-8 first, ISO-8859-1 when the bytes are not valid UTF-8. */
public final class BreakInMonitor {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
    public static final Charset FALLBACK_CHARSET = StandardCharsets.ISO_8859_1;

    private BreakInMonitor() {
    }
}
