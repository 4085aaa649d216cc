package recentappui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ora.lib.recentapp.ui.activity.RecentAppMainActivity;

/**
 * Grant button of the recent apps screen (kind 0, and any other kind): opens the usage access
 * settings; the screen checks again when the result comes back with request code 273.
 */
public final class GrantClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public GrantClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RecentAppMainActivity activity = (RecentAppMainActivity) target;
        Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, 273);
        } catch (Exception e) {
            // Some systems reject the package data; the plain page lists every app.
            activity.startActivityForResult(new Intent("android.settings.USAGE_ACCESS_SETTINGS"), 273);
        }
    }
}
