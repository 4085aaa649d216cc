package adapters;

import android.view.ViewGroup;

import java.util.List;

import app.viewability.ViewabilityListener;
import app.viewholder.BaseViewHolder;
import app.viewholder.CheckableViewHolder;
import app.viewholder.SelectableViewHolder;
import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableGroupWithState;
import ui.expandable.ExpandableListHelper;

/**
 * An expandable list whose child rows can be checked: a header row opens or closes its group, a
 * child row's click reaches {@link #viewabilityListener} with the row's state before the click.
 * Subclasses make and bind the two kinds of rows.
 */
public abstract class CheckableAdapter extends ExpandableAdapter {
    /** The groups and their open flags: the same object as {@link #expandableList}. */
    public ExpandableListHelper<Object> expandableHelper;
    public CheckStateController checkController;
    /** Told of every child click (see CheckableViewHolder). */
    public ViewabilityListener viewabilityListener;

    public CheckableAdapter(List groups) {
        super(groups);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setGroups(List groups, boolean expanded) {
        super.setGroups(groups, expanded);
        expandableHelper = (ExpandableListHelper<Object>) expandableList;
        checkController = new CheckStateController(expandableList, this);
    }

    /** Opens every group, so all files show. Call before the first notifyDataSetChanged. */
    public void prepareItems() {
        boolean[] expanded = expandableList.expanded;
        for (int i = 0; i < expanded.length; i++) {
            expanded[i] = true;
        }
    }

    public boolean isExpanded(ExpandableGroup group) {
        return isGroupExpanded(group);
    }

    public abstract SelectableViewHolder createGroupViewHolder(ViewGroup parent);

    public abstract CheckableViewHolder createChildViewHolder(ViewGroup parent);

    /** Binds the header of the group at groupPos. */
    public abstract void bindGroupHeader(SelectableViewHolder holder, int groupPos, ExpandableGroup group);

    public abstract void bindChildViewHolder(CheckableViewHolder holder, ExpandableGroupWithState group,
            int childPos);

    @Override
    public final SelectableViewHolder onCreateGroupViewHolder(ViewGroup parent) {
        return createGroupViewHolder(parent);
    }

    @Override
    public final BaseViewHolder onCreateChildViewHolder(ViewGroup parent) {
        CheckableViewHolder holder = createChildViewHolder(parent);
        holder.adapter = this;
        holder.checkable = holder.getCheckable();
        return holder;
    }

    @Override
    public final void onBindGroupViewHolder(SelectableViewHolder holder, int flatPosition, ExpandableGroup group) {
        bindGroupHeader(holder, expandableList.getExpandableListPosition(flatPosition).groupPos, group);
    }

    @Override
    public final void onBindChildViewHolder(BaseViewHolder holder, int flatPosition, ExpandableGroup group,
            int childIndex) {
        bindChildViewHolder((CheckableViewHolder) holder, (ExpandableGroupWithState) group, childIndex);
    }
}
