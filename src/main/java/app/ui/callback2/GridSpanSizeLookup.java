/*
 * Sizes cells in the recycle bin grid by asking the activity's adapter for the view type at each
 * position.
 */
package app.ui.callback2;

import androidx.recyclerview.widget.GridLayoutManager;

import ui.adapter.RecyclerAdapter;

import ora.lib.whatsappcleaner.ui.activity.FileRecycleBinActivity;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FileRecycleBinActivity activity;
    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(FileRecycleBinActivity activity, GridLayoutManager gridLayoutManager) {
        this.activity = activity;
        this.layoutManager = gridLayoutManager;
    }

    // Items of view type 2 take the whole row, all others a single cell.
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        RecyclerAdapter recyclerAdapter = this.activity.adapter;
        recyclerAdapter.getClass();
        // Any exception from getItemViewType falls back to a single cell instead of breaking the
        // layout pass. One example is a position the adapter no longer holds.
        try {
            if (recyclerAdapter.getItemViewType(i) != 2) {
                return 1;
            }
        } catch (Exception e) {
            return 1;
        }
        // With a span count of 3, a type 2 item returns 3 and fills its row.
        return this.layoutManager.getSpanCount();
    }
}
