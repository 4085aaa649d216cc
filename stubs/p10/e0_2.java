// Stand-in for OkHttp's Response (shrunk name p10.e0_2): status code and body of an HTTP answer.
package p10;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;

public final class e0_2 implements Closeable {
    public final z_2 request;
    public final int code;
    /** The body; null when the server sent none. */
    public final f0_2 g;
    private final HttpURLConnection connection;

    public e0_2(z_2 request, int code, f0_2 body, HttpURLConnection connection) {
        this.request = request;
        this.code = code;
        this.g = body;
        this.connection = connection;
    }

    /** True for a 2xx status (isSuccessful). */
    public boolean b() {
        return code >= 200 && code < 300;
    }

    @Override
    public void close() throws IOException {
        try {
            if (g != null) {
                g.close();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
