/*
 * Span-size rule for the photo grid that asks the activity's adapter for the view type at each
 * position, so the adapter and this GridLayoutManager must describe the same list.
 */
package app.garvevel.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import ora.lib.garvevel.ui.activity.GarveVelMainActivity;

public final class PhotoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    public final GarveVelMainActivity activity;
    public final GridLayoutManager manager;
    
    public PhotoSpanSizeLookup(final GarveVelMainActivity activity, final GridLayoutManager manager) {
        this.activity = activity;
        this.manager = manager;
    }
    
    // Photo items take one cell, every other row spans the whole grid
    @Override
    public final int getSpanSize(final int n) {
        // With a span count of 4, an item of view type 2 takes 1 span and any other item takes all
        // 4.
        if (this.activity.adapter.getItemViewType(n) == 2) {
            return 1;
        }
        return this.manager.getSpanCount();
    }
}
