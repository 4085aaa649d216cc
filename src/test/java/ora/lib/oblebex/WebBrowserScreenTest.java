/*
 * Checks that an address typed into the address editor loads in the current tab and that
 * bookmarking it makes it appear in the bookmark screen. The test waits for the tab's location
 * bar, taps the title area, builds the editor from the started intent, types the address and
 * presses done, then passes the editor's result back to the browser. After checking the web view's
 * last loaded URL, it taps the bookmark button and polls, rebuilding the bookmark screen, until
 * the list shows the address.
 */
package ora.lib.oblebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Screens.idle;
import static testsupport.Screens.pauseFrames;
import static testsupport.Screens.showsText;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import antivirus.security.clean.master.battery.ora.R;
import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.oblebex.ui.activity.WebBrowserBookmarkActivity;
import ora.lib.oblebex.ui.activity.WebBrowserEditUrlActivity;
import webtab.WebBrowserTabFragment;

/** In the secure browser, an address typed in the address editor is loaded in the current tab and can be bookmarked. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserScreenTest {

    /**
     * The tag is built from currentTabId, so this returns null until the tab fragment has been
     * added.
     */
    private static WebBrowserTabFragment currentTab(WebBrowserActivity browser) {
        return (WebBrowserTabFragment) browser.getSupportFragmentManager()
                .findFragmentByTag(WebBrowserActivity.toTabFragmentTag(browser.currentTabId));
    }

    @Test
    public void typedAddressLoadsInTab() throws Exception {
        pauseFrames();

        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class).setup().get();
        // Waits up to 50 rounds of idle(200) for the tab and its location bar to exist before the
        // title area is clicked.
        for (int i = 0; i < 50 && (currentTab(browser) == null || currentTab(browser).locationBar == null); i++) {
            idle(200);
        }
        WebBrowserTabFragment tab = currentTab(browser);
        assertNotNull(tab);

        // Tap the address title: the address editor opens.
        tab.getView().findViewById(R.id.v_title_area).performClick();
        idle(200);
        ShadowActivity shadowBrowser = shadowOf(browser);
        Intent editIntent = shadowBrowser.getNextStartedActivity();
        assertNotNull(editIntent);
        assertEquals(WebBrowserEditUrlActivity.class.getName(), editIntent.getComponent().getClassName());

        WebBrowserEditUrlActivity editor = Robolectric.buildActivity(WebBrowserEditUrlActivity.class, editIntent).setup().get();
        EditText urlText = editor.findViewById(R.id.et_url);
        urlText.setText("http://localhost/page.html");
        urlText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        for (int i = 0; i < 50 && !editor.isFinishing(); i++) {
            idle(200);
        }
        assertTrue(editor.isFinishing());
        ShadowActivity shadowEditor = shadowOf(editor);
        // Without delivering the editor's result to the browser, the tab would never load the
        // typed address.
        shadowBrowser.receiveResult(editIntent, shadowEditor.getResultCode(), shadowEditor.getResultIntent());
        idle(200);

        assertEquals("http://localhost/page.html", shadowOf(currentTab(browser).webView).getLastLoadedUrl());

        // Bookmark the page with the bottom bar's bookmark button: the bookmark screen lists it.
        currentTab(browser).getView().findViewById(R.id.iv_bookmark).performClick();
        View list = null;
        // A fresh bookmark activity is built at i = 9, 19, 29, 39 and 49, at most five builds, so
        // the list reflects bookmarks saved by then; the other rounds only idle and recheck the
        // last list.
        for (int i = 0; i < 50 && (list == null || !showsText(list, "http://localhost/page.html")); i++) {
            idle(200);
            if (i % 10 == 9) {
                list = Robolectric.buildActivity(WebBrowserBookmarkActivity.class).setup().get()
                        .findViewById(R.id.rv_bookmarks);
                idle(200);
            }
        }
        assertTrue(showsText(list, "http://localhost/page.html"));
    }

}
