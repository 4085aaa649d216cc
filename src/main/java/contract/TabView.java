package contract;

import java.util.ArrayList;

import mvpview.BaseView;
import ora.lib.oblebex.model.BookmarkInfo;

/** The secure browser's bookmarks screen as its presenter drives it. */
public interface TabView extends BaseView {
    void showBookmarks(ArrayList bookmarkList);

    /** A bookmark was removed; its removal can still be undone for a few seconds. */
    void onBookmarkRemoved(BookmarkInfo bookmarkInfo);

    /** Loads the bookmarks again and shows them. */
    void refreshBookmarks();
}
