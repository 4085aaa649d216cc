package browsersettings;

import android.graphics.Bitmap;

import mvp.AppView;

/**
 * The presenter of one web tab as the tab, its web view and its dialogs call it. The abstract
 * methods are the presenter's own; the defaults are the other names callers use for them.
 */
public interface WebSettingsPresenter extends AppView {
    /** Deletes the bookmark with this id and tells the tab it is no longer bookmarked. */
    void removeTab(long bookmarkId);

    void unregisterTabListener();

    /** Registers for tab count changes and reports the page's bookmark state and the tab count. */
    void onPageStarted(String url);

    void toggleDesktopMode(String url);

    void updateTabTitle(long tabId, String title);

    void saveHistory(String url, String title);

    void updateTabUrl(long tabId, String url);

    /** Reports whether url (or its original url) is bookmarked. */
    void checkBookmark(String url, String originalUrl);

    boolean isDesktopModeHost(String url);

    /** Bookmarks the page. */
    void saveVisit(String title, String url);

    void applyTextZoom(int zoom);

    void saveThumbnail(long tabId, Bitmap bitmap);

    default void onPauseTab() {
        unregisterTabListener();
    }

    default void saveTabThumbnail(long tabId, Bitmap bitmap) {
        saveThumbnail(tabId, bitmap);
    }

    default void onPageFinished(long tabId, Bitmap bitmap) {
        saveThumbnail(tabId, bitmap);
    }

    default void updateUrl(String url) {
        onPageStarted(url);
    }

    default boolean isDesktopMode(String url) {
        return isDesktopModeHost(url);
    }

    default void addBookmark(String title, String url) {
        saveVisit(title, url);
    }

    default void deleteBookmark(long bookmarkId) {
        removeTab(bookmarkId);
    }

    default void setTextZoom(int zoom) {
        applyTextZoom(zoom);
    }

    default void addHistory(String url, String title) {
        saveHistory(url, title);
    }

    default void saveOriginalUrl(String url, String originalUrl) {
        checkBookmark(url, originalUrl);
    }
}
