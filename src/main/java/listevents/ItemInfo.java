package listevents;

/** What changed about one item of a list (handed with the item to the list's adapter). */
public interface ItemInfo {
}
