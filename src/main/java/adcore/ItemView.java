package adcore;

/** A named log source of the ad waterfall: its tag is what log lines are prefixed with. */
public final class ItemView {
    public final String tag;

    public ItemView(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return tag;
    }
}
