/*
 * Passes the link string to PermissionHelper.handleDeepLink with the main activity. It then
 * records OTH_AppOpenTrack, using c_2.a applied to from=deep_link and to=the same link. A
 * non-String argument fails the cast.
 */
package app.main.listeners;

import java.util.function.Consumer;

import app.lifecycle.Analytics;
import ora.lib.main.ui.activity.BaseMainActivity;
import feature.PermissionHelper;

public final class DeepLinkTrackConsumer implements Consumer {
    public final BaseMainActivity activity;

    public DeepLinkTrackConsumer(BaseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        String link = (String) obj;
        PermissionHelper.handleDeepLink(link, this.activity, null);
        Analytics.getInstance().logEvent("OTH_AppOpenTrack", com.apm.insight.e.a.c_2.a("from", "deep_link", "to", link));
    }
}
