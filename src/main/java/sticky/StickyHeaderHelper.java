package sticky;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the header of the group being scrolled at the top of a grouped list, in a container laid
 * over the list. A header is an item of the same view type as the list's first item (a grouped
 * list starts with a group header).
 */
public class StickyHeaderHelper<T> {
    private final ViewGroup container;
    private final RecyclerView recyclerView;
    private final T adapterObject;
    private final RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder headerHolder;
    private int headerViewType = RecyclerView.INVALID_TYPE;
    private int boundPosition = RecyclerView.NO_POSITION;

    public StickyHeaderHelper(ViewGroup container, RecyclerView recyclerView, T adapter) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.adapterObject = adapter;
        this.adapter = (RecyclerView.Adapter) adapter;
    }

    public T getAdapter() {
        return adapterObject;
    }

    /** Starts following the list's scrolling and data changes. */
    public void attach() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                boundPosition = RecyclerView.NO_POSITION;
                recyclerView.post(StickyHeaderHelper.this::update);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
        update();
    }

    @SuppressWarnings("unchecked")
    public void update() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || adapter.getItemCount() == 0) {
            hide();
            return;
        }
        int first = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            hide();
            return;
        }
        headerViewType = adapter.getItemViewType(0);
        int headerPos = first;
        while (headerPos > 0 && adapter.getItemViewType(headerPos) != headerViewType) {
            headerPos--;
        }
        // The header itself is fully in view: no pinned copy is needed.
        View firstView = lm.findViewByPosition(first);
        if (headerPos == first && firstView != null && firstView.getTop() >= 0) {
            hide();
            return;
        }
        if (headerHolder == null) {
            headerHolder = adapter.createViewHolder(container, headerViewType);
            container.removeAllViews();
            container.addView(headerHolder.itemView);
        }
        if (boundPosition != headerPos) {
            adapter.bindViewHolder(headerHolder, headerPos);
            boundPosition = headerPos;
        }
        // The next header pushes the pinned one up as it arrives.
        float offset = 0f;
        int next = first + 1;
        View nextView = lm.findViewByPosition(next);
        if (next < adapter.getItemCount() && nextView != null && adapter.getItemViewType(next) == headerViewType) {
            int height = headerHolder.itemView.getHeight();
            if (nextView.getTop() < height) {
                offset = nextView.getTop() - height;
            }
        }
        headerHolder.itemView.setTranslationY(offset);
        container.setVisibility(View.VISIBLE);
    }

    private void hide() {
        container.setVisibility(View.INVISIBLE);
    }
}
