package ioutil;

import java.io.Closeable;
import java.io.IOException;

/** Closing streams, files and responses without letting a failure to close escape. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
            // nothing to do: the resource is being dropped either way
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
