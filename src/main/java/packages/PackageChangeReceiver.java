/*
 * Reads the action and package name from each broadcast and logs them. It then works on a copy of
 * the registry's listener list, skips any entry that is not an AppChangeMonitor.Listener, and
 * calls the method that matches the action on the rest.
 */
package packages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.ThLogger;
import app.monitor.AppChangeMonitor;

import java.util.ArrayList;

/**
 * Receives the package added, replaced and removed broadcasts and hands each to the listeners in
 * {@link ListenerRegistry}, in list order. An update of an app (removed then added with
 * EXTRA_REPLACING) reaches the listeners once, as replaced.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    private static final ThLogger logger = new ThLogger("PackageChangeReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        // The package name is the scheme-specific part of the package URI, which is the text after
        // "package:".
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        // A broadcast with no action or no data URI is dropped before any listener sees it.
        if (action == null || packageName == null) {
            return;
        }
        // When the extra is absent, replacing counts as false.
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        logger.debug("onReceive, action: " + action + ", package: " + packageName + ", replacing: " + replacing);
        // Iterating over a copy means a listener added to or removed from the registry during
        // dispatch cannot break this loop.
        ArrayList<Object> listeners = new ArrayList<>(ListenerRegistry.getInstance().listeners);
        for (Object obj : listeners) {
            if (!(obj instanceof AppChangeMonitor.Listener)) {
                continue;
            }
            AppChangeMonitor.Listener listener = (AppChangeMonitor.Listener) obj;
            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    // During an update, ADDED arrives with replacing set, so it is skipped here
                    // and the update is reported only by the REPLACED case.
                    if (!replacing) {
                        listener.onAppInstalled(context, packageName);
                    }
                    break;
                case Intent.ACTION_PACKAGE_REPLACED:
                    listener.onAppReplaced(context, packageName);
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    // A removal that is part of an update is skipped for the same reason as the
                    // added case.
                    if (!replacing) {
                        listener.onAppRemoved(context, packageName, false);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
