package collect;

/** Makes {@link ScopeList}s. */
public final class ScopeLists {
    private ScopeLists() {
    }

    /** A list of the given items, in that order; it cannot be changed. */
    @SafeVarargs
    public static <E> ScopeList<E> of(E... items) {
        return new ScopeList<>(items.clone());
    }
}
