/*
 * Runs the in-app browser's download flow end to end under Robolectric. A DownloadManager shadow,
 * registered for the whole class, fetches each enqueued request on a background thread from a
 * loopback HttpServer. It writes the result to the requested destination and posts the completion
 * broadcast to the main looper. setUp resets the app's process-wide singletons, the shared request
 * map and FileProvider's cached roots, and moves the storage root to the folder that holds the
 * public Download folder. Each test opens the browser, waits for its current tab and web view,
 * then gives the tab a download start or a long-pressed image. It follows the confirmation dialog,
 * the message bar and the downloads screen from there.
 */
package ora.lib.oblebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.clickableWithText;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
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
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import antivirus.security.clean.master.battery.ora.R;
import app.browser.DownloadController;
import app.browser.TabController;
import app.browser.db.BrowserDbHelper;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.oblebex.ui.activity.WebBrowserDownloadsActivity;
import testsupport.Storage;
import webtab.WebBrowserTabFragment;

/**
 * A file that a page offers for download is confirmed, downloaded into the Download folder through
 * the system download service, listed on the downloads screen, opened and removed there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BrowserDownloadsScreenTest.SystemDownloadService.class)
public class BrowserDownloadsScreenTest {
    /**
     * The exact body served for notes.txt; the first test compares the downloaded file with it as
     * text.
     */
    private static final byte[] CONTENT = "notes from the loopback server".getBytes(StandardCharsets.UTF_8);
    private HttpServer server;

    /**
     * Stand-in for the system download service, which Robolectric lacks (its DownloadManager
     * only records requests): fetches each request into its destination, reports it complete by the
     * DOWNLOAD_COMPLETE broadcast, lists the downloads with their columns and deletes removed files.
     */
    @Implements(DownloadManager.class)
    public static class SystemDownloadService extends ShadowDownloadManager {
        /**
         * Keyed by download id in enqueue order, so query lists rows in that order and tests can
         * take the first request through its iterator. Because it is static, setUp clears it.
         */
        static final Map<Long, DownloadManager.Request> requests = new LinkedHashMap<>();

        @Implementation
        @Override
        protected long enqueue(DownloadManager.Request request) {
            // The parent shadow assigns the id. Keeping the request here lets query and remove
            // find it by that id.
            long id = super.enqueue(request);
            requests.put(id, request);
            ShadowRequest download = Shadow.extract(request);
            // Marked running before the thread starts, so a query made during the fetch sees a
            // running download.
            download.setStatus(DownloadManager.STATUS_RUNNING);
            // The application is captured on the calling thread and used later for the broadcast.
            Context context = RuntimeEnvironment.getApplication();
            new Thread(() -> {
                File file = new File(download.getDestination().getPath());
                try (InputStream in = new URL(download.getUri().toString()).openStream()) {
                    // REPLACE_EXISTING overwrites a file already at the destination. Sizes are
                    // then taken from the written file, not from any length the request announced.
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    download.setTotalSize(file.length());
                    download.setBytesSoFar(file.length());
                    download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
                } catch (Exception e) {
                    // Any exception, such as an address that cannot be opened, leaves the download
                    // marked failed. The completion broadcast is still sent.
                    download.setStatus(DownloadManager.STATUS_FAILED);
                }
                // Posting to the main looper means receivers run only when the test advances that
                // looper, as waitUntil's idling does.
                new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(
                        new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id)));
            }).start();
            return id;
        }

        @Implementation
        @Override
        protected Cursor query(DownloadManager.Query query) {
            // Null ids mean the query has no id filter, so every request is listed; otherwise only
            // requests whose id is in the array are listed.
            long[] ids = ((ShadowQuery) Shadow.extract(query)).getIds();
            MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_URI,
                    DownloadManager.COLUMN_TITLE, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_LOCAL_URI});
            for (Map.Entry<Long, DownloadManager.Request> entry : requests.entrySet()) {
                ShadowRequest download = Shadow.extract(entry.getValue());
                if (ids == null || java.util.Arrays.stream(ids).anyMatch(id -> id == entry.getKey())) {
                    // Each row holds the id, source URI, title, status, both sizes, and the
                    // destination as a URI string in the local URI column.
                    cursor.addRow(new Object[]{entry.getKey(), download.getUri().toString(), download.getTitle().toString(),
                            download.getStatus(), download.getTotalSize(), download.getBytesSoFar(),
                            download.getDestination().toString()});
                }
            }
            return cursor;
        }

        @Implementation
        @Override
        protected int remove(long... ids) {
            for (long id : ids) {
                // Ids not in the map are skipped; for known ones, the file at the destination is
                // deleted along with the entry.
                DownloadManager.Request request = requests.remove(id);
                if (request != null) {
                    new File(((ShadowRequest) Shadow.extract(request)).getDestination().getPath()).delete();
                }
            }
            // The count returned is whatever the parent shadow reports for these ids.
            return super.remove(ids);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Process-wide; each test runs on a fresh application.
        TabController.instance = null;
        BrowserDbHelper.instance = null;
        DownloadController.instance = null;
        // Requests from an earlier test would otherwise appear in queries and in the first-request
        // lookup.
        SystemDownloadService.requests.clear();
        // The app's start-up cache clean ends first: it could otherwise store Robolectric's default
        // storage folder after the one set below, and the downloads screen could not share the file.
        Storage.awaitStartupWork();
        // FileProvider keeps the storage roots of the first test that asked; this test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is used to empty it before this test's
        // roots are set.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Robolectric keeps the public folders apart from the storage root; on a device the
        // Download folder lies in it.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Port 0 takes a free loopback port. With no executor set, handlers run on the server's
        // own thread, which serves the single small file.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/files/notes.txt", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "text/plain");
            exchange.sendResponseHeaders(200, CONTENT.length);
            // The length sent matches CONTENT, so the client reads exactly those bytes before the
            // exchange closes.
            exchange.getResponseBody().write(CONTENT);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        // Stopped with no delay so the port is released before the next test.
        server.stop(0);
    }

    /**
     * Idles up to 50 rounds of 200 ms while the condition is false. The final assertion turns a
     * timeout into a failure instead of a hang.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            idle(200);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Picks the entry with this title in the popup menu shown last. */
    private static void pickMenuEntry(String title) throws InterruptedException {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares the String with the item's CharSequence title, which need not
            // be a String. The matching item is then passed straight to the popup's click
            // listener, as a tap would, and the looper is idled.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                ((ShadowPopupMenu) Shadow.extract(popup)).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                idle(200);
                return;
            }
        }
        // Fails the test when no entry has the title, rather than silently doing nothing.
        throw new AssertionError("no menu entry " + title);
    }

    @Test
    public void downloadListOpenAndRemove() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // Built from the loopback address and the server's actual port, and pointing at the one
        // path the server answers.
        String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/files/notes.txt";

        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
        // The tab fragment is looked up by the tag derived from the browser's current tab id. It
        // may not be present right after setup, hence the wait.
        waitUntil(() -> browser.getSupportFragmentManager().findFragmentByTag(WebBrowserActivity.toTabFragmentTag(browser.currentTabId)) != null);
        WebBrowserTabFragment tab = (WebBrowserTabFragment) browser.getSupportFragmentManager()
                .findFragmentByTag(WebBrowserActivity.toTabFragmentTag(browser.currentTabId));
        // Waiting for a loaded URL ensures the tab's web view exists and has started its first
        // page before the download and context-menu calls below.
        waitUntil(() -> tab.webView != null && shadowOf(tab.webView).getLastLoadedUrl() != null);

        // The page's link answers with a file: the web view hands it to the tab's download listener.
        shadowOf(tab.webView).getDownloadListener().onDownloadStart(url, "Mozilla/5.0",
                "attachment; filename=notes.txt", "text/plain", CONTENT.length);
        idle(200);
        // The download start leads to a confirmation dialog, found by this tag, whose title must
        // name notes.txt.
        DialogFragment confirm = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("DownloadConfirmDialogFragment");
        assertNotNull(confirm);
        assertEquals(context.getString(R.string.dialog_title_confirm_download_file, "notes.txt"),
                ((TextView) confirm.getView().findViewById(R.id.tv_title)).getText().toString());
        confirm.getView().findViewById(R.id.btn_positive).performClick();

        // The request goes to the system download service, into the public Download folder.
        File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "notes.txt");
        // Waits for the app's downloaded message before checking the recorded request and the
        // file's contents.
        waitUntil(() -> showsText(browser.messageBar, context.getString(R.string.file_downloaded)));
        // This is the only request, since setUp cleared the map.
        DownloadManager.Request request = SystemDownloadService.requests.values().iterator().next();
        assertEquals(url, ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).getUri().toString());
        assertEquals(new String(CONTENT, StandardCharsets.UTF_8), new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));

        // The tab menu's "Downloads" opens the downloads screen, which lists the file.
        tab.getView().findViewById(R.id.iv_menu).performClick();
        pickMenuEntry(context.getString(R.string.downloads));
        // The picked entry starts the downloads activity; its intent is taken from the browser's
        // shadow and used to build that screen.
        Intent downloadsIntent = shadowOf(browser).getNextStartedActivity();
        assertEquals(WebBrowserDownloadsActivity.class.getName(), downloadsIntent.getComponent().getClassName());
        WebBrowserDownloadsActivity downloads = Robolectric.buildActivity(WebBrowserDownloadsActivity.class, downloadsIntent).setup().get();
        RecyclerView list = downloads.findViewById(R.id.rv_downloads);
        // The row must be bound as well as shown, because its view holder is used for the clicks
        // below.
        waitUntil(() -> showsText(list, "notes.txt") && list.findViewHolderForAdapterPosition(0) != null);

        // A tap on the row opens the file in a viewer.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent view = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the file name at the end of the data URI is checked.
        assertTrue(view.getData().toString().endsWith("notes.txt"));

        // Remove from the row's menu: the row goes at once, the download (and its file) after the undo delay.
        row.findViewById(R.id.iv_more).performClick();
        pickMenuEntry(context.getString(R.string.remove));
        // The row disappears and the empty view shows straight away, and the message bar then
        // holds the removal message.
        waitUntil(() -> !showsText(list, "notes.txt") && downloads.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(showsText(downloads.messageBar, context.getString(R.string.msg_removed_something, "notes.txt")));
        // Five seconds of looper time let the undo delay pass. Both checks below pass only once
        // the shadow's remove has dropped the request and deleted the file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(SystemDownloadService.requests.isEmpty());
        assertFalse(downloaded.exists());
    }

    @Test
    public void imageWithBlobAddressReportsFailedDownload() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
        waitUntil(() -> browser.getSupportFragmentManager().findFragmentByTag(WebBrowserActivity.toTabFragmentTag(browser.currentTabId)) != null);
        WebBrowserTabFragment tab = (WebBrowserTabFragment) browser.getSupportFragmentManager()
                .findFragmentByTag(WebBrowserActivity.toTabFragmentTag(browser.currentTabId));
        waitUntil(() -> tab.webView != null && shadowOf(tab.webView).getLastLoadedUrl() != null);

        // A long press on an image that the page drew from a blob, then "Download image" in the sheet.
        shadowOf(tab.webView).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.IMAGE_TYPE, "blob:https://example.com/5f1c2b9e"));
        // The web view answers a long press by opening its context menu.
        tab.webView.showContextMenu();
        // The hit test result set above makes the long press an image whose address uses the blob
        // scheme, and the options dialog is found by its tag.
        idle(200);
        DialogFragment options = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("WebElementOptionsDialogFragment");
        assertNotNull(options);
        // Clicks the clickable view found by the download-image text in the options dialog.
        clickableWithText(options.getView(), context.getString(R.string.text_web_option_download_img)).performClick();
        idle(200);

        // The download service cannot take such an address: the browser says that the download failed.
        assertTrue(showsText(browser.messageBar, context.getString(R.string.toast_fail_to_download_file)));
        // An empty request map shows that nothing reached the download service.
        assertTrue(SystemDownloadService.requests.isEmpty());
    }

    @Test
    public void textDataUrlSavedAsWritten() throws Exception {
        pauseFrames();
        Context context = RuntimeEnvironment.getApplication();
        // The text after the comma is not base64, and the saved file must keep the plus signs as
        // written. The 11 passed below is the length of "Tea+for+two".
        String url = "data:text/plain;charset=utf-8,Tea+for+two";
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
        waitUntil(() -> browser.getSupportFragmentManager().findFragmentByTag(WebBrowserActivity.toTabFragmentTag(browser.currentTabId)) != null);
        WebBrowserTabFragment tab = (WebBrowserTabFragment) browser.getSupportFragmentManager()
                .findFragmentByTag(WebBrowserActivity.toTabFragmentTag(browser.currentTabId));
        waitUntil(() -> tab.webView != null && shadowOf(tab.webView).getLastLoadedUrl() != null);

        // A page's link to plain (not base64) text: the file holds the text as written.
        shadowOf(tab.webView).getDownloadListener().onDownloadStart(url, "Mozilla/5.0", null, "text/plain", 11);
        idle(200);
        ((DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("DownloadConfirmDialogFragment"))
                .getView().findViewById(R.id.btn_positive).performClick();
        waitUntil(() -> showsText(browser.messageBar, context.getString(R.string.file_downloaded)));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                URLUtil.guessFileName(url, null, "text/plain"));
        assertEquals("Tea+for+two", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
