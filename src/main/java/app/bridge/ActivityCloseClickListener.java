/*
 * Routes a click to one of three actions by kind: passing the view and a function to Ug.e, turning
 * off selection mode in the break-in alert list, or finishing the bookmark screen.
 */
package app.bridge;

import android.app.Activity;
import android.view.View;

import com.inmobi.media.Ug;

import kotlin.jvm.functions.Function1;

import app.core.ThLogger;

import ora.lib.applock.ui.activity.BreakInAlertListActivity;
import ora.lib.oblebex.ui.activity.WebBrowserBookmarkActivity;

/**
 * Chooses the click action by kind. target must match that kind's type.
 */
public final class ActivityCloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityCloseClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Ug.e((Function1) obj, view);
                return;
            case 1:
                BreakInAlertListActivity breakInAlertListActivity = (BreakInAlertListActivity) obj;
                ThLogger thLogger = BreakInAlertListActivity.LOG;
                // Passing false ends selection mode but keeps the list screen open, unlike the
                // default branch, which closes its screen.
                breakInAlertListActivity.setSelectionMode(false);
                return;
            // Every kind other than 0 and 1, including negative values, ends up here, so the
            // target must then be a WebBrowserBookmarkActivity or the cast throws
            // ClassCastException.
            default:
                Activity webBrowserBookmarkActivity = (WebBrowserBookmarkActivity) obj;
                ThLogger thLogger2 = WebBrowserBookmarkActivity.LOGGER;
                webBrowserBookmarkActivity.finish();
                return;
        }
    }
}
