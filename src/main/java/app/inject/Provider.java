package app.inject;

/** Gives an object when asked (a lazily made dependency). */
public interface Provider<T> {
    T get();
}
