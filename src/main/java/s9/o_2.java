package s9;

import java.io.Closeable;

/** Stream helpers (shrunk name). */
public final class o_2 {
    private o_2() {
    }

    /** Closes the stream, ignoring a failure to close. */
    public static void b(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }
}
