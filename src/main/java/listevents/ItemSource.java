package listevents;

/** A source of list items. */
public final class ItemSource {
    private ItemSource() {
    }

    /** One item of a list. */
    public interface ListItem {
    }
}
