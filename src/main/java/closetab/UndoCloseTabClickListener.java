package closetab;

import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

/** The message bar's undo after a tab was closed: brings the tab back. */
public final class UndoCloseTabClickListener implements BrowserMessageBar.Listener {
    public final WebBrowserManageTabActivity activity;

    public UndoCloseTabClickListener(WebBrowserManageTabActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.presenterDelegate.getPresenter().resetTabs();
    }
}
