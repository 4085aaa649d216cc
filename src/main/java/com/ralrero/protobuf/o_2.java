/*
 * Bytes accumulate in one in-memory stream: writeString appends a tag varint, a length varint and
 * the UTF-8 bytes, and toByteArray returns everything written so far.
 */
package com.ralrero.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes protobuf fields (wire format) into a byte buffer. */
public final class o_2 {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private void writeVarint(long value) {
        // Emits seven bits per byte, low bits first, setting the high bit while more bytes follow;
        // for example 300 gives 0xAC then 0x02.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** A length-delimited (wire type 2) string field. */
    public void writeString(int fieldNumber, String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarint(((long) fieldNumber << 3) | 2);
        writeVarint(bytes.length);
        out.write(bytes);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
