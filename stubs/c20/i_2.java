// Stand-in for Okio's BufferedSink (shrunk name c20.i_2): collects what a request body writes.
package c20;

import java.io.ByteArrayOutputStream;

public final class i_2 {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /** The sink's buffer; write(byte[], int, int) appends to it. */
    public ByteArrayOutputStream buffer() {
        return buffer;
    }
}
