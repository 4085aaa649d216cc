package ui.adapter;

import java.util.List;

import adapters.ExpandableAdapter;
import ui.expandable.ExpandableGroup;

/** The expandable group adapter under the name its list screens use; see {@link ExpandableAdapter}. */
public abstract class RecyclerAdapter extends ExpandableAdapter {

    /** The shown groups in order: a group's place in it is its group index. */
    public List groupIndex;

    public RecyclerAdapter(List groups) {
        super(groups);
    }

    @Override
    public void setGroups(List groups, boolean expanded) {
        super.setGroups(groups, expanded);
        groupIndex = expandableList.groups;
    }

    /** The group whose header or child row is at this adapter position. */
    public ExpandableGroup getItem(int position) {
        return expandableList.groups.get(expandableList.getExpandableListPosition(position).groupPos);
    }
}
