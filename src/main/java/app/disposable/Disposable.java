package app.disposable;

/** A subscription or resource that can be let go; after dispose no more signals are delivered. */
public interface Disposable {
    void dispose();
}
