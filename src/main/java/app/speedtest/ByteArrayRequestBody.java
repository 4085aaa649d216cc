/*
 * Wraps a byte array as an octet-stream request body, used as SpeedTester's upload payload. It
 * reports the array length as the content length and writes the array out in 10240-byte chunks.
 */
package app.speedtest;

import c20.i_2;

import p10.d0_2;
import p10.w_2;

public final class ByteArrayRequestBody extends d0_2 {
    public final byte[] bytes;
    public final String mediaType;

    public ByteArrayRequestBody(byte[] bytes) {
        this.bytes = bytes;
        this.mediaType = "application/octet-stream";
    }

    @Override
    public long contentLength() {
        return bytes.length;
    }

    @Override
    public w_2 contentType() {
        return w_2.a_2.b(mediaType);
    }

    @Override
    public void writeTo(i_2 sink) {
        // Writes the bytes in chunks; the last chunk takes the remainder
        int bytesPerCall = 10240;
        // The chunk count rounds up: 25000 bytes gives 2 + 1 = 3 chunks of 10240, 10240 and 4480
        // bytes, and 20480 bytes gives exactly 2. An empty array writes nothing.
        int wholeChunkCount = (bytes.length / bytesPerCall) + (bytes.length % bytesPerCall != 0 ? 1 : 0);
        int offset = 0;
        for (int i = 0; i < wholeChunkCount; i++) {
            int byteCount = (i != wholeChunkCount - 1) ? bytesPerCall : bytes.length - offset;
            sink.buffer().write(bytes, offset, byteCount);
            offset += byteCount;
        }
    }
}
