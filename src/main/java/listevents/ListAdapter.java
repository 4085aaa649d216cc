package listevents;

/** A list that takes changes of one item at a time, applied on the main thread. */
public interface ListAdapter {
    void apply(int position, ItemSource.ListItem item, ItemInfo info);

    /** A change waiting to be applied: which position, and the item now there. */
    final class PendingChange {
        public final int position;
        public final ItemSource.ListItem item;

        public PendingChange(int position, ItemSource.ListItem item) {
            this.position = position;
            this.item = item;
        }
    }
}
