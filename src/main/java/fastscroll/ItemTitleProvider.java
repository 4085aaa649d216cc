package fastscroll;

/**
 * Gives the title of the section that a list position belongs to; the fast scroller shows it in
 * its bubble while the thumb is dragged. Implementors override one of the two names.
 */
public interface ItemTitleProvider {
    default String getTitle(int position) {
        return getSectionTitle(position);
    }

    default String getSectionTitle(int position) {
        return getTitle(position);
    }
}
