// Stand-in for Kotlin's text helpers (StringsKt, shrunk name) that the Moloco SDK calls: j turns UTF-8 bytes into a String.
package h00;

import java.nio.charset.StandardCharsets;

public final class n_2 {
    private n_2() {
    }

    public static String j(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
