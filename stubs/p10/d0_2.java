// Stand-in for OkHttp's RequestBody (shrunk name p10.d0_2): the bytes a POST sends.
package p10;

import java.io.IOException;

import c20.i_2;

public abstract class d0_2 {
    public long contentLength() throws IOException {
        return -1L;
    }

    public abstract w_2 contentType();

    public abstract void writeTo(i_2 sink) throws IOException;
}
