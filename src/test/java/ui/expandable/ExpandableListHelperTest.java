/*
 * Checks how the helper maps flat row indices to group headers and children, with the groups
 * collapsed or expanded. Each test builds its own helper over the shared groups, and the expanded
 * flags can be changed after construction.
 */
package ui.expandable;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The flat-row mapping that the grouped result lists (junk, duplicates, threats) rest on. */
public class ExpandableListHelperTest {

    /**
     * Group c has null children, which the expected counts treat as no children, so it adds only
     * its header row.
     */
    private final List<ExpandableGroup<String>> groups = Arrays.asList(
            new ExpandableGroup<>("a", Arrays.asList("a1", "a2")),
            new ExpandableGroup<>("b", Collections.singletonList("b1")),
            new ExpandableGroup<>("c", null));

    @Test
    public void collapsedGroupsShowOnlyTheirHeaders() {
        ExpandableListHelper<String> helper = new ExpandableListHelper<>(groups, false);
        assertEquals(3, helper.getVisibleItemCount());
        ExpandableListPosition p = helper.getExpandableListPosition(2);
        assertEquals(2, p.type);
        assertEquals(2, p.groupPos);
    }

    @Test
    public void expandedGroupsMapRowsToHeadersAndChildren() {
        ExpandableListHelper<String> helper = new ExpandableListHelper<>(groups, true);
        // The expanded rows are a, a1, a2, b, b1, c, so b sits at row 3 and row 4 is b1, child 0
        // of group 1.
        assertEquals(6, helper.getVisibleItemCount());
        assertEquals(3, helper.getFlatPositionForGroup(1));
        ExpandableListPosition child = helper.getExpandableListPosition(4);
        assertEquals(1, child.type);
        assertEquals(1, child.groupPos);
        assertEquals(0, child.childPos);
        // Collapsing a drops its two child rows, so b moves from row 3 to row 1.
        helper.expanded[0] = false;
        assertEquals(1, helper.getFlatPositionOfGroup(groups.get(1)));
    }

    @Test(expected = RuntimeException.class)
    public void rowPastTheEndThrows() {
        new ExpandableListHelper<>(groups, false).getExpandableListPosition(3);
    }
}
