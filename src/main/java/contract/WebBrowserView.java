package contract;

import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import browsermodel.TabInfo;
import mvpview.BaseView;

/**
 * The secure browser's main screen as its presenter and tasks drive it: the tab list, the tab that
 * was opened, and the download messages. The show / notify names are the forms that the
 * presenter side calls; they hand on to the screen's callbacks.
 */
public interface WebBrowserView extends BaseView {
    void onTabsLoaded(ArrayList tabs, long currentTabId, Message message);

    void onNewTabOpened(TabInfo tabInfo);

    void onFileDownloaded(File downloadedFile);

    void onDownloadFailed();

    void onDownloading(String fileName);

    void loadInitialUrl();

    default void showTabs(List tabs, long currentTabId, Message message) {
        onTabsLoaded(tabs instanceof ArrayList ? (ArrayList) tabs : new ArrayList(tabs), currentTabId, message);
    }

    default void showCurrentTab(TabInfo tabInfo) {
        onNewTabOpened(tabInfo);
    }

    default void notifyDownloadCompleted(File downloadedFile) {
        onFileDownloaded(downloadedFile);
    }

    default void notifyDownloadFailed() {
        onDownloadFailed();
    }

    default void notifyDownloadStarted(String url) {
        onDownloading(url);
    }
}
