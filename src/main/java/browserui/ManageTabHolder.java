/*
 * Holds a reference to the tab-management activity and nothing else; it has no behaviour of its
 * own.
 */
package browserui;

import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;

public final class ManageTabHolder {
    public final WebBrowserManageTabActivity activity;

    public ManageTabHolder(WebBrowserManageTabActivity webBrowserManageTabActivity) {
        this.activity = webBrowserManageTabActivity;
    }
}
