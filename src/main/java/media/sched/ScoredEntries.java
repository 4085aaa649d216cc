/*
 * Holds scored values in a public list that every add re-sorts by descending score, so best()
 * returns the first entry's value, or null when the list is empty.
 */
package media.sched;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Items with a score, sorted best (highest score) first. */
public final class ScoredEntries<T> {
    public static final class Entry<T> {
        public final T value;
        public final int score;

        public Entry(T value, int score) {
            this.value = value;
            this.score = score;
        }
    }

    public final List<Entry<T>> entries = new ArrayList<>();

    public void add(T value, int score) {
        entries.add(new Entry<>(value, score));
        // The sort is stable, so equal scores keep insertion order: add(a, 5) then add(b, 5)
        // leaves a first.
        Collections.sort(entries, (a, b) -> Integer.compare(b.score, a.score));
    }

    public T best() {
        return entries.isEmpty() ? null : entries.get(0).value;
    }
}
