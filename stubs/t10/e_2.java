// Stand-in for OkHttp's RealCall (shrunk name t10.e_2): runs one request over HttpURLConnection.
// The request URL comes from the code; the system property "speedtest.base_url" (e.g. a loopback server)
// replaces its scheme, host and port. Under Robolectric nothing is fetched unless that property is set.
package t10;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import c20.i_2;
import p10.e0_2;
import p10.f0_2;
import p10.f_2;
import p10.x_2;
import p10.z_2;

public final class e_2 implements p10.e_2 {
    public static final String BASE_URL_PROPERTY = "speedtest.base_url";

    public final x_2 client;
    public final z_2 request;
    private volatile boolean canceled;
    private volatile HttpURLConnection connection;

    public e_2(x_2 client, z_2 request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void enqueue(f_2 callback) {
        x_2.DISPATCHER.execute(() -> {
            e0_2 response;
            try {
                response = execute();
            } catch (IOException e) {
                callback.onFailure(this, e);
                return;
            } catch (RuntimeException e) {
                callback.onFailure(this, new IOException(e));
                return;
            }
            try {
                callback.onResponse(this, response);
            } catch (IOException e) {
                callback.onFailure(this, e);
            }
        });
    }

    /** Runs the request on the calling thread. */
    public e0_2 execute() throws IOException {
        // Unlike OkHttp, this stub does not refuse a second execute on the same call with
        // IllegalStateException; each run opens a new connection.
        if (canceled) {
            throw new IOException("Canceled");
        }
        URL url = new URL(resolveUrl(request.url));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        connection = conn;
        conn.setConnectTimeout(client.connectTimeoutMillis);
        conn.setReadTimeout(client.readTimeoutMillis);
        conn.setRequestMethod(request.method);
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
            conn.addRequestProperty(header.getKey(), header.getValue());
        }
        if (request.body != null) {
            i_2 sink = new i_2();
            request.body.writeTo(sink);
            byte[] data = sink.buffer().toByteArray();
            p10.w_2 type = request.body.contentType();
            if (type != null) {
                conn.setRequestProperty("Content-Type", type.toString());
            }
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data);
            }
        }
        if (canceled) {
            conn.disconnect();
            throw new IOException("Canceled");
        }
        int code = conn.getResponseCode();
        InputStream stream = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        f0_2 body = stream != null ? new f0_2(stream) : null;
        return new e0_2(request, code, body, conn);
    }

    /** The code's URL, or the same path and query on the base URL that the setting gives. */
    static String resolveUrl(String url) throws IOException {
        // The base-URL property and the refusal under Robolectric belong only to this stub; OkHttp
        // sends the request to its URL as given.
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            if ("robolectric".equals(Build.FINGERPRINT)) {
                throw new IOException("No network under tests: set " + BASE_URL_PROPERTY);
            }
            return url;
        }
        URL original = new URL(url);
        String file = original.getFile();
        if (base.endsWith("/") && file.startsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + file;
    }

    @Override
    public void cancel() {
        canceled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }
}
