package ora.lib.oblebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import antivirus.security.clean.master.battery.ora.R;
import app.browser.DownloadController;
import app.browser.TabController;
import app.browser.db.BrowserDbHelper;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.oblebex.ui.activity.WebBrowserManageTabActivity;
import webtab.WebBrowserTabFragment;

/**
 * In the secure browser's tabs screen a user adds a tab, switches back to the first one, closes one
 * and then all: the screen counts the tabs and the browser shows the chosen tab's page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabsScreenTest {
    private static final String HOME = "file:///android_asset/secure_browser/home.html";
    private Intent tabsIntent;

    @Before
    public void freshBrowser() {
        // Process-wide; each test runs on a fresh application.
        TabController.instance = null;
        BrowserDbHelper.instance = null;
        DownloadController.instance = null;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            idle(200);
        }
        assertTrue(done.getAsBoolean());
    }

    private static WebBrowserTabFragment currentTab(WebBrowserActivity browser) {
        return (WebBrowserTabFragment) browser.getSupportFragmentManager()
                .findFragmentByTag(WebBrowserActivity.toTabFragmentTag(browser.currentTabId));
    }

    /** Waits until the current tab (other than notId) has loaded its first page. */
    private static WebBrowserTabFragment waitForTab(WebBrowserActivity browser, long notId) throws InterruptedException {
        waitUntil(() -> browser.currentTabId != notId && currentTab(browser) != null && currentTab(browser).webView != null
                && shadowOf(currentTab(browser).webView).getLastLoadedUrl() != null);
        return currentTab(browser);
    }

    private WebBrowserManageTabActivity openTabs(WebBrowserActivity browser) throws InterruptedException {
        currentTab(browser).getView().findViewById(R.id.v_tabs).performClick();
        idle(200);
        tabsIntent = shadowOf(browser).getNextStartedActivity();
        assertNotNull(tabsIntent);
        assertEquals(WebBrowserManageTabActivity.class.getName(), tabsIntent.getComponent().getClassName());
        WebBrowserManageTabActivity tabs = Robolectric.buildActivity(WebBrowserManageTabActivity.class, tabsIntent).setup().get();
        idle(200);
        return tabs;
    }

    private void backToBrowser(WebBrowserActivity browser, WebBrowserManageTabActivity tabs) throws InterruptedException {
        waitUntil(tabs::isFinishing);
        shadowOf(browser).receiveResult(tabsIntent, Activity.RESULT_CANCELED, null);
        idle(200);
    }

    private static String title(WebBrowserManageTabActivity tabs) {
        return tabs.titleBar.titleView.getText().toString();
    }

    private static View card(WebBrowserManageTabActivity tabs, int position) throws InterruptedException {
        waitUntil(() -> tabs.tabsRecyclerView.findViewHolderForAdapterPosition(position) != null);
        return tabs.tabsRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addSwitchAndCloseTabs() throws Exception {
        pauseFrames();

        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
        WebBrowserTabFragment first = waitForTab(browser, 0L);
        long firstId = browser.currentTabId;

        // The first tab opens the Google shortcut of its home page.
        RecyclerView shortcuts = first.getView().findViewById(R.id.rv_shortcuts);
        waitUntil(() -> shortcuts.findViewHolderForAdapterPosition(0) != null);
        shortcuts.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(200);
        assertEquals("https://www.google.com/", shadowOf(first.webView).getLastLoadedUrl());

        // Tabs screen: one tab; "add new tab" comes back to the browser on a new tab at home.
        WebBrowserManageTabActivity tabs1 = openTabs(browser);
        waitUntil(() -> "1 tab".equals(title(tabs1)));
        tabs1.titleBar.getButtonItems().get(0).view.performClick();
        backToBrowser(browser, tabs1);
        WebBrowserTabFragment second = waitForTab(browser, firstId);
        assertEquals(HOME, shadowOf(second.webView).getLastLoadedUrl());
        waitUntil(() -> "2".contentEquals(second.bottomBar.tabCountView.getText()));

        // Tabs screen: two tabs; a tap on the first card goes back to the first tab's page.
        WebBrowserManageTabActivity tabs2 = openTabs(browser);
        waitUntil(() -> "2 tabs".equals(title(tabs2)));
        card(tabs2, 0).performClick();
        backToBrowser(browser, tabs2);
        assertEquals(firstId, browser.currentTabId);
        assertTrue(!currentTab(browser).isHidden() && second.isHidden());
        assertEquals("https://www.google.com/", shadowOf(currentTab(browser).webView).getLastLoadedUrl());

        // Tabs screen: the second card's close button leaves one tab; "close all tabs" none.
        WebBrowserManageTabActivity tabs3 = openTabs(browser);
        waitUntil(() -> "2 tabs".equals(title(tabs3)));
        card(tabs3, 1).findViewById(R.id.iv_close).performClick();
        waitUntil(() -> "1 tab".equals(title(tabs3)));
        assertTrue(!tabs3.isFinishing());
        tabs3.closeAllTabsItem.view.performClick();
        idle(200);
        DialogFragment confirm = (DialogFragment) tabs3.getSupportFragmentManager().findFragmentByTag("CloseAllTabsConfirmDialogFragment");
        assertNotNull(confirm);
        confirm.getView().findViewById(R.id.btn_positive).performClick();
        waitUntil(() -> "0 tabs".equals(title(tabs3)));
        assertEquals(View.VISIBLE, tabs3.emptyView.getVisibility());

        // Back in the browser, a fresh tab on the home page replaces the closed ones.
        tabs3.finish();
        backToBrowser(browser, tabs3);
        WebBrowserTabFragment fresh = waitForTab(browser, firstId);
        assertNotEquals(second.tabId, fresh.tabId);
        assertEquals(HOME, shadowOf(fresh.webView).getLastLoadedUrl());
    }
}
