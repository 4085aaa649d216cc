package ads_mobile_sdk;

import java.io.IOException;

import app.util2.UnsupportedWireTypeException;

/**
 * Reads a protocol message field by field: a() reads the next tag into b, b(wireType) checks the
 * tag's wire type, and the field's value is then read from the input a.
 */
public final class tu_2 {
    public final Input a;
    public int b;

    public tu_2(byte[] data) {
        this.a = new Input(data);
    }

    /** Reads the next tag; answers its field number, or Integer.MAX_VALUE at the end of the input. */
    public int a() throws IOException {
        if (a.atEnd()) {
            b = 0;
            return Integer.MAX_VALUE;
        }
        b = (int) a.k();
        if ((b >>> 3) == 0) {
            throw new dg1("Protocol message contained an invalid tag (zero).");
        }
        return b >>> 3;
    }

    /** The last tag read. */
    public int tag() {
        return b;
    }

    /** Checks that the last tag has the given wire type. */
    public void b(int wireType) throws IOException {
        if ((b & 7) != wireType) {
            throw new UnsupportedWireTypeException();
        }
    }

    /** The raw input. */
    public static final class Input {
        private final byte[] data;
        private int pos;

        Input(byte[] data) {
            this.data = data;
        }

        boolean atEnd() {
            return pos >= data.length;
        }

        private byte next() throws dg1 {
            if (pos >= data.length) {
                throw new dg1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            return data[pos++];
        }

        /** A varint. */
        public long k() throws dg1 {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                byte b = next();
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new dg1("CodedInputStream encountered a malformed varint.");
        }

        /** A little-endian 32-bit value. */
        public int g() throws dg1 {
            int result = 0;
            for (int i = 0; i < 4; i++) {
                result |= (next() & 0xff) << (8 * i);
            }
            return result;
        }

        /** A little-endian 64-bit value. */
        public long h() throws dg1 {
            long result = 0;
            for (int i = 0; i < 8; i++) {
                result |= (long) (next() & 0xff) << (8 * i);
            }
            return result;
        }

        /** A length-delimited run of bytes. */
        public oq_2 d() throws dg1 {
            long length = k();
            if (length < 0 || length > data.length - pos) {
                throw new dg1("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
            }
            byte[] bytes = new byte[(int) length];
            System.arraycopy(data, pos, bytes, 0, bytes.length);
            pos += bytes.length;
            return new oq_2(bytes);
        }
    }
}
