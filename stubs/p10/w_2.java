// Stand-in for OkHttp's MediaType (shrunk name p10.w_2): the Content-Type value of a request body.
package p10;

public final class w_2 {
    public final String value;

    public w_2(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    /** Stand-in for MediaType.Companion. */
    public static final class a_2 {
        private a_2() {
        }

        /** Parses a media type string such as "application/octet-stream". */
        public static w_2 b(String value) {
            return new w_2(value.trim());
        }
    }
}
