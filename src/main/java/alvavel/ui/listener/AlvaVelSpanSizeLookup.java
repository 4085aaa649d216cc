/*
 * Sizes the main screen's grid cells: items the expandable adapter reports as type 2 fill one
 * column, and every other item spans the whole row.
 */
package alvavel.ui.listener;

import expandable.ExpandableAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

import ora.lib.alvavel.ui.activity.AlvaVelMainActivity;

public final class AlvaVelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final AlvaVelMainActivity activity;

    public AlvaVelSpanSizeLookup(final AlvaVelMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(final int position) {
        // With a span count of 4, a type 2 item gets 1 and any other item gets 4.
        final int itemType = ExpandableAdapter.ExpandableUtil.getItemType(position, this.activity.adapter.items);
        if (itemType == 2) {
            return 1;
        }
        return this.activity.gridLayoutManager.getSpanCount();
    }
}
