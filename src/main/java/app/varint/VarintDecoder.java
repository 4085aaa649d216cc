/*
 * Reads an integer whose byte length is marked by the first set bit of its first byte, from one
 * byte for a leading 1 up to eight. readVarint finds the length through LENGTH_MASKS and reads the
 * rest, then decodeValue joins the bytes big-endian, optionally clearing the marker bit.
 */
package app.varint;

import java.io.IOException;

import k5.o_2;

public final class VarintDecoder {

    public final byte[] buffer = new byte[8];
    public int state;
    public int length;

    // Returns -1 at the end of input and -2 when the varint is longer than maxAllowedLength.
    public final long readVarint(o_2 input, boolean allowEndOfInput,
                           boolean removeVarintLengthMask, int maxAllowedLength)
        throws IOException {
    if (state == 0) {
        if (!input.f(buffer, 0, 1, allowEndOfInput)) {
            return -1;
        }
        length = -1;
        for (int i = 0; i < 8; i++) {
            if ((buffer[0] & LENGTH_MASKS[i]) != 0) {
                length = i + 1;
                break;
            }
        }
        // A zero first byte matches no mask and throws.
        if (length == -1) {
            throw new IllegalStateException("No valid varint length mask found");
        }
        state = 1;
    }
    if (length > maxAllowedLength) {
        state = 0;
        return -2;
    }
    if (length != 1) {
        input.readFully(buffer, 1, length - 1);
    }
    // state goes back to 0 here and on the -2 path, so the next call starts a fresh varint.
    state = 0;
    return decodeValue(buffer, length, removeVarintLengthMask);
}

    public static final long[] LENGTH_MASKS =
            new long[] {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};

    /**
     * Example: bytes 0x41 0x02 give length 2; with the mask removed, 0x01 then 0x02 join to 258.
     */
    public static long decodeValue(byte[] buffer, int length, boolean removeLengthMask) {
        long value = (long) buffer[0] & 0xFF;
        if (removeLengthMask) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | ((long) buffer[i] & 0xFF);
        }
        return value;
    }

}
