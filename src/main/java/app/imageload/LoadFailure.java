package app.imageload;

/** Why an image did not load (the loader's error, which may be null). */
public final class LoadFailure {
    public final Exception cause;

    public LoadFailure(Exception cause) {
        this.cause = cause;
    }
}
