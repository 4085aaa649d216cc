package app.alvavel.task;

import java.util.function.Predicate;

// Matches groups that no longer hold at least two photos
public final class SmallGroupFilter implements Predicate {
    @Override
    public final boolean test(Object v) {
        // Groups left with one photo or none no longer form a similar set.
        return (((app.photo.group.PhotoGroup) (v)).items.size()) < 2;
    }
}
