// Stand-in for OkHttp's Request (shrunk name p10.z_2): URL, headers and an optional body (POST when set).
package p10;

import java.util.LinkedHashMap;
import java.util.Map;

public final class z_2 {
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final d0_2 body;

    z_2(a_2 builder) {
        this.url = builder.url;
        this.body = builder.body;
        this.method = builder.body != null ? "POST" : "GET";
        this.headers = new LinkedHashMap<>(builder.headers);
    }

    /** Stand-in for Request.Builder. */
    public static final class a_2 {
        String url;
        d0_2 body;
        final Map<String, String> headers = new LinkedHashMap<>();

        /** url(String) */
        public a_2 i(String url) {
            this.url = url;
            return this;
        }

        /** addHeader(name, value) */
        public a_2 a(String name, String value) {
            // A repeated name replaces the earlier value in this stub, unlike OkHttp, whose
            // addHeader keeps every value given for a name.
            headers.put(name, value);
            return this;
        }

        /** post(body) */
        public a_2 g(d0_2 body) {
            this.body = body;
            return this;
        }

        /** build() */
        public z_2 b() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new z_2(this);
        }
    }
}
