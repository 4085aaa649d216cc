package cleanstats;

/**
 * One page of a file scan: whether more files follow and the offset the next page starts at.
 */
public final class ScanPage {
    public final boolean hasMore;
    public final int nextOffset;

    public ScanPage(boolean hasMore, int nextOffset) {
        this.hasMore = hasMore;
        this.nextOffset = nextOffset;
    }
}
