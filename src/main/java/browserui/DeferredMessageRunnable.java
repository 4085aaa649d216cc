/*
 * Captures a timestamp, a key and a Message at construction and, when run, passes all three
 * unchanged to the browser presenter's deferred-message handling.
 */
package browserui;

import android.os.Message;

import ora.lib.oblebex.ui.activity.WebBrowserActivity;

public final class DeferredMessageRunnable implements Runnable {
    public final WebBrowserActivity activity;
    public final String key;
    public final Message message;
    public final long timestamp;

    public DeferredMessageRunnable(WebBrowserActivity webBrowserActivity, long timestamp, String key, Message message) {
        this.activity = webBrowserActivity;
        this.timestamp = timestamp;
        this.key = key;
        this.message = message;
    }

    @Override
    public final void run() {
        // The presenter is looked up at run time, not at construction, so the call reaches
        // whatever presenter the delegate holds when this runs.
        this.activity.presenterDelegate.getPresenter().handleDeferredMessage(this.timestamp, this.key, this.message);
    }
}
