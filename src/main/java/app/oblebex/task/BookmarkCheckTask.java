/*
 * Runs one of two jobs, chosen by type. Type 0 checks whether the url, or a second url held in
 * extra, is stored as a bookmark, then posts the answer to the tab presenter's mainHandler as a
 * NotifyBookmarkTask. Any other type passes url and extra to a BiConsumer held in target.
 */
package app.oblebex.task;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.b_2;

import ora.lib.oblebex.model.BookmarkInfo;
import ora.lib.oblebex.ui.presenter.WebBrowserTabPresenter;

public final class BookmarkCheckTask implements Runnable {
    public final Object target;
    public final String url;
    public final Object extra;
    /**
     * Selects the branch in run: 0 for the bookmark check, and every other value for the consumer
     * call.
     */
    public final int type;

    public BookmarkCheckTask(Object target, String url, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.url = url;
        this.extra = extra;
    }

    public final void run() {
        switch (this.type) {
            case 0:
                WebBrowserTabPresenter webBrowserTabPresenter = (WebBrowserTabPresenter) this.target;
                String otherUrl = (String) this.extra;
                BookmarkInfo bookmarkInfo = webBrowserTabPresenter.tabStore.dbHelper.findByUrl(this.url);
                boolean bookmarked = bookmarkInfo != null;
                if (!bookmarked) {
                    String url = this.url;
                    if (!url.equalsIgnoreCase(otherUrl)) {
                        bookmarked = webBrowserTabPresenter.tabStore.dbHelper.findByUrl(otherUrl) != null;
                    }
                }
                webBrowserTabPresenter.mainHandler.post(new NotifyBookmarkTask(webBrowserTabPresenter, bookmarked));
                return;
            default:
                BiConsumer biConsumer = (BiConsumer) this.target;
                b_2 config = (b_2) this.extra;
                biConsumer.accept(this.url, config);
                return;
        }
    }
}
