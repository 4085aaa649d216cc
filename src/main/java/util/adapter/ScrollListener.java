/*
 * Callbacks for scrolling: the current position with its pixel offset, the visible item range, and
 * state and settle events with a target item.
 */
package util.adapter;

public interface ScrollListener {
    void onPositionChanged(int position, int positionOffsetPixels);

    void onRangeChanged(int firstItem, int lastItem);

    void onSettled(boolean scroll, int requestedItem, float distanceToItem, int itemDimension);

    void onStateChanged(boolean scroll, int requestedItem, float distanceToItem, int itemDimension);
}
