/*
 * A click listener that closes the activity it was given. The int passed to the constructor picks
 * which concrete activity class that activity is cast to before finish() is called.
 */
package app.actions;

import android.view.View;

import com.welvelix.common.permissionguide.activity.CommonAnimGuideEnableDialogActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import ora.lib.permissionmanager.ui.activity.AppPermissionsActivity;

public final class ActivityFinishListener implements View.OnClickListener {

    public final int actionType;

    public final ThemedBaseActivity activity;

    public ActivityFinishListener(ThemedBaseActivity activity, int type) {
        this.actionType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 casts to CommonAnimGuideEnableDialogActivity. Any other value, negatives
        // included, casts to AppPermissionsActivity, so an activity of the other class throws
        // ClassCastException.
        switch (this.actionType) {
            case 0:
                int i = CommonAnimGuideEnableDialogActivity.DEFAULT_FLAG;
                ((CommonAnimGuideEnableDialogActivity) this.activity).finish();
                return;
            default:
                int i2 = AppPermissionsActivity.DEFAULT_VALUE;
                ((AppPermissionsActivity) this.activity).finish();
        }
    }

}
