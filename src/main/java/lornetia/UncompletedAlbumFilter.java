/*
 * Predicate that keeps PhotoAlbum objects whose isCompleted is false; any other type throws
 * ClassCastException.
 */
package lornetia;

import java.util.function.Predicate;

import fenbevex.model.PhotoAlbum;

public final class UncompletedAlbumFilter implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return !((PhotoAlbum) obj).isCompleted();
    }
}
