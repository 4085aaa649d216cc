package functional;

/**
 * Takes one value (a pick, a result, an error) and acts on it.
 */
public interface ValueConsumer<T> {
    void accept(T value);
}
