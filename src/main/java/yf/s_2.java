package yf;

/**
 * Codec lookup helpers (R8-merged): {@link f_2} scores a codec so that the preferred ones sort
 * first, and {@link b_2} is thrown when a codec cannot be queried.
 */
public final class s_2 {
    private s_2() {
    }

    /** Gives a codec a score: higher is preferred, negative rejects it. */
    public interface f_2 {
        int a(Object codecInfo);
    }

    /** A codec's capabilities could not be read. */
    public static class b_2 extends Exception {
        public b_2(String message) {
            super(message);
        }

        public b_2(Throwable cause) {
            super(cause);
        }
    }
}
