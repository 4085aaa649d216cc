// Stand-in for OkHttp's ResponseBody (shrunk name p10.f0_2): the body stream of an HTTP answer.
package p10;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class f0_2 implements Closeable {
    private final InputStream stream;

    public f0_2(InputStream stream) {
        this.stream = stream;
    }

    public InputStream byteStream() {
        return stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
