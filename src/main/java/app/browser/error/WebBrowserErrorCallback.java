package app.browser.error;

import app.ui.FragmentHolder;
import ora.lib.oblebex.ui.view.WebBrowserErrorView;
import webtab.WebBrowserTabFragment;

/** The error view's link to its tab (retry reloads the tab's page). */
public final class WebBrowserErrorCallback extends FragmentHolder implements WebBrowserErrorView.ErrorCallback {
    public WebBrowserErrorCallback(WebBrowserTabFragment fragment) {
        super(fragment);
    }
}
