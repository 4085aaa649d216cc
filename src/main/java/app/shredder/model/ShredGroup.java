package app.shredder.model;

import java.util.List;

import ui.expandable.ExpandableGroup;

/** The files of one shred run that failed with one and the same status (shredmodel.ShredResult items). */
public final class ShredGroup extends ExpandableGroup {
    public ShredGroup(String title, List items) {
        super(title, items);
    }
}
