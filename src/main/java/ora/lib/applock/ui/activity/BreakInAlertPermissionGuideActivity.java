/*
 * Guides the user to grant the camera permission used by break-in alerts. A PermissionRequester is
 * started in onCreate and stopped in onDestroy, so its lifetime matches the activity. The enable
 * button and the back button are handled by listeners that receive this activity.
 * completePermissionGuide turns the feature on, records that the guide has been shown, opens the
 * alert list and closes the guide.
 */
package ora.lib.applock.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import antivirus.security.clean.master.battery.ora.R;

import com.welvelix.common.ui.view.TitleBar;

import i30.AppLockSettingsManager;

import permission.PermissionRequester;

import app.lock.listeners.BreakInPermissionGuideCloseListener;
import app.lock.listeners.BreakInPermissionGuideRequestListener;

public class BreakInAlertPermissionGuideActivity extends AppLockSecureBaseActivity {
    /**
     * Camera is the only permission this guide lists.
     */
    public final String[] requiredPermissions = new String[] {
            Manifest.permission.CAMERA
    };
    public PermissionRequester permissionRequester;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disguise_lock_permission_guide);
        permissionRequester = new PermissionRequester(this, R.string.title_break_in_alerts);
        permissionRequester.start();
        TitleBar titleBar = (TitleBar) findViewById(antivirus.security.clean.master.battery.ora.R.id.title_bar);
        TitleBar.TitleBarConfigure titleBarConfigure = titleBar.getConfigure();
        titleBarConfigure.setBackButtonClickListener(
                new BreakInPermissionGuideCloseListener(this));
        titleBarConfigure.setTitle(R.string.title_break_in_alerts);
        titleBarConfigure.apply();
        findViewById(R.id.btn_enable).setOnClickListener(
                new BreakInPermissionGuideRequestListener(this));
    }

    @Override
    public final void onDestroy() {
        permissionRequester.stop();
        super.onDestroy();
    }

    /**
     * The steps run in order: the setting is enabled first, the guide flag is saved, and then the
     * list opens and the guide finishes, so back does not return to the guide.
     */
    public static void completePermissionGuide(BreakInAlertPermissionGuideActivity activity) {
        AppLockSettingsManager.getInstance(activity).setBreakInAlertEnabled(true);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("app_lock", Context.MODE_PRIVATE);
        // If no preferences object is returned, the "shown" flag is not saved, but the feature
        // stays enabled and the list still opens.
        SharedPreferences.Editor edit = sharedPreferences ==
                null ? null : sharedPreferences.edit();
        if (edit != null) {
            edit.putBoolean("has_shown_break_in_alert_permission_guide", true);
            edit.apply();
        }
        activity.startActivity(new Intent(activity, BreakInAlertListActivity.class));
        activity.finish();
    }
}
