package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of groups, always shown expanded: each group is one header
 * row (type {@link #TYPE_GROUP}) followed by one row per child (type {@link #TYPE_CHILD}). A group
 * tells its child count through {@link ItemCounter}. Subclasses create and bind the two kinds of
 * rows; flat adapter positions map to (group, child) through {@link ExpandableUtil}, where the
 * child index is -1 on a header row.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_GROUP = 1;
    public static final int TYPE_CHILD = 2;

    /** A group of the list: says how many child rows it has. */
    public interface ItemCounter {
        int getItemCount();
    }

    /**
     * A flat position resolved to a group and a child (-1 on the group's header row). The same two
     * numbers are readable under each of the names the callers use.
     */
    public static class ChildPosition {
        public final int groupIndex;
        public final int childIndex;
        public final int group;
        public final int child;
        public final int groupPosition;
        public final int childPosition;
        public final int groupPos;
        public final int childPos;
        /** The group index, as the key that {@link #findItem(int)} takes. */
        public final int key;

        public ChildPosition(int groupIndex, int childIndex) {
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
            this.group = groupIndex;
            this.child = childIndex;
            this.groupPosition = groupIndex;
            this.childPosition = childIndex;
            this.groupPos = groupIndex;
            this.childPos = childIndex;
            this.key = groupIndex;
        }
    }

    /** A {@link ChildPosition} made from an adapter position. */
    public static final class ItemPosition extends ChildPosition {
        public ItemPosition(int groupIndex, int childIndex) {
            super(groupIndex, childIndex);
        }

        public static ItemPosition fromAdapterPosition(int position, List<?> groups) {
            ChildPosition p = ExpandableUtil.getPosition(position, groups);
            return new ItemPosition(p.groupIndex, p.childIndex);
        }
    }

    /** A {@link ChildPosition} made from a flat position. */
    public static final class ExpandablePosition extends ChildPosition {
        public ExpandablePosition(int groupIndex, int childIndex) {
            super(groupIndex, childIndex);
        }

        public static ExpandablePosition obtain(int flatPosition, List<?> groups) {
            ChildPosition p = ExpandableUtil.getPosition(flatPosition, groups);
            return new ExpandablePosition(p.groupIndex, p.childIndex);
        }
    }

    public static final class PositionHelper {
        private PositionHelper() {
        }

        public static ItemPosition resolve(int position, List<?> groups) {
            return ItemPosition.fromAdapterPosition(position, groups);
        }
    }

    /** Flat-position arithmetic over a list of groups. */
    public static final class ExpandableUtil {
        private ExpandableUtil() {
        }

        /** Child rows of one group: its {@link ItemCounter} count, else none. */
        public static int childCount(Object group) {
            return group instanceof ItemCounter ? ((ItemCounter) group).getItemCount() : 0;
        }

        /** All rows: one header per group plus its children. */
        public static int countItems(List<?> groups) {
            if (groups == null) {
                return 0;
            }
            int count = 0;
            for (Object group : groups) {
                count += 1 + childCount(group);
            }
            return count;
        }

        /**
         * Example: groups of 2 and 1 children give rows header 0, (0,0), (0,1), header 1, (1,0).
         * A position past the end gives group -1 and child -1.
         */
        public static ChildPosition getPosition(int position, List<?> groups) {
            if (groups != null && position >= 0) {
                int start = 0;
                for (int i = 0; i < groups.size(); i++) {
                    int rows = 1 + childCount(groups.get(i));
                    if (position < start + rows) {
                        return new ChildPosition(i, position - start - 1);
                    }
                    start += rows;
                }
            }
            return new ChildPosition(-1, -1);
        }

        public static ChildPosition getChildPosition(int position, List<?> groups) {
            return getPosition(position, groups);
        }

        public static ChildPosition resolvePosition(int position, List<?> groups) {
            return getPosition(position, groups);
        }

        public static ChildPosition encode(int position, List<?> groups) {
            return getPosition(position, groups);
        }

        public static ExpandablePosition fromFlatPosition(int position, List<?> groups) {
            return ExpandablePosition.obtain(position, groups);
        }

        /** {@link #TYPE_GROUP} on a header row, {@link #TYPE_CHILD} on a child row, 0 past the end. */
        public static int getItemType(int position, List<?> groups) {
            ChildPosition p = getPosition(position, groups);
            if (p.groupIndex < 0) {
                return 0;
            }
            return p.childIndex < 0 ? TYPE_GROUP : TYPE_CHILD;
        }

        /** Flat position of a group's header row. */
        public static int getGroupStart(int groupIndex, List<?> groups) {
            int start = 0;
            for (int i = 0; i < groupIndex && i < groups.size(); i++) {
                start += 1 + childCount(groups.get(i));
            }
            return start;
        }
    }

    /** The groups shown; {@link #items} and {@link #positions} name the same list. */
    public List groups = new ArrayList();
    public List items = groups;
    public List positions = groups;

    /** Shows these groups (an empty list for null); call notifyDataSetChanged after. */
    public void setData(List data) {
        groups = data != null ? data : new ArrayList();
        items = groups;
        positions = groups;
    }

    public void setGroups(Collection data) {
        setData(data != null ? new ArrayList(data) : null);
    }

    /** The group at this index, or null when there is none. */
    public Object getGroup(int groupIndex) {
        if (groupIndex < 0 || groupIndex >= groups.size()) {
            return null;
        }
        return groups.get(groupIndex);
    }

    public Object findItem(int key) {
        return getGroup(key);
    }

    @Override
    public int getItemCount() {
        return ExpandableUtil.countItems(groups);
    }

    @Override
    public int getItemViewType(int position) {
        return ExpandableUtil.getItemType(position, groups);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildPosition p = ExpandableUtil.getPosition(position, groups);
        if (p.childIndex < 0) {
            onBindGroupViewHolder(holder, p.groupIndex);
        } else {
            onBindChildViewHolder(holder, p.groupIndex, p.childIndex);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ChildPosition p = ExpandableUtil.getPosition(position, groups);
        if (p.childIndex < 0) {
            onBindGroupViewHolder(holder, p.groupIndex, position, payloads);
        } else {
            onBindChildViewHolder(holder, p.groupIndex, p.childIndex, position, payloads);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupIndex);

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex);

    /** Bind with payloads; by default a full bind. position is the flat adapter position. */
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int position, List payloads) {
        onBindGroupViewHolder(holder, groupIndex);
    }

    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int childIndex, int position,
            List payloads) {
        onBindChildViewHolder(holder, groupIndex, childIndex);
    }
}
