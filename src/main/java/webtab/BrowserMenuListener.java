/*
 * Carries out the browser tab's overflow menu choices. WebBrowserTabFragment.showMenu builds the
 * item list and sets an instance of this listener on the ActionHandler, which calls
 * onMenuItemSelected with the chosen event, and the event's id picks the branch. Each branch works
 * on the tab fragment passed in (its web view, location bar or presenter) or hands the request to
 * the hosting activity when that activity implements WebTabHost. Most branches do nothing when the
 * fragment has no activity.
 */
package webtab;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import actionmenu.ActionHandler;
import app.browser.dialog.TestPageDialogFragment;
import app.browser.dialog.TextZoomDialogFragment;
import app.browser.util.BrowserUtils;
import utils.PackageUtils;
import app.lifecycle.Analytics;
import feature.PermissionHelper;

import com.welvelix.common.activity.ThinkActivity;

import ora.lib.oblebex.ui.activity.WebBrowserDownloadsActivity;
import ora.lib.oblebex.ui.activity.WebBrowserSettingsActivity;
import ora.lib.oblebex.ui.view.TabWebView;

public final class BrowserMenuListener implements ActionHandler.ActionListener {

    public final WebBrowserTabFragment fragment;
    /**
     * The view the menu was anchored to; the shortcut branch takes its context from it.
     */
    public final View view;

    public BrowserMenuListener(WebBrowserTabFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onMenuItemSelected(ActionHandler.ActionEvent action) {
        // The ids match those given to the items in showMenu, so a change to one side must be made
        // on the other; an id with no branch does nothing.
        int id = action.id;
        if (id == 10) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity instanceof WebBrowserTabFragment.WebTabHost) {
                ((WebBrowserTabFragment.WebTabHost) fragmentActivity).openBookmarks();
            }
        } else if (id == 1) {
            BrowserUtils.createShortcut(view.getContext());
        } else if (id == 2) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity instanceof WebBrowserTabFragment.WebTabHost) {
                ((WebBrowserTabFragment.WebTabHost) fragmentActivity).createNewTab(0, null, null);
            }
        } else if (id == 3) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity != null) {
                Intent intent = new Intent(fragmentActivity, WebBrowserDownloadsActivity.class);
                fragment.startActivity(intent);
            }
        } else if (id == 4) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            String currentUrl = fragment.webView.getUrl();
            // Sharing is skipped while the web view has no address, whether null or empty.
            if (fragmentActivity != null && !TextUtils.isEmpty(currentUrl)) {
                PackageUtils.shareUrl(fragmentActivity, fragment.webView.getTitle(), currentUrl);
            }
        } else if (id == 5) {
            Context context = fragment.getActivity();
            if (context != null) {
                SharedPreferences preferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
                // The dialog starts at the saved zoom, or at 100 when nothing is saved or the
                // preferences are unavailable.
                int textZoom = preferences == null ? 100 : preferences.getInt("web_text_zoom", 100);
                // This local named fragment is the dialog; this.fragment, used below, is the tab
                // that shows it.
                TextZoomDialogFragment fragment = new TextZoomDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("text_zoom", textZoom);
                fragment.setArguments(bundle);
                fragment.dialogDelegate.showDialogInFragment(this.fragment, "ChangeTextSizeDialogFragment");
            }
        } else if (id == 6) {
            this.fragment.locationBar.setInSearchMode(true);
        } else if (id == 7) {
            // The presenter gets the current URL to toggle; stopping and then reloading makes the
            // page load again under the new setting.
            fragment.presenterHolder.getPresenter().toggleDesktopMode(fragment.webView.getUrl());
            TabWebView webView = fragment.webView;
            webView.stopLoading();
            webView.reload();
        } else if (id == 8) {
            String title = fragment.webView.getTitle();
            // An empty page title falls back to the app's browser title, and that one title names
            // both the print job and the document adapter.
            title = TextUtils.isEmpty(title) ? fragment.getString(R.string.title_secure_browser) : title;
            FragmentActivity fragmentActivity = fragment.getActivity();
            // The print service is taken from the host's baseContext, so printing is skipped
            // unless the activity is a ThinkActivity.
            if (fragmentActivity instanceof ThinkActivity) {
                Context context = ((ThinkActivity) fragmentActivity).baseContext;
                TabWebView webView = fragment.webView;
                PrintManager printManager = (PrintManager) context.getSystemService("print");
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(title);
                PrintAttributes printAttributes = new PrintAttributes.Builder().build();
                printManager.print(title, printAdapter, printAttributes);
            }
        } else if (id == 9) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity != null) {
                Intent intent = new Intent(fragmentActivity, WebBrowserSettingsActivity.class);
                fragment.startActivity(intent);
            }
        } else if (id == 100) {
            TestPageDialogFragment fragment = new TestPageDialogFragment();
            // Shown through the tab's child fragment manager, so TagHost.removeTag can find it by
            // this tag.
            fragment.show(this.fragment.getChildFragmentManager(), "WebTestDialogFragment");
        } else if (id == 101) {
            // Flips the web view's background mode to the opposite of its current value.
            fragment.webView.setBackgroundMode(!fragment.webView.getBackgroundMode());
        } else if (id == 11) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            // The analytics event is sent only when startFeature reports that the feature started.
            if (fragmentActivity != null && PermissionHelper.startFeature("network_speed_test", fragmentActivity, null)) {
                Analytics.getInstance().sendEvent("CLK_Browser_SpeedTest", null);
            }
        }
    }
}
