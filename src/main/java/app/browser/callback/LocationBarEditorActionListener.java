/*
 * Reacts to the search IME action or an Enter key in the location bar's input. Unless the bar is
 * blocked, and if a search listener is set, it runs an asynchronous find-in-page for the typed
 * text on the tab's WebView. It then hides the soft keyboard either way and consumes the event.
 */
package app.browser.callback;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ora.lib.oblebex.ui.view.BrowserLocationBar;

import webtab.WebBrowserTabFragment;

/**
 * Perform search
 */
public final class LocationBarEditorActionListener implements TextView.OnEditorActionListener {
    public final BrowserLocationBar locationBar;


    public LocationBarEditorActionListener(BrowserLocationBar locationBar) {
        this.locationBar = locationBar;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // keyEvent is null for plain IME actions, hence the null check before reading its key
        // code. Any other action falls through and returns false, so default handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

            BrowserLocationBar locationBar = this.locationBar;
            // A blocked bar skips the search but still hides the keyboard and consumes the event.
            if (!locationBar.blocked) {
                BrowserLocationBar.SearchListener searchListener = locationBar.searchListener;
                if (searchListener != null) {
                    // The listener must be the tab fragment's LocationBarListener. findAllAsync
                    // highlights matches in the current page rather than navigating.
                    final String keyWord = locationBar.urlInput.getText().toString();
                    ((WebBrowserTabFragment.LocationBarListener) searchListener)
                            .fragment
                            .webView
                            .findAllAsync(keyWord);
                }
            }
            InputMethodManager inputMethodManager = (InputMethodManager)
                    locationBar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(locationBar.urlInput.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }
}
