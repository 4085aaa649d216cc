package app.rx.functions;

/**
 * Takes one value emitted by a reactive source and acts on it.
 */
public interface Consumer<T> {
    void accept(T value);
}
