package app.media;

import java.nio.ByteBuffer;

/**
 * One input frame of a metadata stream as the decoders read it: its bytes (data, read from
 * position 0) and its presentation time in microseconds.
 */
public class InputFrame {
    public ByteBuffer data;
    public long timeUs;

    public InputFrame() {
    }

    public InputFrame(ByteBuffer data, long timeUs) {
        this.data = data;
        this.timeUs = timeUs;
    }
}
