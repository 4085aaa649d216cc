package browserview;

import mvpview.BaseView;

/**
 * One web tab as its presenter and tasks drive it. The abstract methods are the tab's own; the
 * defaults are the other names callers use for them.
 */
public interface WebBrowserTabView extends BaseView {
    void onTextZoomChanged(int zoom);

    void onBookmarkStateChanged(boolean isBookmark);

    void onTabCountChanged(int count);

    default void setBookmarked(boolean bookmarked) {
        onBookmarkStateChanged(bookmarked);
    }

    /** Receives the number of open tabs. */
    default void setSelectedTab(int tabCount) {
        onTabCountChanged(tabCount);
    }

    default void setTextZoom(int zoom) {
        onTextZoomChanged(zoom);
    }

    default void applyZoomToPage(int zoom) {
        onTextZoomChanged(zoom);
    }

    /** The bookmark state after a bookmark change: bookmarked or not. */
    default void updateView(boolean bookmarked) {
        onBookmarkStateChanged(bookmarked);
    }
}
