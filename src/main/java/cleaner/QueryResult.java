package cleaner;

/** One page of a file query: whether more follow and the offset the next page starts at. */
public final class QueryResult {
    public final boolean hasMore;
    public final int nextOffset;

    public QueryResult(boolean hasMore, int nextOffset) {
        this.hasMore = hasMore;
        this.nextOffset = nextOffset;
    }
}
