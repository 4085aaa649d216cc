/*
 * Handles long presses on the browser bottom bar. A long press on the bookmark button asks the
 * host activity to open bookmarks and logs an event; long presses on other views are not consumed.
 */
package app.browser.callback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.lifecycle.Analytics;

import ora.lib.oblebex.ui.view.BrowserBottomBar;

import webtab.WebBrowserTabFragment;

/**
 * Callback to open bookmarks from bottom bars
 */
public final class BookmarkLongClickListener implements View.OnLongClickListener {

    public final BrowserBottomBar bottomBar;

    public BookmarkLongClickListener(BrowserBottomBar bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public final boolean onLongClick(View view) {
        BrowserBottomBar bottomBar = this.bottomBar;
        // Returning true consumes the long press even when the activity is not a WebTabHost, so no
        // normal click follows. Other views return false and keep their default handling.
        if (view == bottomBar.bookmarkView) {
            // The bar's listener must be the tab fragment's BottomBarListener, or the cast fails.
            // getActivity is null once the fragment is detached, and the instanceof check below
            // rejects that.
            FragmentActivity activity = ((WebBrowserTabFragment.BottomBarListener) bottomBar.listener).fragment.getActivity();
            if (activity instanceof WebBrowserTabFragment.WebTabHost) {
                ((WebBrowserTabFragment.WebTabHost) activity).openBookmarks();
                Analytics.get().logEvent("long_click_browser_bookmark", null);
            }
            return true;
        }
        return false;
    }
}
