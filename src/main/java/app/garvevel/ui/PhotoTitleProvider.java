/*
 * Supplies the fast-scroll label for an adapter position by mapping the flat position to its group
 * index with ExpandableAdapter.ItemPosition and returning that group's name.
 */
package app.garvevel.ui;

import app.garvevel.model.PhotoGroup;
import expandable.ExpandableAdapter;
import fastscroll.ItemTitleProvider;
import ora.lib.garvevel.ui.activity.GarveVelMainActivity;

public final class PhotoTitleProvider implements ItemTitleProvider
{
    public final GarveVelMainActivity activity;
    
    public PhotoTitleProvider(final GarveVelMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final String getSectionTitle(final int n) {
        final GarveVelMainActivity activity = this.activity;
        final ExpandableAdapter adapter = activity.adapter;
        final PhotoGroup group = (PhotoGroup)adapter.getGroup(ExpandableAdapter.ItemPosition.fromAdapterPosition(n, adapter.groups).groupIndex);
        // A missing group gives a null title instead of an exception.
        if (group != null) {
            return group.name;
        }
        return null;
    }
}
