/*
 * Binds one TabInfo to a browser message bar action, so that triggering the action asks the
 * browser presenter to handle the message bar for that specific tab.
 */
package browserui;

import browsermodel.TabInfo;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.oblebex.ui.view.BrowserMessageBar;

public final class MessageBarActionListener implements BrowserMessageBar.ActionListener {
    public final WebBrowserActivity activity;
    public final TabInfo item;

    public MessageBarActionListener(WebBrowserActivity webBrowserActivity, TabInfo tabInfo) {
        this.activity = webBrowserActivity;
        this.item = tabInfo;
    }

    @Override
    public final void onAction() {
        this.activity.presenterDelegate.getPresenter().handleMessageBarAction(this.item);
    }
}
