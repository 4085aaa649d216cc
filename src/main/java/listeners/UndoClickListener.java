package listeners;

import ora.lib.oblebex.ui.activity.WebBrowserDownloadsActivity;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

/** A message bar's undo, chosen by kind. Kind 3: brings back the downloads just removed. */
public final class UndoClickListener implements BrowserMessageBar.Listener {
    public final Object target;
    public final int kind;

    public UndoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAction() {
        ((WebBrowserDownloadsActivity) target).presenterDelegate.getPresenter().undoRemoveDownload();
    }
}
