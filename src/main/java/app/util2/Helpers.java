package app.util2;

/** Static helpers of the message classes. */
public final class Helpers {
    private Helpers() {
    }

    /**
     * The modifiable copy of a repeated field: an empty list gets room for 10 items, any other
     * twice its size (the same doubling rule as a repeated field's getMutableList).
     */
    public static MutableRandomAccessList mutableCopy(MutableRandomAccessList list) {
        int size = list.size();
        return list.mutableCopy(size == 0 ? 10 : size * 2);
    }
}
