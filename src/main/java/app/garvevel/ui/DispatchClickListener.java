/*
 * Routes a click to one of three owners, picked by the action code. Action 0 closes the location
 * detail fragment's dialog, action 1 forwards to the exit reminder dialog's action handler, and
 * any other value finishes a PermissionsDeveloperActivity. The target is kept as Object and cast
 * in onClick, so it must be the type its action expects.
 */
package app.garvevel.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ora.lib.main.ui.activity.BaseMainActivity;
import ora.lib.main.ui.activity.developer.PermissionsDeveloperActivity;
import ora.lib.garvevel.ui.activity.GarveVelMainActivity;

public final class DispatchClickListener implements View.OnClickListener
{
    public final int action;
    public final Object target;
    
    public DispatchClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action)
        {
            case 0: {
                final GarveVelMainActivity.LocationDetailFragment fragment = (GarveVelMainActivity.LocationDetailFragment)this.target;
                final FragmentActivity fragmentActivity = fragment.getActivity();
                // getActivity is null when the fragment is not attached, so the call is skipped
                // then; case 1 guards the same way before calling onActionClicked.
                if (fragmentActivity != null) {
                    fragment.dismissDialog(fragmentActivity);
                }
                break;
            }
            case 1: {
                final BaseMainActivity.ExitReminderDialog dialog = (BaseMainActivity.ExitReminderDialog)this.target;
                final BaseMainActivity mainActivity = (BaseMainActivity)dialog.getActivity();
                if (mainActivity != null) {
                    dialog.onActionClicked(mainActivity);
                }
                break;
            }
            default: {
                final Activity permissionsDeveloperActivity = (PermissionsDeveloperActivity)this.target;
                permissionsDeveloperActivity.finish();
                break;
            }
        }
    }
}
