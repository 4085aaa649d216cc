/*
 * Select-all toggle for the photo groups, driven by the state of the activity's select-all
 * checkbox. It edits each PhotoGroup's selectedPhotos collection directly, then tells the adapter
 * to rebind its items and report the new selection.
 */
package app.garvevel.ui;

import android.view.View;

import app.garvevel.adapter.GarveVelAdapter;
import app.garvevel.model.PhotoGroup;
import ora.lib.garvevel.ui.activity.GarveVelMainActivity;

public final class ToggleSelectionClickListener implements View.OnClickListener
{
    public final GarveVelMainActivity activity;
    
    public ToggleSelectionClickListener(final GarveVelMainActivity activity) {
        this.activity = activity;
    }
    
    // Clears every group's selection when all are selected, otherwise selects every photo
    @Override
    public final void onClick(final View view) {
        final GarveVelMainActivity activity = this.activity;
        if (activity.selectAllCheckBox.checked) {
            final GarveVelAdapter adapter = activity.adapter;
            final int size = adapter.groups.size();
            for (int i = 0; i < size; ++i) {
                ((PhotoGroup)adapter.getGroup(i)).selectedPhotos.clear();
            }
            // Payload 1 asks for a partial rebind of every item instead of a full redraw, and
            // notifySelectionChanged then publishes the new selection.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
            adapter.notifySelectionChanged();
            return;
        }
        final GarveVelAdapter adapter = activity.adapter;
        for (int size = adapter.groups.size(), j = 0; j < size; ++j) {
            final PhotoGroup group = (PhotoGroup)adapter.getGroup(j);
            group.selectedPhotos.addAll(group.photos);
        }
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        adapter.notifySelectionChanged();
    }
}
