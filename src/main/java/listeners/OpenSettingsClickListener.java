package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

/**
 * The "settings" button of one app's permission screen: opens the system's details page of that app,
 * where its permissions are granted or revoked (the screen reloads the list when it comes back).
 */
public final class OpenSettingsClickListener implements View.OnClickListener {
    public final AppPermissionsActivity activity;

    public OpenSettingsClickListener(AppPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.packageName, null));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }
}
