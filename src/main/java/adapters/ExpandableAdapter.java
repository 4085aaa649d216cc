package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.viewholder.BaseViewHolder;
import app.viewholder.SelectableViewHolder;
import ui.expandable.ExpandableGroup;
import ui.expandable.ExpandableListHelper;
import ui.expandable.ExpandableListPosition;

/**
 * A RecyclerView adapter over groups that open and close: a group shows its header row, and its
 * child rows while it is expanded. A tap on a header row opens or closes the group (the header
 * holder calls {@link #selector}). Subclasses create and bind header and child rows.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Row types, as in {@link ExpandableListPosition#type}. */
    public static final int TYPE_CHILD = 1;
    public static final int TYPE_GROUP = 2;

    /** The groups and their open flags; {@link #data} is the same object. */
    public ExpandableListHelper<?> expandableList;
    public ExpandableListHelper<?> data;
    /** Opens and closes groups and tells the list what changed. */
    public ExpandCollapseController selector;

    public ExpandableAdapter(List groups) {
        setGroups(groups, false);
    }

    /** Shows these groups (none for null), all expanded or all collapsed. */
    public void setGroups(List groups, boolean expanded) {
        ExpandableListHelper<Object> list = new ExpandableListHelper<Object>(
                groups != null ? groups : new ArrayList(), expanded);
        expandableList = list;
        data = list;
        selector = new ExpandCollapseController(list, this);
    }

    /** Same as {@link #setGroups(List, boolean)}. */
    public void setData(List groups, boolean expanded) {
        setGroups(groups, expanded);
    }

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return expandableList.getExpandableListPosition(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            SelectableViewHolder holder = onCreateGroupViewHolder(parent);
            holder.adapter = this;
            return holder;
        }
        return onCreateChildViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableListPosition listPosition = expandableList.getExpandableListPosition(position);
        ExpandableGroup group = expandableList.groups.get(listPosition.groupPos);
        if (listPosition.type == TYPE_GROUP) {
            onBindGroupViewHolder((SelectableViewHolder) holder, position, group);
        } else {
            onBindChildViewHolder((BaseViewHolder) holder, position, group, listPosition.childPos);
        }
    }

    /** Whether the group whose header is at this flat position is open. */
    public boolean isGroupExpanded(int flatPosition) {
        return expandableList.expanded[expandableList.getExpandableListPosition(flatPosition).groupPos];
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = expandableList.groups.indexOf(group);
        return index >= 0 && expandableList.expanded[index];
    }

    public abstract SelectableViewHolder onCreateGroupViewHolder(ViewGroup parent);

    public abstract BaseViewHolder onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(SelectableViewHolder holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int flatPosition, ExpandableGroup group,
            int childIndex);
}
