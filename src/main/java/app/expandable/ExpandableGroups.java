package app.expandable;

import java.util.List;

import expandable.ExpandableAdapter;

/** Maps a flat list position to a section and a row within it (see {@link ExpandableAdapter}). */
public final class ExpandableGroups {
    private ExpandableGroups() {
    }

    /** A section index and the row index within it (-1 for the section title itself). */
    public static final class ChildPosition extends ExpandableAdapter.ChildPosition {
        public ChildPosition(int groupIndex, int childIndex) {
            super(groupIndex, childIndex);
        }
    }

    public static final class ExpandableUtil {
        private ExpandableUtil() {
        }

        public static ChildPosition findPosition(int position, List<?> groups) {
            ExpandableAdapter.ChildPosition p = ExpandableAdapter.ExpandableUtil.getChildPosition(position, groups);
            return new ChildPosition(p.groupIndex, p.childIndex);
        }
    }
}
