/*
 * Routes a click to one of two actions chosen by kind. Kind 0 opens the system app-details
 * settings screen for an AppUsage's package, launched from the fragment that owns the row's view
 * holder. Any other kind passes the click to an ActionItem's own listener, with the ActionItemView
 * as the clicked view. The first and second fields hold the objects for that kind and are cast on
 * each click, so they must match it.
 */
package app.recent.usage;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import actionitem.ActionItem;
import actionview.ActionItemView;
import ad.appopen.AdManager;
import app.core.CrashReporter;
import usage.AppUsage;

public final class AppSettingsOrActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    public AppSettingsOrActionClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final RecentAppsFragment.AppViewHolder holder = (RecentAppsFragment.AppViewHolder) first;
                final AppUsage usage = (AppUsage) second;

                // Open app settings
                if (holder.owner.getActivity() != null) {
                    // Skipped when the fragment has no activity, because Fragment.startActivity
                    // throws when the fragment is not attached.
                    AdManager.getInstance().setUserPressAdLinkReset();

                    // Open settings for this app
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", usage.packageName, null));
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // A launch failure, such as no activity handling the intent, is reported and
                    // swallowed so the click does not crash the screen.
                    try {
                        holder.owner.startActivity(intent);
                    } catch (Exception e) {
                        CrashReporter.getInstance().logException(e);
                    }
                }
                break;
            }
            default: {
                final ActionItemView slideFade = (ActionItemView) first;
                final ActionItem holder = (ActionItem) second;

                holder.clickListener.onClick(slideFade);
            }
        }
    }

}
