/*
 * Handles a click for one of two targets, chosen by an action code fixed at construction. With
 * code 0 it goes through the home view's callback to the tab fragment, then asks the hosting
 * activity to open the web view's current URL. It passes null instead when UrlUtils says that URL
 * should be hidden. Any other code treats the target as a sale activity. With no product chosen,
 * that activity opens the license upgrade screen under the source "ChristmasSale" and finishes;
 * otherwise it asks its presenter to buy the current product.
 */
package app.browser.callback;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import webtab.WebBrowserTabFragment;

import app.web.UrlUtils;

import ora.lib.main.ui.activity.AppLicenseUpgradeActivity;
import ora.lib.main.ui.activity.ChristmasSaleActivity;
import ora.lib.oblebex.ui.view.WebBrowserHomeView;

import app.core.ThLogger;

public final class HomeClickListener implements View.OnClickListener {
    // 0: target is a WebBrowserHomeView, otherwise a ChristmasSaleActivity
    public final int action;
    public final KeyEvent.Callback target;

    public HomeClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        final int action = this.action;
        final KeyEvent.Callback target = this.target;
        switch (action) {
            case 0:
                final WebBrowserHomeView homeView = (WebBrowserHomeView) target;
                final WebBrowserHomeView.BrowserHomeCallback callback = homeView.homeCallback;
                // With no callback attached, the click does nothing.
                if (callback != null) {
                    WebBrowserTabFragment.BrowserHomeHolder holder = (WebBrowserTabFragment.BrowserHomeHolder) callback;
                    final WebBrowserTabFragment fragment = holder.fragment;
                    ThLogger logger = WebBrowserTabFragment.LOGGER;
                    FragmentActivity activity = fragment.getActivity();
                    // A detached fragment gives a null activity, and instanceof is false both for
                    // that and for a host that is not a WebTabHost, so no URL is opened.
                    if (activity instanceof WebBrowserTabFragment.WebTabHost) {
                        WebBrowserTabFragment.WebTabHost host = (WebBrowserTabFragment.WebTabHost) activity;
                        String url = fragment.webView.getUrl();
                        if (UrlUtils.shouldHideUrl(url)) {
                            url = null;
                        }
                        host.openUrl(url);
                    }
                }
                break;
            default:
                final ChristmasSaleActivity self2 = (ChristmasSaleActivity) target;
                if (self2.currentProduct == null) {
                    AppLicenseUpgradeActivity.start(self2, "ChristmasSale");
                    self2.finish();
                } else {
                    self2.presenterDelegate.getPresenter().purchase(self2.currentProduct);
                }
                break;
        }
    }
}
