package settingslisteners;

import ora.lib.oblebex.ui.activity.WebBrowserDownloadsActivity;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

/** The message bar's "view" after a download finished: shows the newest download, at the top of the list. */
public final class OpenDownloadClickListener implements BrowserMessageBar.Listener {
    public final WebBrowserDownloadsActivity activity;

    public OpenDownloadClickListener(WebBrowserDownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (activity.recyclerView != null) {
            activity.recyclerView.smoothScrollToPosition(0);
        }
    }
}
