package com.welvelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows an "empty" view in its place while its adapter has nothing to show,
 * and that can be made non-interactive (touches are then ignored).
 */
public class ThinkRecyclerView extends RecyclerView {

    /** An adapter that can say whether it has anything to show (counting not only items). */
    public interface EmptyCheckable {
        boolean isEmpty();
    }

    /** Same as {@link EmptyCheckable}. */
    public interface EmptyAware extends EmptyCheckable {
    }

    public View emptyView;
    public boolean isInteractive = true;

    public final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public ThinkRecyclerView(Context context) {
        super(context);
    }

    private Adapter observedAdapter;

    public ThinkRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThinkRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        observe(adapter);
        updateEmptyView();
    }

    /** The empty view follows one adapter at a time. */
    private void observe(Adapter adapter) {
        if (adapter == observedAdapter) {
            return;
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /** Shows emptyView while the given adapter (normally the one already set) has no items. */
    public void setEmptyView(View emptyView, Adapter adapter) {
        observe(adapter);
        setEmptyView(emptyView);
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setIsInteractive(boolean interactive) {
        this.isInteractive = interactive;
    }

    /** True when the adapter has nothing to show. */
    public boolean isAdapterEmpty() {
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return true;
        }
        if (adapter instanceof EmptyCheckable) {
            return ((EmptyCheckable) adapter).isEmpty();
        }
        return adapter.getItemCount() <= 0;
    }

    public void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        boolean empty = getAdapter() != null && isAdapterEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !isInteractive || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isInteractive && super.onTouchEvent(event);
    }
}
