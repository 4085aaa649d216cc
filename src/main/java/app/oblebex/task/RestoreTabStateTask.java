/*
 * Applies the state gathered by PostTabStateTask to the tab view: the bookmark flag, the selected
 * tab and the text zoom saved in preferences.
 */
package app.oblebex.task;

import android.content.Context;
import android.content.SharedPreferences;

import browserview.WebBrowserTabView;
import app.core.ThLogger;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

public final class RestoreTabStateTask implements Runnable {
    public final WebBrowserTabPresenter presenter;
    public final boolean bookmarked;
    public final int zoomLevel;

    public RestoreTabStateTask(WebBrowserTabPresenter webBrowserTabPresenter, boolean bookmarked, int zoomLevel) {
        this.presenter = webBrowserTabPresenter;
        this.bookmarked = bookmarked;
        this.zoomLevel = zoomLevel;
    }

    public final void run() {
        ThLogger logger = WebBrowserTabPresenter.logger;
        WebBrowserTabView webBrowserTabView = (WebBrowserTabView) this.presenter.view;
        // Nothing is applied when the view is gone or has no context, because the preference read
        // needs a context.
        if (webBrowserTabView != null) {
            Context context = webBrowserTabView.getContext();
            if (context != null) {
                webBrowserTabView.setBookmarked(this.bookmarked);
                webBrowserTabView.setSelectedTab(this.zoomLevel);
                SharedPreferences sharedPreferences = context.getSharedPreferences("secure_browser", Context.MODE_PRIVATE);
                // Falls back to 100 when the prefs object is null or the key is missing.
                webBrowserTabView.setTextZoom(sharedPreferences != null ? sharedPreferences.getInt("web_text_zoom", 100) : 100);
            }
        }
    }
}
