package ora.lib.videocompress.ui.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal strip whose current item is the one nearest the middle of the list; the ends are
 * padded so that the first and last items can reach the middle too.
 */
public class CenterSelectLayoutManager extends LinearLayoutManager {
    public CenterSelectLayoutManager() {
        super((Context) null, HORIZONTAL, false);
    }

    /** Width of one item in pixels, known after the first layout. */
    public int itemWidth;
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 && state.getItemCount() > 0) {
            View first = recycler.getViewForPosition(0);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            int side = Math.max(0, (getWidth() - itemWidth) / 2);
            RecyclerView view = recyclerView;
            recycler.recycleView(first);
            if (view != null && view.getPaddingLeft() != side) {
                view.setClipToPadding(false);
                view.setPadding(side, view.getPaddingTop(), side, view.getPaddingBottom());
            }
        }
        super.onLayoutChildren(recycler, state);
    }

    /** The adapter position of the child whose centre is nearest the list's centre; 0 if empty. */
    public int getCurrentPosition() {
        int center = getWidth() / 2;
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getPosition(child);
            }
        }
        return best;
    }
}
