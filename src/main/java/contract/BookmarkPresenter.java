package contract;

import mvp.AppView;
import ora.lib.oblebex.model.BookmarkInfo;

/**
 * The bookmarks screen's presenter as the screen and its listeners call it. The abstract methods
 * are the presenter's own; the defaults are the other names callers use for them.
 */
public interface BookmarkPresenter extends AppView {
    /** Removes the bookmark (for good after a few seconds, unless undone). */
    void removeBookmark(BookmarkInfo bookmark);

    /** The bookmark was opened: stamps its last visit. */
    void editBookmark(BookmarkInfo bookmark);

    /** Brings back the bookmarks removed in the last few seconds. */
    void undoPendingRemoves();

    /** The bookmark's menu entry (delete) was picked. */
    default void onBookmarkMenuAction(BookmarkInfo bookmark) {
        removeBookmark(bookmark);
    }
}
