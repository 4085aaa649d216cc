package streamio;

import java.nio.ByteBuffer;

/** Where one read step of a url request puts the bytes it reads. */
public final class ReadTarget {
    public final ByteBuffer buffer;

    public ReadTarget(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
