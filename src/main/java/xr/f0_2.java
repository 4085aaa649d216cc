package xr;

/** Holder of the shared state value that the service-locator factories read in their fallback branches. */
public final class f0_2 {
    private f0_2() {
    }

    public static final class b_2 {
        /** The current state value; 0 until set. */
        public static int b;

        private b_2() {
        }
    }
}
