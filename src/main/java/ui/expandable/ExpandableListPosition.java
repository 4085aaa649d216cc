/*
 * Value object for one list position, with a shared pool from which obtain takes instances. obtain
 * locks the pool and either removes its first entry and zeroes all four fields, or creates a new
 * object when the pool is empty. The initial capacity of 5 is not a size limit. equals and
 * hashCode both use all four fields, so equal positions hash alike.
 */
package ui.expandable;

import java.util.ArrayList;

public final class ExpandableListPosition {

    public static final ArrayList<ExpandableListPosition> POOL = new ArrayList<>(5);

    public int groupPos;
    public int childPos;
    public int flatListPos;
    public int type;

    public static ExpandableListPosition obtain() {
        synchronized (POOL) {
            if (POOL.size() > 0) {
                ExpandableListPosition position = POOL.remove(0);
                position.groupPos = 0;
                position.childPos = 0;
                position.flatListPos = 0;
                position.type = 0;
                return position;
            } else {
                return new ExpandableListPosition();
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExpandableListPosition position = (ExpandableListPosition) obj;
        return groupPos == position.groupPos &&
                childPos == position.childPos &&
                flatListPos == position.flatListPos &&
                type == position.type;
    }

    @Override
    public final int hashCode() {
        // For groupPos 1, childPos 2, flatListPos 3, type 1: 31 × 1 + 2 = 33, 31 × 33 + 3 = 1026,
        // 31 × 1026 + 1 = 31807.
        int result = groupPos;
        result = 31 * result + childPos;
        result = 31 * result + flatListPos;
        result = 31 * result + type;
        return result;
    }

    @Override
    public final String toString() {
        return "ExpandableListPosition{" +
                "groupPos=" + groupPos +
                ", childPos=" + childPos +
                ", flatListPos=" + flatListPos +
                ", type=" + type +
                '}';
    }
}
