package app.util;

/** Helpers for byte buffers. */
public final class ByteBufferUtil {
    private ByteBufferUtil() {
    }

    /** The backing array of a buffer, with where its data starts and ends in that array. */
    public static final class BufferSlice {
        public final byte[] array;
        public final int offset;
        public final int limit;

        public BufferSlice(byte[] array, int offset, int limit) {
            this.array = array;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
