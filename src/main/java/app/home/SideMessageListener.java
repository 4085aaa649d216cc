/*
 * Callback for the side message view that holds the HomeFragment it belongs to.
 */
package app.home;

import ora.lib.main.ui.view.SideMessageView;

public final class SideMessageListener implements SideMessageView.HomeMessageCallback {
    public final HomeFragment fragment;

    public SideMessageListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
