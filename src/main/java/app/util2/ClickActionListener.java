package app.util2;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.welvelix.common.ui.view.TitleBar;

import ora.lib.devicestatus.ui.activity.DeviceStatusActivity;
import ora.lib.permissionmanager.ui.activity.PermissionManagerMainActivity;

/**
 * Click listener chosen by kind: 1 is the storage row of the device status screen (opens the
 * system storage settings), any other kind closes the search of the permission manager's title
 * bar and returns it to view mode.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                DeviceStatusActivity activity = (DeviceStatusActivity) target;
                try {
                    activity.startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
                } catch (Exception e) {
                    // No settings screen for storage on this device: the click does nothing.
                }
                return;
            }
            default:
                ((PermissionManagerMainActivity) target).titleBar.setTitleMode(TitleBar.TitleMode.View);
        }
    }
}
