package fastscroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll state of a RecyclerView for the fast scroller: the offset and range of its vertical
 * scrolling, the section title at a position, whether the bar hides when idle and after how many
 * items it shows at all.
 */
public final class RecyclerViewScrollSource implements FastScroller.ScrollBarSource {
    public final RecyclerView recyclerView;
    public final ItemTitleProvider titleProvider;
    public final boolean hideWhenIdle;
    /** The bar shows only when the list has more items than this. */
    public final int minItemCount;

    public RecyclerViewScrollSource(RecyclerView recyclerView, ItemTitleProvider titleProvider, boolean hideWhenIdle, int minItemCount) {
        this.recyclerView = recyclerView;
        this.titleProvider = titleProvider;
        this.hideWhenIdle = hideWhenIdle;
        this.minItemCount = minItemCount;
    }

    @Override
    public int getScrollOffset() {
        return recyclerView.computeVerticalScrollOffset();
    }

    @Override
    public int getScrollRange() {
        return recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
    }

    @Override
    public boolean isScrollable() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        return adapter != null && adapter.getItemCount() > minItemCount && getScrollRange() > 0;
    }

    @Override
    public boolean hideWhenIdle() {
        return hideWhenIdle;
    }

    @Override
    public void scrollToFraction(float fraction) {
        int target = Math.round(fraction * getScrollRange());
        recyclerView.scrollBy(0, target - getScrollOffset());
    }

    @Override
    public String getTitleAt(float fraction) {
        if (titleProvider == null) {
            return null;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        int position = Math.min(adapter.getItemCount() - 1, (int) (fraction * adapter.getItemCount()));
        return titleProvider.getTitle(position);
    }
}
