package contract;

import android.os.Message;

import browsermodel.TabInfo;
import mvp.AppView;

/**
 * The secure browser main screen's presenter as its screen, dialogs and listeners call it. The
 * abstract methods are the presenter's own; the defaults are the other names callers use for them.
 */
public interface ItemUpdater extends AppView {
    /** Opens url in a new background tab opened from tabId, and tells the screen. */
    void loadTabsSince(long tabId, String url);

    void startDownload(String url, String mimeType, String fileName, String referrerUrl);

    /** Opens a new tab (url, or the page of the opener message) from previousTabId and shows it. */
    void createNewTab(long previousTabId, String url, Message message);

    void closeTab(long tabId);

    /** Closes the current tab when it was opened from another tab; false when nothing closes. */
    boolean closeCurrentTab();

    /** Makes the tab the current one and shows it. */
    void updateTabInfo(TabInfo tabInfo);

    /** Shows the tabs; a url (from the launching intent) opens in a new tab first. */
    void showTabList(String currentUrl);

    default boolean tryCloseCurrentTab() {
        return closeCurrentTab();
    }

    default void openInitialUrl(String url) {
        showTabList(url);
    }

    default void downloadFile(String url, String mimeType, String fileName, String referrerUrl) {
        startDownload(url, mimeType, fileName, referrerUrl);
    }

    /** Confirmed (permission granted) download with the same arguments as downloadFile. */
    default void performConfirmedAction(String url, String mimeType, String fileName, String referrerUrl) {
        startDownload(url, mimeType, fileName, referrerUrl);
    }

    default void updateItem(long tabId, String url) {
        loadTabsSince(tabId, url);
    }

    default void handleDeferredMessage(long tabId, String url, Message message) {
        createNewTab(tabId, url, message);
    }

    default void handleMessageBarAction(TabInfo tabInfo) {
        updateTabInfo(tabInfo);
    }
}
