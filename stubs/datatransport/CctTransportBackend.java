// Stand-in for the Firebase data transport (CCT backend) internals: the app sends no telemetry; only what the merged callers name.
package datatransport;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** The CCT backend: the read timeout and the JSON encoder that a request payload is written with. */
public class CctTransportBackend {
    public final int readTimeout;
    public final Encoder encoder;

    public CctTransportBackend(int readTimeout, Encoder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }



    /** A JSON data encoder and its configuration. */
    public static class Encoder {
        public final Config config;

        public Encoder(Config config) {
            this.config = config;
        }

    }

    /** Encoders by type, the fallback encoder and whether null values are left out. */
    public static class Config {
        public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
        public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
        public Object fallbackEncoder;
        public boolean ignoreNullValues;




    }

    /** One upload: where it goes, the API key (may be null) and the payload. */
    public static final class BackendRequest {
        public final URL url;
        public final String apiKey;
        public final Object payload;

        public BackendRequest(URL url, String apiKey, Object payload) {
            this.url = url;
            this.apiKey = apiKey;
            this.payload = payload;
        }



    }

    /** The answer: HTTP code, a redirect target (or null) and how long to wait before the next upload. */
    public static final class BackendResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public BackendResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
