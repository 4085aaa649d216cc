/*
 * Reads a length-marked unsigned integer from a k5.i_2 input and adds its byte count to bytesRead.
 * Leading zero bits of the first byte count the extra bytes.
 */
package app.varint;

import java.io.IOException;

import k5.i_2;

import r4.w_2;

public final class VintReader {

    public final w_2 scratch = new w_2(8);
    public int bytesRead;

    // Returns Long.MIN_VALUE when the first byte is zero.
    public final long readUnsignedVarint(i_2 input) throws IOException {
        input.c(scratch.a, 0, 1, false);
        long firstByte = scratch.a[0] & 0xFF;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int length;
        // Example: first byte 0x20 stops at mask 0x20 with length 2, so two more bytes follow.
        for (length = 0; (firstByte & mask) == 0; length++) {
            mask >>= 1;
        }
        firstByte &= ~mask;
        input.c(scratch.a, 1, length, false);
        for (int i = 0; i < length; i++) {
            firstByte = (firstByte << 8) + (scratch.a[i + 1] & 0xFF);
        }
        bytesRead += 1 + length;
        return (long) firstByte;
    }
}
