package app.util2;

/**
 * Hands out a value on each call: a new instance, a constant or a lazily built object, as the
 * implementation decides.
 */
public interface ResultSupplier {
    Object get();
}
