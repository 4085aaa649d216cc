package app.function;

/**
 * Takes one value and acts on it; returns nothing.
 */
public interface Consumer2<T> {
    void accept(T value);
}
