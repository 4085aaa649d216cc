package app.util;

/**
 * Takes one value and acts on it; returns nothing.
 */
public interface Consumer<T> {
    void execute(T value);
}
