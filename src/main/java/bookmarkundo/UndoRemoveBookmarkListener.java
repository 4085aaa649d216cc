package bookmarkundo;

import ora.lib.oblebex.ui.activity.WebBrowserBookmarkActivity;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

/** The message bar's undo after a bookmark was removed: brings the bookmark back. */
public final class UndoRemoveBookmarkListener implements BrowserMessageBar.Listener {
    public final WebBrowserBookmarkActivity activity;

    public UndoRemoveBookmarkListener(WebBrowserBookmarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.presenterDelegate.getPresenter().undoPendingRemoves();
    }
}
