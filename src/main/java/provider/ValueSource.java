package provider;

/** A source that holds one value and hands it out on request. */
public interface ValueSource {
    Object get();
}
