// Stand-in for OkHttp's OkHttpClient (shrunk name p10.x_2), on HttpURLConnection: timeouts and new calls.
package p10;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import t10.e_2;

public final class x_2 {
    /** Runs enqueued calls, one thread each, as OkHttp's dispatcher does. */
    public static final ExecutorService DISPATCHER = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "http-call");
        thread.setDaemon(true);
        return thread;
    });

    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;

    public x_2() {
        this(new a_2());
    }

    public x_2(a_2 builder) {
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
        this.writeTimeoutMillis = builder.z;
    }

    /** newCall(request) */
    public e_2 a(z_2 request) {
        return new e_2(this, request);
    }

    /** Stand-in for OkHttpClient.Builder. */
    public static final class a_2 {
        int connectTimeoutMillis = 10_000;
        int readTimeoutMillis = 10_000;
        /** write timeout in milliseconds */
        public int z = 10_000;

        /** connectTimeout */
        public a_2 b(long duration, TimeUnit unit) {
            connectTimeoutMillis = q10.c_2.b(duration, unit);
            return this;
        }

        /** readTimeout */
        public a_2 c(long duration, TimeUnit unit) {
            readTimeoutMillis = q10.c_2.b(duration, unit);
            return this;
        }
    }
}
