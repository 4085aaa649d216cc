/*
 * Each time a is called, the passed fragment is ignored and the browser's tab fragments are
 * trimmed toward ten: they are sorted with TabFragmentComparator(1), the surplus at the front is
 * added to one transaction, and that transaction is posted to the activity handler. Fragments
 * whose web view is in background mode are kept, so more than ten can remain.
 */
package browserui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.c0_2;

import java.util.ArrayList;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;
import ora.lib.oblebex.ui.view.TabWebView;
import sorting.TabFragmentComparator;
import webtab.WebBrowserTabFragment;

public final class TabPurgeListener implements g0_2 {
    public final WebBrowserActivity activity;

    public TabPurgeListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Fragment fragment) {
        WebBrowserActivity webBrowserActivity = this.activity;
        ArrayList arrayList = webBrowserActivity.getTabFragments();
        WebBrowserActivity.LOGGER.debug("TabFragment size: " + arrayList.size());
        // At ten or fewer tab fragments nothing is done; with 13, the loop below checks only the
        // first 13 - 10 = 3 sorted entries.
        if (arrayList.size() <= 10) {
            return;
        }
        arrayList.sort(new TabFragmentComparator(1));
        FragmentManager fragmentManager = webBrowserActivity.getSupportFragmentManager();
        a_2 transaction = new a_2(fragmentManager);
        // Remove the surplus tab fragments at the front of the sorted list, sparing those in background mode
        int size = arrayList.size() - 10;
        int purgedCount = 0;
        for (int index = 0; index < size; index++) {
            WebBrowserTabFragment webBrowserTabFragment = (WebBrowserTabFragment) arrayList.get(index);
            TabWebView tabWebView = webBrowserTabFragment.webView;
            // A fragment with no web view counts as purgeable; one in background mode is skipped
            // and not replaced by a later entry, so purgedCount can be lower than size.
            if (tabWebView == null || !tabWebView.getBackgroundMode()) {
                transaction.i(webBrowserTabFragment);
                purgedCount++;
            }
        }
        // The transaction runs from a handler post, not inline, so it executes after this callback
        // returns and after the log line below.
        webBrowserActivity.handler.post(new c0_2(transaction, 3));
        WebBrowserActivity.LOGGER.debug("Purged " + purgedCount + " tabFragments");
    }
}
