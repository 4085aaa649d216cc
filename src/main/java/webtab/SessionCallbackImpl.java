package webtab;

import android.webkit.WebView;

/**
 * Find-in-page listener of a browser tab: logs the match count once the search of the page is
 * done.
 */
public final class SessionCallbackImpl implements WebView.FindListener {
    public final WebBrowserTabFragment fragment;

    public SessionCallbackImpl(WebBrowserTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        if (isDoneCounting) {
            WebBrowserTabFragment.LOGGER.debug("==> onFindResultReceived, tabId: " + fragment.tabId
                    + ", match: " + (numberOfMatches == 0 ? 0 : activeMatchOrdinal + 1) + "/" + numberOfMatches);
        }
    }
}
