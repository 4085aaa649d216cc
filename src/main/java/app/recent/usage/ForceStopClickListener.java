/*
 * Opens the system app-details screen for the bound app, where it can be force-stopped, then
 * launches a guide dialog activity carrying the force-stop tip text. The fragment comes from the
 * view holder, and the click is ignored once that fragment has no activity. Exceptions from either
 * call are passed to the crash reporter instead of propagating.
 */
package app.recent.usage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import antivirus.security.clean.master.battery.ora.R;

import ad.appopen.AdManager;

import app.core.CrashReporter;
import app.recent.model.AppLaunchInfo;

import com.welvelix.common.permissionguide.activity.CommonGuideDialogActivity;

public final class ForceStopClickListener implements View.OnClickListener {
    public final RecentAppLaunchFragment.AppViewHolder holder;
    public final AppLaunchInfo item;

    public ForceStopClickListener(RecentAppLaunchFragment.AppViewHolder holder, AppLaunchInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.holder.getFragment();
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        AdManager.getInstance().resetStartTime();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.item.packageName, null));
        intent.addCategory("android.intent.category.DEFAULT");
        try {
            fragment.startActivity(intent);
            // Runs only if the settings screen started without throwing, so a failure shows no
            // tip.
            CommonGuideDialogActivity.launchWithMessage(activity, activity.getString(R.string.recent_app_force_stop_tip));
        } catch (Exception e) {
            CrashReporter.getInstance().report(e);
        }
    }
}
