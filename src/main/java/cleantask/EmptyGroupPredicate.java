/*
 * Matches junk file groups with no files left, so that emptied groups can be dropped from a list.
 */
package cleantask;

import java.util.function.Predicate;

import junkmodel.JunkFileGroup;

public final class EmptyGroupPredicate implements Predicate<JunkFileGroup> {
    @Override // java.util.function.Predicate
    public final boolean test(JunkFileGroup junkFileGroup) {
        return junkFileGroup.files.isEmpty();
    }
}
