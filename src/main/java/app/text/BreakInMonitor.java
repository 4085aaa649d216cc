package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset of the text fields (names, URLs) in broadcast application tables: ASCII. */
public final class BreakInMonitor {
    public static final Charset CHARSET = StandardCharsets.US_ASCII;

    private BreakInMonitor() {
    }
}
