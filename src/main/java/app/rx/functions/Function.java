package app.rx.functions;

/**
 * Maps one value emitted by a reactive source to another.
 */
public interface Function<T, R> {
    R apply(T value);
}
