package alvavel.ui.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import ora.lib.alvavel.ui.activity.AlvaVelRecycleBinActivity;

public final class RecycleBinSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final AlvaVelRecycleBinActivity activity;

    public RecycleBinSpanSizeLookup(final AlvaVelRecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(final int position) {
        final AlvaVelRecycleBinActivity activity = this.activity;
        // View type 2 spans all columns and every other type takes one column. The main screen
        // grid does the opposite.
        if (activity.mAdapter.getItemViewType(position) == 2) {
            return activity.mLayoutManager.getSpanCount();
        }
        return 1;
    }
}
