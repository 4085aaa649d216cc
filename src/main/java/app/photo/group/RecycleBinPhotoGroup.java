/*
 * Expandable group of recycle-bin photos tagged with an integer type; it has an empty title and
 * its own set of selected items, which starts empty.
 */
package app.photo.group;

import java.util.HashSet;
import java.util.List;

import ora.lib.alvavel.model.RecycleBinPhoto;

import ui.expandable.ExpandableGroupWithItems;

public final class RecycleBinPhotoGroup extends ExpandableGroupWithItems<RecycleBinPhoto> {
    public final HashSet selectedItems;
    public final int groupType;

    public RecycleBinPhotoGroup(int groupType, List<RecycleBinPhoto> list) {
        super("", list);
        this.groupType = groupType;
        selectedItems = new HashSet();
    }
}
