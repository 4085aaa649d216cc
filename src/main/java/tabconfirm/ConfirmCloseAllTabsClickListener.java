package tabconfirm;

import android.view.View;

import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;

/**
 * Close button of a browser confirmation sheet, chosen by kind. Kind 5 (target: the close-all-tabs
 * sheet): closes the sheet and every tab.
 */
public final class ConfirmCloseAllTabsClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ConfirmCloseAllTabsClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        WebBrowserManageTabActivity.CloseAllTabsDialog dialog = (WebBrowserManageTabActivity.CloseAllTabsDialog) target;
        WebBrowserManageTabActivity activity = (WebBrowserManageTabActivity) dialog.getActivity();
        if (activity == null) {
            return;
        }
        dialog.dismissDialog(activity);
        activity.presenterDelegate.getPresenter().clearAllTabs();
    }
}
