/*
 * Base for UTF-8 codecs: subclasses decode and encode into buffers, while the shared helpers
 * encode through the JDK and count encoded bytes without allocating.
 */
package app.util2;

import ads_mobile_sdk.dg1;
import ads_mobile_sdk.pi3;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Encoder {
    public abstract String decode(byte[] bytes, int i, int i2) throws dg1;

    public abstract int encode(String str, byte[] bytes, int i, int i2);

    public static int encodeUtf8(String str, byte[] bytes, int i, int i2) {
        byte[] encoded = str.getBytes(StandardCharsets.UTF_8);
        // The encoded length is compared with i2 only; for example, "hé" needs 3 bytes.
        if (encoded.length > i2) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(encoded, 0, bytes, i, encoded.length);
        // Returns the offset just past the written bytes, for example 5 + 3 = 8.
        return i + encoded.length;
    }

    public int utf8Length(String str) {
        int length = str.length();
        int i = 0;
        while (i < length && str.charAt(i) < 128) {
            i++;
        }
        int byteCount = length;
        while (i < length) {
            char charAt = str.charAt(i);
            if (charAt < 2048) {
                // Adds one for chars 128 to 2047 and zero for ASCII, so "aé" totals 2 + 1 = 3.
                byteCount += (127 - charAt) >>> 31;
                i++;
            } else {
                // The remainder, from the first character needing three or more bytes, is counted at once.
                try {
                    byteCount += pi3.a(str, i);
                } catch (ValidationException e) {
                    // If the fast counter rejects the input, the bytes are counted by actually
                    // encoding the string.
                    return str.getBytes(StandardCharsets.UTF_8).length;
                }
                break;
            }
        }
        // A sum that overflowed wraps below length; the message adds 2^32 to show the true count.
        if (byteCount >= length) {
            return byteCount;
        }
        throw new IllegalArgumentException(CryptoFactoryCallback.appendLong(4294967296L + byteCount, "UTF-8 length does not fit in int: "));
    }
}
