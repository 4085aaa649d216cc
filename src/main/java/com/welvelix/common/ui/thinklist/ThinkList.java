/*
 * Holds one adapter of DeveloperItem rows and shows them as child views. setAdapter moves the
 * adapter's list back-reference from the old adapter to the new one and then calls refresh.
 * refresh clears every child and re-adds the adapter's items in order.
 */
package com.welvelix.common.ui.thinklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import listitem.DeveloperItem;
import listitem.DeveloperItemAdapter;

/**
 * A short, non-scrolling list of setting rows (used inside a ScrollView): it lays out the rows of
 * its adapter top to bottom with a thin divider between them.
 */
public class ThinkList extends LinearLayout {

    /**
     * Assigning this field directly skips the back-reference update and the rebuild that
     * setAdapter performs.
     */
    public DeveloperItemAdapter adapter;

    public ThinkList(Context context) {
        this(context, null);
    }

    public ThinkList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public DeveloperItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(DeveloperItemAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.list = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.list = this;
        }
        refresh();
    }

    /** Rebuilds the rows from the adapter. */
    public void refresh() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Half the screen density rounded, with a floor of one pixel; density 3.0 gives round(1.5)
        // = 2 px, and density 1.0 gives round(0.5) = 1 px.
        int dividerHeight = Math.max(1, Math.round(getResources().getDisplayMetrics().density / 2));
        for (int i = 0; i < adapter.items.size(); i++) {
            DeveloperItem item = adapter.items.get(i);
            item.setPosition(i);
            // The item is detached from its current parent first, because addView throws if the
            // view already has a parent.
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0x1F000000);
                addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight));
            }
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
