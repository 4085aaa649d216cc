package closetabs;

import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

/** The message bar's undo after all tabs were closed: brings them back. */
public final class UndoCloseTabsClickListener implements BrowserMessageBar.Listener {
    public final WebBrowserManageTabActivity activity;

    public UndoCloseTabsClickListener(WebBrowserManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.presenterDelegate.getPresenter().undoCloseTabs();
    }
}
