/*
 * Forwards a chosen action-menu entry to the presenter of the owning bookmark screen, passing the
 * bookmark this listener was built for.
 */
package ora.lib.oblebex.ui.activity;

import actionmenu.ActionHandler;


import ora.lib.oblebex.model.BookmarkInfo;

public final class BookmarkMenuClickListener implements ActionHandler.ActionListener {
    public final BookmarkInfo bookmark;
    public final WebBrowserBookmarkActivity.BookmarkAdapterCallback owner;

    public BookmarkMenuClickListener(WebBrowserBookmarkActivity.BookmarkAdapterCallback ownerVar, BookmarkInfo bookmarkInfo) {
        this.owner = ownerVar;
        this.bookmark = bookmarkInfo;
    }

    @Override
    public final void onActionSelected(ActionHandler.ActionEvent event) {
        // Only the entry with id 1 reaches the presenter; any other id is ignored.
        if (event.id == 1) {
            this.owner.activity.presenterDelegate.getPresenter().onBookmarkMenuAction(this.bookmark);
        }
    }
}
