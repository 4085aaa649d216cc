package shredding;

import java.util.List;

import ui.expandable.ExpandableGroup;

/** The files that failed to shred with one and the same error, shown as one group of the list. */
public final class FailedFileGroup extends ExpandableGroup<FailedFileInfo> {
    public FailedFileGroup(String title, List<FailedFileInfo> items) {
        super(title, items);
    }
}
