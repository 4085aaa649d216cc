package adapters;

import androidx.recyclerview.widget.RecyclerView;

import ui.expandable.ExpandableListHelper;

/**
 * Keeps the checked state of a checkable list's child rows: a child holder's click records the
 * state in its group and refreshes the group's rows through {@link #notifier}.
 */
public final class CheckStateController {
    public final ExpandableListHelper expandableList;
    /** The adapter told which rows changed; may be null. */
    public final RecyclerView.Adapter notifier;

    public CheckStateController(ExpandableListHelper expandableList, RecyclerView.Adapter notifier) {
        this.expandableList = expandableList;
        this.notifier = notifier;
    }
}
