package com.applovin.adview;

import java.util.ArrayList;

import app.browser.TabController;
import ora.lib.networktraffic.ui.activity.NetworkTrafficMainActivity;

/**
 * Main-thread step of the secure browser's tab controller, chosen by kind. Kind 5: the open tabs
 * changed; each tab listener is told the number of open tabs. Kind 3: the network traffic list was
 * sorted; it scrolls back to the top.
 */
public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((NetworkTrafficMainActivity) target).recyclerView.smoothScrollToPosition(0);
            return;
        }
        TabController controller = (TabController) target;
        int count = controller.getTabCount();
        for (Object listener : new ArrayList<Object>(controller.listeners)) {
            ((TabController.TabListener) listener).onTabSelected(count);
        }
    }
}
