package items;

/** An item with a count, sorted largest first by ComparatorByValue. */
public class CountedItem {
    public long count;
}
