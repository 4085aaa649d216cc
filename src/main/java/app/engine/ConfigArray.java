package app.engine;

/**
 * A loaded resource (bitmap, bytes, drawable...) held by the image loader, with its class, its
 * size in bytes and a way to give it back when it is no longer used.
 */
public interface ConfigArray<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
