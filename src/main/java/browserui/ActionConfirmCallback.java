/*
 * Forwards the answer to a permission prompt to the browser presenter, carrying the category,
 * action, label and value strings captured when the callback was built.
 */
package browserui;

import permission.PermissionHelper;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class ActionConfirmCallback implements PermissionHelper.Callback {
    public final WebBrowserActivity activity;
    public final String action;
    public final String category;
    public final String label;
    public final String value;

    public ActionConfirmCallback(WebBrowserActivity webBrowserActivity, String category, String action, String label, String value) {
        this.activity = webBrowserActivity;
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
    }

    @Override
    public final void onResult(boolean confirmed) {
        // Only a confirmed result reaches the presenter; a false result returns with no call at
        // all, so the captured action is simply dropped.
        if (confirmed) {
            this.activity.presenterDelegate.getPresenter().performConfirmedAction(this.category, this.action, this.label, this.value);
        }
    }
}
