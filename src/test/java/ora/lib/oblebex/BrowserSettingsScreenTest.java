/*
 * Drives the browser screens under Robolectric to check two things: a search typed after picking
 * another search engine in settings loads as that engine's query, and confirming exit with "clear
 * history" checked leads to housekeeping work that empties the history table. The tests share
 * process-wide state: the controller and database singletons, which freshBrowser nulls before
 * every test, and the static queuedWork list, which the scheduler shadow fills from enqueue. Each
 * test first calls openBrowser, so the tab fragment and its first page load exist before any view
 * is clicked.
 */
package ora.lib.oblebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.findText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import antivirus.security.clean.master.battery.ora.R;
import app.browser.BrowsingHistoryController;
import app.browser.DownloadController;
import app.browser.TabController;
import app.browser.db.BrowserDbHelper;
import listitem.DeveloperItem;
import ora.lib.oblebex.service.WebBrowserHouseKeepService;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.oblebex.ui.activity.WebBrowserEditUrlActivity;
import ora.lib.oblebex.ui.activity.WebBrowserSettingsActivity;
import webtab.WebBrowserTabFragment;

/**
 * Browser settings and housekeeping: a search typed after choosing another search engine goes to
 * that engine; leaving with "clear history" checked wipes the stored history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserSettingsScreenTest.SystemJobScheduler.class)
public class BrowserSettingsScreenTest {

    /**
     * Stand-in for the system job scheduler, which Robolectric's only records: it also keeps the
     * queued work so that the test can run it as the system would.
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class SystemJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * Static so the test can read what the app enqueued during a click; it holds intents in
         * enqueue order and is cleared before each test so earlier work never counts.
         */
        static final List<Intent> queuedWork = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            // The intent is recorded before delegating, so the base shadow still keeps its own
            // bookkeeping and supplies the return value.
            queuedWork.add(work.getIntent());
            return super.enqueue(job, work);
        }
    }

    /**
     * These static fields outlive a single test, so nulling them means the next use does not see
     * objects built against a previous test's application or database.
     */
    @Before
    public void freshBrowser() {
        // Process-wide; each test runs on a fresh application.
        TabController.instance = null;
        BrowserDbHelper.instance = null;
        DownloadController.instance = null;
        BrowsingHistoryController.instance = null;
        SystemJobScheduler.queuedWork.clear();
        pauseFrames();
    }

    /**
     * Polls up to 50 rounds with idle(200) between checks, then asserts once more so a timeout
     * fails the test instead of returning quietly; if the condition holds on the third check, only
     * two idle calls run.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            idle(200);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A non-null last loaded URL on the tab's web view is the signal that the fragment, its web
     * view and the initial page load all exist.
     */
    private static WebBrowserTabFragment openBrowser(WebBrowserActivity browser) throws InterruptedException {
        waitUntil(() -> tab(browser) != null && tab(browser).webView != null
                && shadowOf(tab(browser).webView).getLastLoadedUrl() != null);
        return tab(browser);
    }

    /**
     * The lookup goes through a tag built from currentTabId, so it returns null until the fragment
     * is added and follows tab switches; callers therefore call it again rather than caching the
     * result.
     */
    private static WebBrowserTabFragment tab(WebBrowserActivity browser) {
        return (WebBrowserTabFragment) browser.getSupportFragmentManager()
                .findFragmentByTag(WebBrowserActivity.toTabFragmentTag(browser.currentTabId));
    }

    /**
     * Counts rows in the browser_history table through the history controller's own helper, so it
     * reads the same database the app writes to in this test.
     */
    private static long historyCount() {
        return DatabaseUtils.queryNumEntries(BrowsingHistoryController.getInstance(RuntimeEnvironment.getApplication())
                .historyStore.dbHelper.getReadableDatabase(), "browser_history");
    }

    @Test
    public void searchGoesToTheChosenEngine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
        WebBrowserTabFragment tab = openBrowser(browser);

        // Tab menu -> Settings -> Search engine -> DuckDuckGo.
        tab.getView().findViewById(R.id.iv_menu).performClick();
        // The popup opened by the menu click is the latest one Robolectric tracked.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // The item is matched by its localized "settings" title and its click is sent through the
        // listener the popup holds, the same path a tap on that item takes.
        for (int i = 0; i < menu.size(); i++) {
            if (context.getString(R.string.settings).contentEquals(menu.getItem(i).getTitle())) {
                ((ShadowPopupMenu) Shadow.extract(popup)).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            }
        }
        // Robolectric only records the started intent, so the settings activity is built from that
        // intent by hand.
        Intent settingsIntent = shadowOf(browser).getNextStartedActivity();
        assertEquals(WebBrowserSettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        WebBrowserSettingsActivity settings = Robolectric.buildActivity(WebBrowserSettingsActivity.class, settingsIntent).setup().get();
        idle(200);
        View row = findText(settings.getWindow().getDecorView(), context.getString(R.string.search_engine));
        // The click handler sits on the enclosing DeveloperItem row, not on the label text, so the
        // loop climbs parents until it reaches that row.
        while (!(row instanceof DeveloperItem)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle(200);
        AlertDialog engines = (AlertDialog) ((DialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("SearchEngineDialog")).getDialog();
        ListView list = engines.getListView();
        int duckDuckGo = 0;
        while (!"DuckDuckGo".equals(String.valueOf(list.getAdapter().getItem(duckDuckGo)))) {
            duckDuckGo++;
        }
        // The row view comes from the adapter, and both the position and the id are the found
        // index.
        list.performItemClick(list.getAdapter().getView(duckDuckGo, null, list), duckDuckGo, duckDuckGo);
        idle(200);
        // The settings row now shows the chosen engine's name, confirming the choice was stored
        // before the test returns to the browser.
        assertNotNull(findText(settings.getWindow().getDecorView(), "DuckDuckGo"));

        // Back in the browser, words typed in the address editor are searched with DuckDuckGo.
        tab.getView().findViewById(R.id.v_title_area).performClick();
        idle(200);
        ShadowActivity shadowBrowser = shadowOf(browser);
        Intent editIntent = shadowBrowser.getNextStartedActivity();
        WebBrowserEditUrlActivity editor = Robolectric.buildActivity(WebBrowserEditUrlActivity.class, editIntent).setup().get();
        EditText urlText = editor.findViewById(R.id.et_url);
        urlText.setText("private browsing");
        urlText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(editor::isFinishing);
        // Hands the editor's result code and intent back to the browser as if the editor had
        // returned; without this the tab never receives the typed text.
        shadowBrowser.receiveResult(editIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle(200);
        // "private browsing" becomes the chosen engine's query URL, with the space encoded as "+".
        assertEquals("https://duckduckgo.com/?q=private+browsing", shadowOf(tab(browser).webView).getLastLoadedUrl());
    }

    @Test
    public void exitWithClearHistoryWipesHistory() throws Exception {
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
        WebBrowserTabFragment tab = openBrowser(browser);

        // A visited page (the Google shortcut) goes into the history once the engine reports the visit.
        RecyclerView shortcuts = tab.getView().findViewById(R.id.rv_shortcuts);
        // The shortcut list fills asynchronously, so the first holder may not be bound immediately
        // after the page loads.
        waitUntil(() -> shortcuts.findViewHolderForAdapterPosition(0) != null);
        shortcuts.findViewHolderForAdapterPosition(0).itemView.performClick();
        String visited = shadowOf(tab.webView).getLastLoadedUrl();
        assertEquals("https://www.google.com/", visited);
        // The test plays the engine's part by calling the client's visited-history callback with
        // the loaded URL.
        shadowOf(tab.webView).getWebViewClient().doUpdateVisitedHistory(tab.webView, visited, false);
        // The history row can be written after the callback returns, so the count is polled until
        // it reaches one.
        waitUntil(() -> historyCount() == 1);

        // The exit button asks first; "clear history" is checked by default.
        tab.getView().findViewById(R.id.iv_exit).performClick();
        idle(200);
        DialogFragment exit = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("ExitWebBrowserConfirmDialogFragment");
        assertTrue(((CheckBox) exit.getView().findViewById(R.id.cb_clear_history)).isChecked());
        exit.getView().findViewById(R.id.btn_positive).performClick();
        idle(200);

        // The housekeeping job is queued; the system runs it.
        assertEquals(1, SystemJobScheduler.queuedWork.size());
        Intent work = SystemJobScheduler.queuedWork.get(0);
        assertEquals(WebBrowserHouseKeepService.class.getName(), work.getComponent().getClassName());
        // onHandleWork runs directly on a created service, so the clearing finishes before the
        // count is checked.
        Robolectric.buildService(WebBrowserHouseKeepService.class).create().get().onHandleWork(work);
        assertEquals(0, historyCount());
    }
}
