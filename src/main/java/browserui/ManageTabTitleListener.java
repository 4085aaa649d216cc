/*
 * Title bar listener for the tab-management screen: when its d method fires, the passed view is
 * ignored and the presenter's handleTitleBarAction is called.
 */
package browserui;

import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;

public final class ManageTabTitleListener implements TitleBar.h_2 {
    public final WebBrowserManageTabActivity activity;

    public ManageTabTitleListener(WebBrowserManageTabActivity webBrowserManageTabActivity) {
        this.activity = webBrowserManageTabActivity;
    }

    @Override
    public final void d(View view) {
        this.activity.presenterDelegate.getPresenter().handleTitleBarAction();
    }
}
