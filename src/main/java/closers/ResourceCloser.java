package closers;

import java.io.Closeable;
import java.io.IOException;

/** Holds a resource to close later; close(closer) closes it, ignoring a failure. */
public class ResourceCloser implements Closeable {
    public Closeable resource;

    public ResourceCloser(Closeable resource) {
        this.resource = resource;
    }

    public static void close(ResourceCloser closer) {
        closer.close();
    }

    @Override
    public void close() {
        Closeable r = resource;
        resource = null;
        if (r != null) {
            try {
                r.close();
            } catch (IOException ignored) {
            }
        }
    }
}
