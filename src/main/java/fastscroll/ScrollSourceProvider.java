package fastscroll;

/** A list view that tells the fast scroller itself how far it is scrolled. */
public interface ScrollSourceProvider {
    FastScroller.ScrollBarSource getScrollSource();
}
