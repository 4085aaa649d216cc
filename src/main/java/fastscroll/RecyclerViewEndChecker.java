package fastscroll;

import androidx.recyclerview.widget.RecyclerView;

/** Tells whether a list can scroll no further down, i.e. its end is on screen. */
public final class RecyclerViewEndChecker {
    public final RecyclerView recyclerView;

    public RecyclerViewEndChecker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public boolean isAtEnd() {
        return !recyclerView.canScrollVertically(1);
    }
}
