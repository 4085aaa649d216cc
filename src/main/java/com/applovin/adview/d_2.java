package com.applovin.adview;

import java.util.ArrayList;

import app.browser.TabController;

/**
 * Main-thread step of the secure browser's tab controller, chosen by kind. Kind 5: the open tabs
 * changed; each tab listener is told the number of open tabs.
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
        TabController controller = (TabController) target;
        int count = controller.getTabCount();
        for (Object listener : new ArrayList<Object>(controller.listeners)) {
            ((TabController.TabListener) listener).onTabSelected(count);
        }
    }
}
