/*
 * Runs one of two jobs by action. Action 0 creates an empty tab in the tab store and posts its id
 * to the main handler; any other value hides the browser activity's loading view.
 */
package app.oblebex.task;

import android.view.View;

import androidx.lifecycle.c0_2;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.oblebex.ui.presenter.WebBrowserManageTabPresenter;

// Runs one of several unrelated actions, chosen by action
public final class ManageTabDispatchTask implements Runnable {

    public final int action;
    public final Object target;

    public ManageTabDispatchTask(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.action) {
            case 0:
                WebBrowserManageTabPresenter webBrowserManageTabPresenter = (WebBrowserManageTabPresenter) this.target;
                // The new tab has a null url and 0 as its second argument; its id is taken from
                // the returned tab.
                long j = webBrowserManageTabPresenter.tabStore.addTab(null, 0L, false).id;
                webBrowserManageTabPresenter.mainHandler.post(new c0_2(webBrowserManageTabPresenter, j));
                return;
            default:
                ((WebBrowserActivity) this.target).loadingView.setVisibility(View.GONE);
                return;
        }
    }
}
