/*
 * Builds a little-endian byte array that holds a computed short followed by the int 1182321202.
 * Both the short and the buffer size come from Helpers.combine over constant operands.
 */
package app.util2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface BytesProvider {
    public static byte[] buildPayload() {
        short firstInt = (short) (Helpers.combine(~1529195746 & 0x70a0790 | 0x330b0e, 0x5b25ace2 & 0x27280493 | 0x30f56b4f, 1125361885, 184839124) ^ 1037127828 % 1034949299);
        int[] iArr = {350322227, 1077471394, 1759186290, 18931840, 769005128, 1847857001, 24413078, 1982275856, 1275373743};
        int firstInt2 = iArr[0];
        int firstInt3 = iArr[1];
        int firstInt4 = iArr[2];
        int firstInt5 = iArr[3];
        int firstInt6 = iArr[4];
        int firstInt7 = iArr[5];
        int firstInt8 = iArr[6];
        int firstInt9 = iArr[7];
        int firstInt10 = iArr[8];
        // The size must be at least six bytes for the writes below, or they throw
        // BufferOverflowException. Any extra bytes stay zero.
        ByteBuffer allocate = ByteBuffer.allocate(Helpers.combine(firstInt3 & ~firstInt2 | firstInt4, firstInt2 & firstInt5 | firstInt6, firstInt7, firstInt8) ^ firstInt9 % firstInt10);
        // Little-endian order puts the least significant byte of each value first in the array.
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putShort(firstInt);
        allocate.putInt(1182321202);
        // array() returns the whole backing array, trailing unwritten bytes included, not just the
        // six written bytes.
        return allocate.array();
    }
}
