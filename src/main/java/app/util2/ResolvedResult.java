package app.util2;

/** What a {@link ResolverFunction} finds for a key: the key and the value it resolved to. */
public final class ResolvedResult {
    public final String key;
    public final Object value;

    public ResolvedResult(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
