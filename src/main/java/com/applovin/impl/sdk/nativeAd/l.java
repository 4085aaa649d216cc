package com.applovin.impl.sdk.nativeAd;

import ora.lib.main.ui.view.TaskCompleteAnimView;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;

/** The "browsing data cleaned" check mark finished drawing: the secure browser closes. */
public final class l implements TaskCompleteAnimView.TaskCompleteListener {
    public final WebBrowserActivity activity;

    public l(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskComplete(TaskCompleteAnimView view) {
        activity.handler.postDelayed(activity::finish, 1000L);
    }
}
