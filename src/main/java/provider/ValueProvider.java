package provider;

/** Gives a value when asked, which may be made or looked up only then. */
public interface ValueProvider<T> {
    T get();
}
