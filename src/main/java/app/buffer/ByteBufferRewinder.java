/*
 * Lets a ByteBuffer be read again from its start. The nested Factory wraps each buffer in a
 * rewinder. rewindAndGet then sets the position back to zero and returns that same buffer object.
 */
package app.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer data) {
        buffer = data;
    }

    public static final class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    @Override
    public ByteBuffer rewindAndGet() throws IOException {
        // Called through Buffer so the Buffer.position(int) signature is used.
        ((Buffer) buffer).position(0);
        // Only the position changes and the limit stays, so a buffer whose limit was lowered still
        // reads only up to that limit.
        return buffer;
    }

    @Override
    public void cleanup() {
    }
}
